/*
 * The close icon is looked up as a plain view and then cast in a second step, so the raw reference
 * can be kept for unbind. The content view gets no listener. Both lookups throw
 * IllegalStateException if the layout lacks the id.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

/**
 * Binds GameRuleDialog's text and its close button, which calls onViewClicked.
 */
public class GameRuleDialog_ViewBinding implements Unbinder {
    private GameRuleDialog target;

    private View closeView;

    @UiThread
    public GameRuleDialog_ViewBinding(final GameRuleDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Kept so unbind can remove the listener even after the target's fields are cleared.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Debounced, so taps that arrive before the debounce resets are dropped instead of
                // calling dismiss again.
                target.onViewClicked();
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameRuleDialog target = this.target;
        // Throws on a second call, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvContent = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
