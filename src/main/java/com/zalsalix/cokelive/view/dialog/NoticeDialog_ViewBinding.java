/*
 * Binds NoticeDialog's editor and its two buttons. The editor is only stored for the dialog to
 * read on publish. Cancel and publish each get a debounced listener that forwards the clicked
 * view, so the dialog switches on its id. unbind nulls the three fields, detaches both listeners
 * and throws on a repeat call.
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

/**
 * Binds NoticeDialog's editor; cancel and publish are routed to onViewClicked.
 */
public class NoticeDialog_ViewBinding implements Unbinder {
    private NoticeDialog target;

    /**
     * Held apart from target.tvCancel so its listener can be removed after the field is cleared.
     */
    private View cancelView;

    /**
     * Same role as cancelView, for the publish button.
     */
    private View confirmView;

    @UiThread
    public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
        this.target = target;

        View view;
        // No listener is attached to the editor; its text is read when publish is pressed and
        // again after the server replies.
        target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // Debounced, so a double tap on cancel calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view variable is reused, which is why each button's reference is saved in its
        // own field before moving on.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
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
        NoticeDialog target = this.target;
        // One-shot: a second unbind throws rather than clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNotice = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Listeners are removed through the saved views because the target fields were nulled
        // above.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
