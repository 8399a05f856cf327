/*
 * Connects InfoFragment2's four view fields to views in its inflated layout and clears them again
 * on unbind.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class InfoFragment2_ViewBinding implements Unbinder {
  private InfoFragment2 target;

  @UiThread
  public InfoFragment2_ViewBinding(InfoFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.tvNativeLand = Utils.findRequiredViewAsType(source, R.id.tv_nativeLand, "field 'tvNativeLand'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.llGiftEmpty = Utils.findRequiredViewAsType(source, R.id.ll_gift_empty, "field 'llGiftEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment2 target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the views.
    target.rvGift = null;
    target.tvNativeLand = null;
    target.tvSignature = null;
    target.llGiftEmpty = null;
  }
}
