// Stand-in for SVGAPlayer's SVGACallback: what an SVGAImageView reports while it plays.
package com.opensource.svgaplayer;

public interface SVGACallback {

    /** The animation was stopped before its end. */
    void onPause();

    /** The animation played all its loops. */
    void onFinished();

    void onStep(int frame, double percentage);
}
