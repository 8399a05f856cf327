/*
 * Connects ImageDialog to its layout. tv_save is stored in tvSave, and both tv_save and tv_cancel
 * get debounced listeners that call onViewClicked, where handleClick tells them apart by id.
 * unbind clears tvSave and both listeners, and throws if called again.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class ImageDialog_ViewBinding implements Unbinder {
    private ImageDialog target;

    private View saveView;
    private View cancelView;

    @UiThread
    public ImageDialog_ViewBinding(final ImageDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cancel is only a click target, so it gets no dialog field, and unbind nulls only
        // tvSave.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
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
        ImageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;

        // Removing the listeners drops the views' references to the dialog held by the anonymous
        // listeners.
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
