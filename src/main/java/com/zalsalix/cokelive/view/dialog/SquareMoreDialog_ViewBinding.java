/*
 * Connects SquareMoreDialog to its inflated layout: the constructor looks up each required view,
 * stores it in the dialog's fields and gives every clickable row a listener that forwards to
 * onViewClicked. The binding keeps its own references to the clickable views so unbind can detach
 * their listeners. unbind clears the dialog's fields and those listeners, and it may be called
 * only once.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class SquareMoreDialog_ViewBinding implements Unbinder {
    private SquareMoreDialog target;

    private View deleteView;

    private View jubaoView;

    private View attenView;

    private View chatView;

    /**
     * Kept only so unbind can remove its listener; tv_cancel has no field in the dialog, so this
     * is the only reference to it here.
     */
    private View cancelView;

    @UiThread
    public SquareMoreDialog_ViewBinding(final SquareMoreDialog target, View source) {
        this.target = target;

        // findRequiredView and its typed variants throw if an id is missing from the layout or has
        // another view type, and the quoted text names the field or method in that error.
        target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tv_atten, "field 'tvAtten'", TextView.class);
        this.deleteView = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(deleteView, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        // Each listener is an anonymous class that holds target, so the view keeps the dialog
        // reachable until unbind clears it; ButterKnife's debouncing listener also drops a click
        // that arrives before it re-enables after the previous one.
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.jubaoView = Utils.findRequiredView(source, R.id.ll_jubao, "field 'llJubao' and method 'onViewClicked'");
        target.llJubao = Utils.castView(jubaoView, R.id.ll_jubao, "field 'llJubao'", LinearLayout.class);
        jubaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.attenView = Utils.findRequiredView(source, R.id.ll_atten, "field 'llAtten' and method 'onViewClicked'");
        target.llAtten = Utils.castView(attenView, R.id.ll_atten, "field 'llAtten'", LinearLayout.class);
        attenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.chatView = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
        target.llChat = Utils.castView(chatView, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SquareMoreDialog target = this.target;
        // A second unbind throws, because target is set to null right below, before anything else
        // is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAtten = null;
        target.llDelete = null;
        target.llJubao = null;
        target.llAtten = null;
        target.llChat = null;

        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.jubaoView.setOnClickListener(null);
        this.jubaoView = null;
        this.attenView.setOnClickListener(null);
        this.attenView = null;
        this.chatView.setOnClickListener(null);
        this.chatView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
