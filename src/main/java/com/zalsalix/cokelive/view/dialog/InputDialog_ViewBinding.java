/*
 * Binds InputDialog's title, input, buttons and aid view from the inflated layout and releases
 * them in unbind. tv_cancel and tv_confirm each get a debounced listener that forwards to onClick.
 * Both are also held here so unbind can remove those listeners after nulling the dialog's fields.
 * A second unbind throws.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public InputDialog_ViewBinding(final InputDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the type differs, and the message
        // names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vAid is looked up as a plain View and gets no listener.
        target.vAid = Utils.findRequiredView(source, R.id.v_aid, "field 'vAid'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InputDialog target = this.target;
        // Failing here on a repeat call keeps it from reaching cancelView below, which the first
        // call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etInput = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.vAid = null;

        // Clearing the listeners drops the views' references to the dialog held by the anonymous
        // listeners.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
