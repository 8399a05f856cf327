/*
 * Binds PwdDialog's title, tip, split password field and its two buttons. All five are required
 * lookups, so a missing id or wrong type throws during binding. Cancel and confirm get debounced
 * listeners that forward the clicked view, and onViewClicked switches on its id. unbind nulls
 * every field, detaches both listeners through the saved views and refuses a second call.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.SplitEditText;

/**
 * Binds PwdDialog's views; cancel and confirm are routed to onViewClicked.
 */
public class PwdDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the binding was already released.
     */
    private PwdDialog target;

    /**
     * Kept apart from target.tvCancel so the listener can be removed after that field is nulled.
     */
    private View cancelView;

    /**
     * Same role as cancelView, for the confirm button.
     */
    private View confirmView;

    @UiThread
    public PwdDialog_ViewBinding(final PwdDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The password field is typed as SplitEditText; a plain EditText with this id would fail
        // the type check here.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", SplitEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // Debounced, so a double tap on cancel reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused here, so the cancel view was saved to its own field
        // before this reassignment.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        // Debounced as well, which keeps a double tap on confirm from calling the listener twice
        // in one main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PwdDialog target = this.target;
        // unbind is one-shot; a second call throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTips = null;
        target.etPwd = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Listeners are detached through the saved views because the matching target fields were
        // nulled above.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
