/*
 * Assigns MessageFragment2's spacer, indicator and pager fields from the inflated layout, throwing
 * if any id is missing or points to a view of another type. unbind nulls them so the fragment
 * drops the views, and it throws when the bindings were already cleared.
 */
package com.zalsalix.cokelive.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageFragment2_ViewBinding implements Unbinder {
    private MessageFragment2 target;

    @UiThread
    public MessageFragment2_ViewBinding(MessageFragment2 target, View source) {
        this.target = target;

        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        MessageFragment2 target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so a repeat call fails the null check above.
        this.target = null;

        target.top = null;
        target.indicator = null;
        target.vpMessage = null;
    }
}
