/*
 * When an animation ends, this listener clears the outer view's playing flag and hides its entry
 * and gift tip groups.
 */
package com.zalsalix.cokelive.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FloatingScreenView$3 extends AnimatorListenerAdapter {
    FloatingScreenView outer;
    @Override
    public void onAnimationEnd(Animator animation) {
        outer.isPlaying = false;
        outer.hideViews();
    }
}
