/*
 * Adds nothing to ConstraintLayout: each of its three constructors passes its arguments unchanged
 * to the matching superclass constructor, so it lays out exactly like its base class in code and
 * in XML.
 */
package com.zalsalix.cokelive.widget.constraintlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout used as a plain container by the screens' layouts.
 */
public class EasyConstraintLayout extends ConstraintLayout {

    public EasyConstraintLayout(Context context) {
        super(context);
    }

    public EasyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
