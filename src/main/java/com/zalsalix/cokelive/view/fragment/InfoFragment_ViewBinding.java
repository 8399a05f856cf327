/*
 * Looks up InfoFragment's four view fields in the inflated layout and clears them again in unbind;
 * no listeners are attached. Each lookup throws if the id is missing or the view has another type,
 * and unbind throws if it is called a second time.
 */
package com.zalsalix.cokelive.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;

    @UiThread
    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        this.target = target;

        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
        target.tvNativeLand = Utils.findRequiredViewAsType(source, R.id.tv_nativeLand, "field 'tvNativeLand'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.llGiftEmpty = Utils.findRequiredViewAsType(source, R.id.ll_gift_empty, "field 'llGiftEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        InfoFragment target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so a repeat call fails the null check above.
        this.target = null;

        target.rvGift = null;
        target.tvNativeLand = null;
        target.tvSignature = null;
        target.llGiftEmpty = null;
    }
}
