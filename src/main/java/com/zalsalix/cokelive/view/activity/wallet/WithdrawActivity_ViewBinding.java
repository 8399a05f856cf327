/*
 * Butter Knife style binder for WithdrawActivity. The constructor looks up each view by id and
 * stores it in the activity's package-visible fields, which initData and onViewClicked then use.
 * It also attaches one debouncing click listener to the back icon, the record link and the
 * withdraw button, routing all three to onViewClicked. unbind reverses this: it nulls the fields,
 * removes the listeners and throws on a second call.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The three clickable views, kept so unbind can remove the listener from exactly those views.
   */
  private View[] clickViews;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    // A single listener instance serves all three views. Debouncing suppresses rapid repeat
    // clicks, such as a double tap on withdraw.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field and method for that error message.
    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.tvTopBarRight = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_right, "field 'tvTopBarRight' and method 'onViewClicked'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFinalFee = Utils.findRequiredViewAsType(source, R.id.tv_final_fee, "field 'tvFinalFee'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'", TextView.class);
    clickViews = new View[]{target.ivTopBarLeft, target.tvTopBarRight, target.btnWithdraw};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvTopBarRight = null;
    target.tvBalance = null;
    target.tvFinalFee = null;
    target.etAmount = null;
    target.etAccount = null;
    target.tvRules = null;
    target.btnWithdraw = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
