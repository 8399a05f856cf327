/*
 * Binds CustomerServiceActivity's five views from a source view and routes both the back icon and
 * the copy text to the single onViewClicked handler through debouncing click listeners. A missing
 * required view or one of the wrong type fails in the constructor. unbind sets the fields to null,
 * removes both listeners, and throws if it is called twice.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;
    /**
     * The two clickable views are kept so that unbind can clear their listeners.
     */
    private View topBarLeftView;
    private View copyWechatView;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
        target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
        topBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.tvWechatNo = Utils.findRequiredViewAsType(source, R.id.tv_wechat_no, "field 'tvWechatNo'", TextView.class);
        // Second clickable view; onViewClicked matches its id, R.id.tv_copy_wechat, to copy the
        // account.
        View view1 = Utils.findRequiredView(source, R.id.tv_copy_wechat, "field 'tvCopyWechat' and method 'onViewClicked'");
        target.tvCopyWechat = Utils.castView(view1, R.id.tv_copy_wechat, "field 'tvCopyWechat'", TextView.class);
        copyWechatView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check turns a repeated unbind into an IllegalStateException instead of silently
        // clearing twice.
        CustomerServiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivTopBarLeft = null;
        target.tvTopBarTitle = null;
        target.ivQrCode = null;
        target.tvWechatNo = null;
        target.tvCopyWechat = null;
        topBarLeftView.setOnClickListener(null);
        topBarLeftView = null;
        copyWechatView.setOnClickListener(null);
        copyWechatView = null;
    }
}
