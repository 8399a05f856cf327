/*
 * Wires ManagerDialog2's views when its layout is bound and undoes that on unbind. The constructor
 * looks up the manager list and the cancel text by id and fails at once if either is missing or of
 * the wrong type. It then hooks the cancel click to the dialog. unbind clears both fields and the
 * listener, and it may run only once.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

/**
 * Binds ManagerDialog2's action list and its cancel entry, which calls onViewClicked.
 */
public class ManagerDialog2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private ManagerDialog2 target;

    /**
     * Kept so unbind can still remove the click listener after the target's tvCancel field has
     * been cleared.
     */
    private View cancelView;

    @UiThread
    public ManagerDialog2_ViewBinding(final ManagerDialog2 target, View source) {
        this.target = target;

        View view;
        target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerDialog2 target = this.target;
        // A second unbind finds target already null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvManager = null;
        target.tvCancel = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
