/*
 * Binds the wallet home screen's views into WalletHomePageActivity and sends clicks on seven of
 * them to its onViewClicked. Unlike the shared-array bindings, each clickable view gets its own
 * debouncing listener, and its own field here that remembers the view for unbind. The constructor
 * first finds each view by id, then casts it to its declared type, stores it on the activity and
 * attaches the listener. unbind nulls the activity's fields, then detaches and forgets each
 * remembered view, and throws if called twice.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class WalletHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; null means bindings are already
   * cleared.
   */
  private WalletHomePageActivity target;

  /**
   * This and the six View fields below keep the clickable views after unbind has nulled the
   * activity's fields, so their listeners can be removed.
   */
  private View ivTopBarLeftView;

  private View btnConvertView;

  private View btnWithdrawView;

  private View btnRechargeView;

  private View btnIncreaseView;

  private View btnAuthenticateView;

  private View tvRevenueDetailView;

  @UiThread
  public WalletHomePageActivity_ViewBinding(final WalletHomePageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps: findRequiredView throws if the id is absent, and
    // castView throws with the field name if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // Each view gets a new listener instance, but all of them call the same onViewClicked, which
    // dispatches on the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use the combined lookup and keep no extra reference, because there is no
    // listener to remove.
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_convert, "field 'btnConvert' and method 'onViewClicked'");
    target.btnConvert = Utils.castView(view, R.id.btn_convert, "field 'btnConvert'", TextView.class);
    btnConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiamondBalance = Utils.findRequiredViewAsType(source, R.id.tv_diamond_balance, "field 'tvDiamondBalance'", TextView.class);
    target.tvMyIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_income, "field 'tvMyIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", TextView.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", TextView.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_increase, "field 'btnIncrease' and method 'onViewClicked'");
    target.btnIncrease = Utils.castView(view, R.id.btn_increase, "field 'btnIncrease'", TextView.class);
    btnIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdCardNo = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tvIdCardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_authenticate, "field 'btnAuthenticate' and method 'onViewClicked'");
    // This is the only clickable view cast to Button; the other buttons in this layout are
    // TextViews, so the layout's widget type must match.
    target.btnAuthenticate = Utils.castView(view, R.id.btn_authenticate, "field 'btnAuthenticate'", Button.class);
    btnAuthenticateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_revenue_detail, "field 'tvRevenueDetail' and method 'onViewClicked'");
    target.tvRevenueDetail = Utils.castView(view, R.id.tv_revenue_detail, "field 'tvRevenueDetail'", TextView.class);
    tvRevenueDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the activity's own use with no listener, so unbind only has to null its field.
    target.clKele = Utils.findRequiredViewAsType(source, R.id.cl_kele, "field 'clKele'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletHomePageActivity target = this.target;
    // Because target is nulled before anything else, a second unbind throws instead of clearing
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.btnConvert = null;
    target.tvDiamondBalance = null;
    target.tvMyIncome = null;
    target.btnWithdraw = null;
    target.btnRecharge = null;
    target.btnIncrease = null;
    target.tvIdCardNo = null;
    target.btnAuthenticate = null;
    target.tvRevenueDetail = null;
    target.clKele = null;

    // Each remembered view has its listener detached and is then forgotten; all seven were set in
    // the constructor, so none is null on the first unbind.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    btnConvertView.setOnClickListener(null);
    btnConvertView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnIncreaseView.setOnClickListener(null);
    btnIncreaseView = null;
    btnAuthenticateView.setOnClickListener(null);
    btnAuthenticateView = null;
    tvRevenueDetailView.setOnClickListener(null);
    tvRevenueDetailView = null;
  }
}
