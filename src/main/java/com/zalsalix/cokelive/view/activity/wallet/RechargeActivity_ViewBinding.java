/*
 * Binds the recharge screen's views into RechargeActivity and sends clicks on the back button,
 * both payment buttons, the recharge button and the agreement link to its onViewClicked. The
 * constructor resolves each required id, stores the view on the activity and attaches one shared
 * debouncing listener to the clickable ones. unbind nulls the fields, detaches the listener and
 * throws on a second call.
 */
package com.zalsalix.cokelive.view.activity.wallet;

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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The five clickable views, kept apart from the activity's fields so their listeners can still
   * be removed after those fields are nulled.
   */
  private View[] clickViews;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    // A single listener serves all five views; RechargeActivity.onViewClicked dispatches on the
    // view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.tvDiamondBalance = Utils.findRequiredViewAsType(source, R.id.tv_diamond_balance, "field 'tvDiamondBalance'", TextView.class);
    // The amount grid and the balance label get no listener; clicks on amount items go through the
    // adapter's item listener, which the activity sets up.
    target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'rvAmount'", RecyclerView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'", TextView.class);
    // Must list every id that RechargeActivity.onViewClicked handles; one left out would keep its
    // field but never react.
    clickViews = new View[]{target.ivTopBarLeft, target.tvAlipay, target.tvWechat, target.btnRecharge, target.tvAgreement};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Nulling target first makes any later unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvDiamondBalance = null;
    target.rvAmount = null;
    target.tvAlipay = null;
    target.tvWechat = null;
    target.btnRecharge = null;
    target.tvAgreement = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
