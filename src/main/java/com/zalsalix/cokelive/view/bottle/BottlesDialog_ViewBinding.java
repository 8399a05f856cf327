/*
 * Binds views from a BottlesDialog layout onto the dialog's fields and sends clicks from six of
 * them, including the close icon, to its onViewClicked(View) method. Every lookup is required, so
 * a missing id or a view of another class makes the constructor throw. Each clickable view is
 * stored both on the dialog and in a field here. unbind uses those fields to detach the listeners
 * after it clears the dialog's fields, and it may be called only once.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class BottlesDialog_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it, and any later unbind call throws.
   */
  private BottlesDialog target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners; each view is
   * also assigned to a dialog field.
   */
  private View prizePoolView;

  private View rankingView;

  private View ruleView;

  private View convertView;

  private View lotteryView;

  private View closeView;

  /**
   * Runs on the main thread. The quoted descriptions only label the exception thrown when a view
   * is missing or not of the expected class.
   */
  @UiThread
  public BottlesDialog_ViewBinding(BottlesDialog target, View source) {
    this.target = target;

    View view;
    target.rvBottle = Utils.findRequiredViewAsType(source, R.id.rv_bottle, "field 'rvBottle'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // Clickable views take two steps: the raw View hosts the listener, and castView checks its
    // type before the dialog field is set.
    view = Utils.findRequiredView(source, R.id.tv_prize_pool, "field 'tvPrizePool' and method 'onViewClicked'");
    target.tvPrizePool = Utils.castView(view, R.id.tv_prize_pool, "field 'tvPrizePool'", TextView.class);
    prizePoolView = view;
    // Debounced, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the tapped view, so the handler has to branch
        // on which view it received.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking' and method 'onViewClicked'");
    target.tvRanking = Utils.castView(view, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLuckyValue = Utils.findRequiredViewAsType(source, R.id.tv_lucky_value, "field 'tvLuckyValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_convert, "field 'tvConvert' and method 'onViewClicked'");
    target.tvConvert = Utils.castView(view, R.id.tv_convert, "field 'tvConvert'", TextView.class);
    convertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCorkscrew = Utils.findRequiredViewAsType(source, R.id.tv_corkscrew, "field 'tvCorkscrew'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    // No listeners are attached to the quantity radio buttons or their group, so their changes
    // never reach onViewClicked.
    target.rbQuantity1 = Utils.findRequiredViewAsType(source, R.id.rb_quantity_1, "field 'rbQuantity1'", RadioButton.class);
    target.rbQuantity10 = Utils.findRequiredViewAsType(source, R.id.rb_quantity_10, "field 'rbQuantity10'", RadioButton.class);
    target.rbQuantity100 = Utils.findRequiredViewAsType(source, R.id.rb_quantity_100, "field 'rbQuantity100'", RadioButton.class);
    target.rbAuto = Utils.findRequiredViewAsType(source, R.id.rb_auto, "field 'rbAuto'", RadioButton.class);
    target.rgQuantity = Utils.findRequiredViewAsType(source, R.id.rg_quantity, "field 'rgQuantity'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_lottery, "field 'btnLottery' and method 'onViewClicked'");
    target.btnLottery = Utils.castView(view, R.id.btn_lottery, "field 'btnLottery'", Button.class);
    lotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close icon goes through the same handler as the other buttons; closing depends on how
    // onViewClicked treats this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottle = Utils.findRequiredViewAsType(source, R.id.ll_bottle, "field 'llBottle'", LinearLayout.class);
  }

  /**
   * Nulls all eighteen dialog fields set in the constructor and detaches the six listeners;
   * overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottlesDialog target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBottle = null;
    target.tvName = null;
    target.ivIcon = null;
    target.tvPrizePool = null;
    target.tvRanking = null;
    target.tvRule = null;
    target.tvLuckyValue = null;
    target.tvConvert = null;
    target.tvCorkscrew = null;
    target.tvConsume = null;
    target.rbQuantity1 = null;
    target.rbQuantity10 = null;
    target.rbQuantity100 = null;
    target.rbAuto = null;
    target.rgQuantity = null;
    target.btnLottery = null;
    target.ivClose = null;
    target.llBottle = null;

    // Removing each listener drops the views' hold on the dialog, which the listener captures; the
    // local reference is then nulled.
    prizePoolView.setOnClickListener(null);
    prizePoolView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    convertView.setOnClickListener(null);
    convertView = null;
    lotteryView.setOnClickListener(null);
    lotteryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
