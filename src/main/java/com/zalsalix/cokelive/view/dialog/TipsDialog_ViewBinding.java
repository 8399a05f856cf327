/*
 * Binds TipsDialog's six view fields from its inflated layout and routes taps on cancel, confirm
 * and the close icon to TipsDialog.onClick. The binding keeps its own references to those three
 * views so unbind can detach their listeners, and unbind may run only once.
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

public class TipsDialog_ViewBinding implements Unbinder {
    private TipsDialog target;

    private View cancelView;

    private View confirmView;

    private View closeView;

    @UiThread
    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tvContent comes from R.id.tv_tips, not from an id that matches its field name, so layout
        // changes must keep that id.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvContent'", TextView.class);
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // Taps pass through ButterKnife's debouncing listener before they reach onClick and its
        // single-click aspect.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // vAid is bound as a plain View with no listener, since TipsDialog only changes its
        // visibility.
        target.vAid = Utils.findRequiredView(source, R.id.v_aid, "field 'vAid'");
        this.confirmView = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(confirmView, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(closeView, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TipsDialog target = this.target;
        // Throws on a second call, because target is set to null right after this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.vAid = null;
        target.tvConfirm = null;
        target.ivClose = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the dialog reachable.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
