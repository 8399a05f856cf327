// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation (view box, frame rate, frame count and its images).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import com.opensource.svgaplayer.utils.SVGARect;

import java.util.Map;

public class SVGAVideoEntity {
    private final SVGARect videoSize;
    final int fps;
    final int frames;
    final Map<String, Bitmap> images;

    SVGAVideoEntity(SVGARect videoSize, int fps, int frames, Map<String, Bitmap> images) {
        this.videoSize = videoSize;
        this.fps = fps;
        this.frames = frames;
        this.images = images;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    /** Play time of one loop in milliseconds. */
    long durationMillis() {
        return fps > 0 ? frames * 1000L / fps : 0;
    }
}
