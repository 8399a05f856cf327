/*
 * Butter Knife binding for SeatClickDialog. Each of the two clickable views gets its own
 * debouncing listener, and the views are kept so that unbind can detach those listeners again.
 * unbind() may run only once.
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
 * Binds SeatClickDialog's views; the lock entry and cancel are routed to onViewClicked.
 */
public class SeatClickDialog_ViewBinding implements Unbinder {
    private SeatClickDialog target;

    private View lockView;

    private View cancelView;

    @UiThread
    public SeatClickDialog_ViewBinding(final SeatClickDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is fetched as a plain View first so the same reference can be cast into tvLock
        // and also kept in lockView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_lock, "field 'tvLock' and method 'onViewClicked'");
        target.tvLock = Utils.castView(view, R.id.tv_lock, "field 'tvLock'", TextView.class);
        lockView = view;
        // Debouncing drops a repeat tap that arrives before the previous one is handled, so one
        // quick double tap issues the seat request once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // Cancel has no logic of its own; onViewClicked matches no id for it and only dismisses.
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
        SeatClickDialog target = this.target;
        // A second call throws, since target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvLock = null;
        target.tvCancel = null;

        // Detaching before the references are dropped keeps a late tap from reaching onViewClicked
        // on a dialog whose views are gone.
        lockView.setOnClickListener(null);
        lockView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
