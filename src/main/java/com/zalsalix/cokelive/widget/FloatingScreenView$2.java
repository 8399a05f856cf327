/*
 * When an animation ends, this listener posts message 1 to the outer view's handler after
 * hideDelay milliseconds.
 */
package com.zalsalix.cokelive.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FloatingScreenView$2 extends AnimatorListenerAdapter {
    FloatingScreenView outer;
    @Override
    public void onAnimationEnd(Animator animation) {
        outer.handler.sendEmptyMessageDelayed(1, outer.hideDelay);
    }
}
