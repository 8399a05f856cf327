/*
 * Connects the turntable screen's layout to its activity. The constructor finds each required view
 * by id, casts it and assigns it to the activity's field. It gives the prize label and the lottery
 * button click listeners that both call the activity's onViewClicked. unbind reverses this by
 * clearing the fields and removing those two listeners, and it may run only once per binding.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.lottery.TurntableView;
import com.sunfusheng.marqueeview.MarqueeView;

public class TurntableActivity_ViewBinding implements Unbinder {
  private TurntableActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and remove its
   * listener after the activity's references are cleared.
   */
  private View tvMyPrizeView;

  private View btnLotteryView;

  @UiThread
  public TurntableActivity_ViewBinding(final TurntableActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_prize, "field 'tvMyPrize' and method 'onViewClicked'");
    target.tvMyPrize = Utils.castView(view, R.id.tv_my_prize, "field 'tvMyPrize'", TextView.class);
    tvMyPrizeView = view;
    // Both clickable views share this one handler, so onViewClicked has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener. A missing id, or a view of another type, makes the
    // lookup throw instead of leaving the field null.
    target.mTurntableView = Utils.findRequiredViewAsType(source, R.id.turntable_view, "field 'mTurntableView'", TurntableView.class);
    view = Utils.findRequiredView(source, R.id.btn_lottery, "field 'btnLottery' and method 'onViewClicked'");
    target.btnLottery = Utils.castView(view, R.id.btn_lottery, "field 'btnLottery'", Button.class);
    btnLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", MarqueeView.class);
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableActivity target = this.target;
    // On a second unbind, target is already null and this throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyPrize = null;
    target.mTurntableView = null;
    target.btnLottery = null;
    target.mMarqueeView = null;
    target.tvRuleTitle = null;
    target.tvRule = null;

    // Listeners are removed only after the fields are cleared, using the views saved in the
    // constructor.
    tvMyPrizeView.setOnClickListener(null);
    tvMyPrizeView = null;
    btnLotteryView.setOnClickListener(null);
    btnLotteryView = null;
  }
}
