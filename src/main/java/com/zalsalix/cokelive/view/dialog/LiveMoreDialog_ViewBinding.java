/*
 * Attaches LiveMoreDialog's menu list and its settings, report and close texts, throwing
 * IllegalStateException with the field description when the layout lacks one. Each text gets its
 * own DebouncingOnClickListener that forwards the tapped view, so onViewClicked can switch on its
 * id. The raw views are stored in their own fields so unbind can detach each listener after
 * clearing the dialog's fields. A second unbind throws.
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
 * Binds LiveMoreDialog's menu row and its three actions, which are routed to onViewClicked.
 */
public class LiveMoreDialog_ViewBinding implements Unbinder {
    private LiveMoreDialog target;

    private View settingsView;

    private View reportView;

    private View closeView;

    @UiThread
    public LiveMoreDialog_ViewBinding(final LiveMoreDialog target, View source) {
        this.target = target;

        View view;
        // The list is bound only as a field; taps on it are handled by the adapter set in
        // initView.
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        // Looked up as a plain View and then cast, so the same reference can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_settings, "field 'tvSettings' and method 'onViewClicked'");
        target.tvSettings = Utils.castView(view, R.id.tv_settings, "field 'tvSettings'", TextView.class);
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the settings view itself, which onViewClicked matches against
                // R.id.tv_settings.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        closeView = view;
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
        LiveMoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line target is null, so calling unbind again throws.
        this.target = null;

        target.rvMenu = null;
        target.tvSettings = null;
        target.tvReport = null;
        target.tvClose = null;

        // Each stored view drops its listener, releasing the reference back to the dialog.
        settingsView.setOnClickListener(null);
        settingsView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
