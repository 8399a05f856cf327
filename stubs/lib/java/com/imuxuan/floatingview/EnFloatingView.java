// Stand-in for FloatingView's EnFloatingView: a floating view built from a given layout, whose icon image can be set.
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class EnFloatingView extends FrameLayout {

    public EnFloatingView(Context context, int layoutResId) {
        super(context);
        inflate(context, layoutResId, this);
    }

    /** Shows the image in the layout's first ImageView. */
    public void setIconImage(int resId) {
        ImageView icon = findImageView(this);
        if (icon != null) {
            icon.setImageResource(resId);
        }
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
