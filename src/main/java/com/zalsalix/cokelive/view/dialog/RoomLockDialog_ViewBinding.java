/*
 * Binds RoomLockDialog's unlock, change-password and cancel texts. Each is a required lookup, so a
 * missing id or wrong type throws while binding. Each also gets a debounced listener that forwards
 * the clicked view, so onViewClicked can switch on the id. unbind nulls the three fields, detaches
 * all three listeners through the saved views and throws if called twice.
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

/**
 * Binds RoomLockDialog's three entries; all of them are routed to onViewClicked.
 */
public class RoomLockDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; the guard in unbind depends on this.
     */
    private RoomLockDialog target;

    /**
     * Saved so unbind can detach the listener after target.tvUnlock has been cleared.
     */
    private View unlockView;

    /**
     * Same role as unlockView, for the change-password entry.
     */
    private View modifyPwdView;

    /**
     * Same role, for the cancel entry.
     */
    private View cancelView;

    @UiThread
    public RoomLockDialog_ViewBinding(final RoomLockDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_unlock, "field 'tvUnlock' and method 'onViewClicked'");
        target.tvUnlock = Utils.castView(view, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
        unlockView = view;
        // Debounced, so a double tap on unlock calls the caller's unlock once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused for each entry, which is why every view is stored in
        // its own field first.
        view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "field 'tvModifyPwd' and method 'onViewClicked'");
        target.tvModifyPwd = Utils.castView(view, R.id.tv_modify_pwd, "field 'tvModifyPwd'", TextView.class);
        modifyPwdView = view;
        // Debounced, so the change-password action is not started twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // Cancel goes through the same handler; with no matching case it just dismisses.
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
        RoomLockDialog target = this.target;
        // One-shot: once target is null, a further unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnlock = null;
        target.tvModifyPwd = null;
        target.tvCancel = null;

        // Listeners are removed through the saved views, because the target fields were nulled
        // just above.
        unlockView.setOnClickListener(null);
        unlockView = null;
        modifyPwdView.setOnClickListener(null);
        modifyPwdView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
