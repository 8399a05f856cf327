/*
 * Binds the seat dialog's views from an inflated layout and later releases them. The constructor
 * looks up each view by id in source and stores it in the dialog's fields. Five of those views
 * (cancel, back, operating, mic, up-or-down) also get debounced listeners that all call the same
 * target.onClick, so the handler can tell them apart only by the View it receives. Those five
 * views are kept in private fields here as well, so unbind can detach their listeners. unbind may
 * run once per binding; a second call throws.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.RoundImageView;

public class HoldOnSeatDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the binding as already
     * released.
     */
    private HoldOnSeatDialog target;

    /**
     * Clickable views are kept apart from the dialog's fields so that unbind can still remove
     * their listeners after those fields are nulled.
     */
    private View cancelView;
    private View backView;
    private View operatingView;
    private View micView;
    private View upOrDownView;

    @UiThread
    public HoldOnSeatDialog_ViewBinding(final HoldOnSeatDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view has the wrong
        // type, and the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvSeat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'rvSeat'", RecyclerView.class);
        target.vDividerew = Utils.findRequiredView(source, R.id.v_seat_b_divider, "field 'vDividerew'");
        target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
        View view;
        // A view that is both a field and a click target is found once, then cast for the field
        // and reused for the listener. The description names both uses, so a missing id points at
        // each of them.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // Every listener forwards the clicked view to target.onClick. The anonymous class keeps a
        // reference to target until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operating, "field 'tvOperating' and method 'onClick'");
        target.tvOperating = Utils.castView(view, R.id.tv_operating, "field 'tvOperating'", TextView.class);
        operatingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_mic, "field 'ivMic' and method 'onClick'");
        target.ivMic = Utils.castView(view, R.id.iv_mic, "field 'ivMic'", ImageView.class);
        micView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up_or_down, "field 'tvUpOrDown' and method 'onClick'");
        target.tvUpOrDown = Utils.castView(view, R.id.tv_up_or_down, "field 'tvUpOrDown'", TextView.class);
        upOrDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.clHost = Utils.findRequiredViewAsType(source, R.id.cl_host, "field 'clHost'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoldOnSeatDialog target = this.target;
        // A second unbind throws here, before it could reach the view fields below that the first
        // call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same twelve dialog fields the constructor set, so the dialog holds no views
        // after unbinding.
        target.tvTitle = null;
        target.rvSeat = null;
        target.vDividerew = null;
        target.rvUsers = null;
        target.tvCancel = null;
        target.ivBack = null;
        target.tvOperating = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.ivMic = null;
        target.tvUpOrDown = null;
        target.clHost = null;

        // Detaching each listener removes the anonymous listener, and with it the reference to the
        // dialog, from the view; the view field is cleared right after.
        cancelView.setOnClickListener(null);
        cancelView = null;
        backView.setOnClickListener(null);
        backView = null;
        operatingView.setOnClickListener(null);
        operatingView = null;
        micView.setOnClickListener(null);
        micView = null;
        upOrDownView.setOnClickListener(null);
        upOrDownView = null;
    }
}
