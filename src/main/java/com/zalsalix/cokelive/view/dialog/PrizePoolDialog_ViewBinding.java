/*
 * Binds PrizePoolDialog's close button and prize grid. The close button is looked up first and
 * given a debounced listener that calls the no-argument onViewClicked. The grid is then bound as a
 * required RecyclerView. unbind clears both fields and the listener, and it throws on a second
 * call.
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

/**
 * Binds PrizePoolDialog's list and its close button, which calls onViewClicked.
 */
public class PrizePoolDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the guard in unbind checks this.
     */
    private PrizePoolDialog target;

    /**
     * Saved so the listener can be detached after target.ivClose is nulled.
     */
    private View closeView;

    @UiThread
    public PrizePoolDialog_ViewBinding(final PrizePoolDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // Debounced, so repeated taps in one main-thread pass close the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Bound as required, so a layout without rv_prize_pool fails here, before initView uses
        // it.
        target.rvPrizePool = Utils.findRequiredViewAsType(source, R.id.rv_prize_pool, "field 'rvPrizePool'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrizePoolDialog target = this.target;
        // One-shot release; calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.rvPrizePool = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
