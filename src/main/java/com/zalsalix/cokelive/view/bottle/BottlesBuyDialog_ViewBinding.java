/*
 * Binder for BottlesBuyDialog. It stores the list and price views in the dialog's fields and gives
 * the close and buy views each their own debouncing listener. Each clickable view is also kept in
 * a field of its own so unbind can detach exactly those listeners. unbind nulls the dialog's
 * fields and throws if called twice.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

/**
 * Binds BottlesBuyDialog's views; close and buy are routed to onViewClicked.
 */
public class BottlesBuyDialog_ViewBinding implements Unbinder {
    private BottlesBuyDialog target;

    private View closeView;

    private View buyView;

    @UiThread
    public BottlesBuyDialog_ViewBinding(final BottlesBuyDialog target, View source) {
        this.target = target;

        View view;
        // Lookup and type check are separate calls so the same view object can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grid and the price text are bound without listeners; pack taps are handled by the
        // adapter in the dialog.
        target.rvCorkscrew = Utils.findRequiredViewAsType(source, R.id.rv_corkscrew, "field 'rvCorkscrew'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        buyView = view;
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
        BottlesBuyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail on the check above.
        this.target = null;

        target.ivClose = null;
        target.rvCorkscrew = null;
        target.tvPrice = null;
        target.tvBuy = null;

        closeView.setOnClickListener(null);
        closeView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
