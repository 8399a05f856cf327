/*
 * Wires the gift fragment's view fields and click handlers from an inflated root view, in Butter
 * Knife's binder form. The constructor looks up each id and assigns it to the matching fragment
 * field. For the seven clickable ids it also keeps the view and routes its clicks to
 * onViewClicked. unbind undoes all of this and can run only once.
 */
package com.zalsalix.cokelive.view.fragment.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.recycler.PageIndicatorView;

public class GiftsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; setting it to null marks the bindings as cleared.
     */
    private GiftsFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the fragment
     * fields are nulled.
     */
    private View rechargeView;
    private View oneClickGiftView;
    private View countView;
    private View arrowView;
    private View sendView;
    private View send2View;
    private View lianfaView;

    @UiThread
    public GiftsFragment_ViewBinding(final GiftsFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws, with the quoted field description in
        // the message.
        target.rvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'rvGifts'", RecyclerView.class);
        target.llGiftEmpty = Utils.findRequiredViewAsType(source, R.id.ll_gift_empty, "field 'llGiftEmpty'", LinearLayout.class);
        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", PageIndicatorView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // The view is found first and then cast, because the same view serves both as the field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        rechargeView = view;
        // Butter Knife's debouncing listener drops clicks until it re-enables itself, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_one_click_gift, "field 'btnOnClickGift' and method 'onViewClicked'");
        target.btnOnClickGift = Utils.castView(view, R.id.btn_one_click_gift, "field 'btnOnClickGift'", Button.class);
        oneClickGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
        target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        countView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
        target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        arrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // clSend gets a field only; it has no click handler.
        target.clSend = Utils.findRequiredViewAsType(source, R.id.cl_send, "field 'clSend'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send2, "field 'tvSend2' and method 'onViewClicked'");
        target.tvSend2 = Utils.castView(view, R.id.tv_send2, "field 'tvSend2'", TextView.class);
        send2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lianfa, "field 'ivLianfa' and method 'onViewClicked'");
        // Cast to TextView because startCountdown sets its text.
        target.ivLianfa = Utils.castView(view, R.id.iv_lianfa, "field 'ivLianfa'", TextView.class);
        lianfaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftsFragment target = this.target;
        // A second call throws, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment fields become null here, which is why the countdown and page-change code
        // check ivLianfa for null.
        target.rvGifts = null;
        target.llGiftEmpty = null;
        target.mPageIndicator = null;
        target.tvBalance = null;
        target.tvRecharge = null;
        target.btnOnClickGift = null;
        target.tvCount = null;
        target.ivArrow = null;
        target.tvSend = null;
        target.clSend = null;
        target.tvSend2 = null;
        target.ivLianfa = null;

        // Listeners are removed so the views no longer point back to the fragment.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        oneClickGiftView.setOnClickListener(null);
        oneClickGiftView = null;
        countView.setOnClickListener(null);
        countView = null;
        arrowView.setOnClickListener(null);
        arrowView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        send2View.setOnClickListener(null);
        send2View = null;
        lianfaView.setOnClickListener(null);
        lianfaView = null;
    }
}
