/*
 * Binds a LotteryRecordDialog's close ImageView and its lottery-record RecyclerView from an
 * inflated view tree, and sends close-view clicks to the dialog's onViewClicked. The constructor
 * needs a source view that already holds both ids. unbind clears every field it set and can
 * succeed only once.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class LotteryRecordDialog_ViewBinding implements Unbinder {
    private LotteryRecordDialog target;

    /**
     * Kept so that unbind can detach the click listener after the target's own field has been set
     * to null.
     */
    private View closeView;

    @UiThread
    public LotteryRecordDialog_ViewBinding(LotteryRecordDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_close is missing from the layout, so the failure shows up
        // during binding rather than at the first click.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvLotteryRecord = Utils.findRequiredViewAsType(source, R.id.rv_lottery_record, "field 'rvLotteryRecord'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryRecordDialog target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivClose = null;
        target.rvLotteryRecord = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
