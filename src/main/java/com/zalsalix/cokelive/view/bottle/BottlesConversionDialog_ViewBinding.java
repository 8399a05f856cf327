/*
 * Binder for BottlesConversionDialog. It looks up the five views by id and stores them in the
 * dialog's package-visible fields, which initView and showSelection use. Each of the four
 * clickable views gets its own debouncing listener and is also saved in a private field. unbind
 * can then remove those listeners after the dialog's fields are already null. A second unbind
 * throws because target has been cleared.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

/**
 * Binds BottlesConversionDialog's views; close, the two choices and convert are routed to
 * onViewClicked.
 */
public class BottlesConversionDialog_ViewBinding implements Unbinder {
    private BottlesConversionDialog target;

    /**
     * One saved reference per clickable view; each is read again only in unbind.
     */
    private View closeView;

    private View normalView;

    private View specialView;

    private View convertView;

    @UiThread
    public BottlesConversionDialog_ViewBinding(final BottlesConversionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView finds the view and castView checks its type, which keeps the plain View
        // for the saved reference. Both throw with the quoted text if the layout does not match.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its text; it has no listener.
        target.tvLuckyValue = Utils.findRequiredViewAsType(source, R.id.tv_lucky_value, "field 'tvLuckyValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_normal, "field 'llNormal' and method 'onViewClicked'");
        target.llNormal = Utils.castView(view, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        normalView = view;
        // A separate anonymous listener per view. Each one's debouncing suppresses rapid repeat
        // taps on that choice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onViewClicked'");
        target.llSpecial = Utils.castView(view, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
        specialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_convert, "field 'tvConvert' and method 'onViewClicked'");
        target.tvConvert = Utils.castView(view, R.id.tv_convert, "field 'tvConvert'", TextView.class);
        convertView = view;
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
        BottlesConversionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail fast on the check above.
        this.target = null;

        target.ivClose = null;
        target.tvLuckyValue = null;
        target.llNormal = null;
        target.llSpecial = null;
        target.tvConvert = null;

        // Listeners are removed through the saved views, because the dialog's fields were nulled
        // just before.
        closeView.setOnClickListener(null);
        closeView = null;
        normalView.setOnClickListener(null);
        normalView = null;
        specialView.setOnClickListener(null);
        specialView = null;
        convertView.setOnClickListener(null);
        convertView = null;
    }
}
