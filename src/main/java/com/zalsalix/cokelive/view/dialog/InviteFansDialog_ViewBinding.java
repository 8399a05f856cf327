/*
 * Looks up InviteFansDialog's title, tips, remaining-times text and confirm button, throwing
 * IllegalStateException with the field description if any is missing from the layout. Only the
 * confirm button gets a click handler, and it calls onViewClicked without passing the view. The
 * button's raw view is held separately so unbind can detach its listener after clearing the
 * dialog's fields. unbind refuses a second call.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

/**
 * Binds InviteFansDialog's views; confirm is routed to onViewClicked.
 */
public class InviteFansDialog_ViewBinding implements Unbinder {
    private InviteFansDialog target;

    private View confirmView;

    @UiThread
    public InviteFansDialog_ViewBinding(final InviteFansDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvRemainingTimes = Utils.findRequiredViewAsType(source, R.id.tv_remaining_times, "field 'tvRemainingTimes'", TextView.class);
        // Found as a plain View and cast in a second step, because both the typed field and the
        // raw reference are needed.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on, because onViewClicked has only one source.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFansDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here on target is null, so another unbind throws.
        this.target = null;

        target.tvTitle = null;
        target.tvTips = null;
        target.tvRemainingTimes = null;
        target.btnConfirm = null;

        // Detaches the listener so the button no longer references the dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
