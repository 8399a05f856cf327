// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation (view box, frame rate, frame count).
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {
    private final SVGARect videoSize;
    final int fps;
    final int frames;

    SVGAVideoEntity(SVGARect videoSize, int fps, int frames) {
        this.videoSize = videoSize;
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    /** Play time of one loop in milliseconds. */
    long durationMillis() {
        return fps > 0 ? frames * 1000L / fps : 0;
    }
}
