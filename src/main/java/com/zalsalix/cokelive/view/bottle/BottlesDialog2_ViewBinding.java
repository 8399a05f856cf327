/*
 * Looks up views in a BottlesDialog2 layout by id, stores them on the dialog's fields and sends
 * clicks from fourteen of those views to the dialog's single onViewClicked(View) method. The
 * constructor does all binding at once and throws if any id is missing or has the wrong class, so
 * the layout and the dialog's fields must stay in step. Clickable views are also kept in this
 * object's own fields, because unbind needs them to detach listeners after it clears the dialog's
 * fields. unbind may run only once, and the target field serves as the bound/unbound marker.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class BottlesDialog2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and any later unbind call then throws, so this field
   * records whether the binding is still live.
   */
  private BottlesDialog2 target;

  /**
   * Each View field here holds a view that received a click listener and is kept only so unbind
   * can detach it; this one through lotteryView are also assigned to typed fields on the dialog.
   */
  private View prizePoolView;

  private View rankingView;

  private View ruleView;

  private View convertView;

  private View convert2View;

  private View specialView;

  private View lotteryView;

  /**
   * From here down the views get listeners but are never assigned to a dialog field, so these
   * references are the only handle this binding has for removing their listeners.
   */
  private View prizePool2View;

  private View ranking2View;

  private View rule2View;

  private View lottery2View;

  private View normal2View;

  private View buyView;

  private View buy2View;

  /**
   * Must run on the main thread. The quoted descriptions appear only in the exception Utils throws
   * when a view is missing or has the wrong class, e.g. a missing tv_rule fails naming field
   * 'tvRule' and method 'onViewClicked'.
   */
  @UiThread
  public BottlesDialog2_ViewBinding(BottlesDialog2 target, View source) {
    this.target = target;

    // Reused for each clickable view, which serves both as the value cast into a dialog field and
    // as the host of the listener.
    View view;
    target.rvBottle = Utils.findRequiredViewAsType(source, R.id.rv_bottle, "field 'rvBottle'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    // Clickable stored views take two steps: findRequiredView returns the plain View that will
    // carry the listener, then castView checks that it is a TextView before the dialog field is
    // set.
    view = Utils.findRequiredView(source, R.id.tv_prize_pool, "field 'tvPrizePool' and method 'onViewClicked'");
    target.tvPrizePool = Utils.castView(view, R.id.tv_prize_pool, "field 'tvPrizePool'", TextView.class);
    prizePoolView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the tapped view, so onViewClicked has to tell
        // the views apart itself, for example by id. The captured target is the constructor
        // parameter, not this.target, so the call does not depend on that field.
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
    // Views without click handling use findRequiredViewAsType, which finds and type-checks in a
    // single call.
    target.tvLuckyValue = Utils.findRequiredViewAsType(source, R.id.tv_lucky_value, "field 'tvLuckyValue'", TextView.class);
    target.tvLuckyValue2 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_value2, "field 'tvLuckyValue2'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_convert2, "field 'tvConvert2' and method 'onViewClicked'");
    target.tvConvert2 = Utils.castView(view, R.id.tv_convert2, "field 'tvConvert2'", TextView.class);
    convert2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCorkscrew2 = Utils.findRequiredViewAsType(source, R.id.tv_corkscrew2, "field 'tvCorkscrew2'", TextView.class);
    target.tvConsume2 = Utils.findRequiredViewAsType(source, R.id.tv_consume2, "field 'tvConsume2'", TextView.class);
    // No listeners are attached to the radio buttons or either group here, so selection changes
    // never reach onViewClicked.
    target.rbQuantity1 = Utils.findRequiredViewAsType(source, R.id.rb_quantity_1, "field 'rbQuantity1'", RadioButton.class);
    target.rbQuantity10 = Utils.findRequiredViewAsType(source, R.id.rb_quantity_10, "field 'rbQuantity10'", RadioButton.class);
    target.rbQuantity100 = Utils.findRequiredViewAsType(source, R.id.rb_quantity_100, "field 'rbQuantity100'", RadioButton.class);
    target.rbAuto = Utils.findRequiredViewAsType(source, R.id.rb_auto, "field 'rbAuto'", RadioButton.class);
    target.rgQuantity = Utils.findRequiredViewAsType(source, R.id.rg_quantity, "field 'rgQuantity'", RadioGroup.class);
    target.rgQuantity2 = Utils.findRequiredViewAsType(source, R.id.rg_quantity2, "field 'rgQuantity2'", RadioGroup.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    // llSpecial is a clickable LinearLayout, so a tap anywhere inside that container reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_special, "field 'llSpecial' and method 'onViewClicked'");
    target.llSpecial = Utils.castView(view, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    specialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both box fields are checked against RelativeLayout, so their layout elements must be
    // RelativeLayout or a subclass, or binding throws.
    target.llNormalBox = Utils.findRequiredViewAsType(source, R.id.ll_normal_box, "field 'llNormalBox'", RelativeLayout.class);
    target.llSpecialBox = Utils.findRequiredViewAsType(source, R.id.ll_special_box, "field 'llSpecialBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_lottery, "field 'btnLottery' and method 'onViewClicked'");
    target.btnLottery = Utils.castView(view, R.id.btn_lottery, "field 'btnLottery'", Button.class);
    lotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottle = Utils.findRequiredViewAsType(source, R.id.ll_bottle, "field 'llBottle'", LinearLayout.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.llGift2 = Utils.findRequiredViewAsType(source, R.id.ll_gift2, "field 'llGift2'", LinearLayout.class);
    target.ivGift2 = Utils.findRequiredViewAsType(source, R.id.iv_gift2, "field 'ivGift2'", ImageView.class);
    target.tvGift2 = Utils.findRequiredViewAsType(source, R.id.tv_gift2, "field 'tvGift2'", TextView.class);
    target.ivNormal = Utils.findRequiredViewAsType(source, R.id.iv_normal, "field 'ivNormal'", ImageView.class);
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.iv_special, "field 'ivSpecial'", ImageView.class);
    // The description names only the method: this view is not stored on the dialog, so
    // prizePool2View is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_prize_pool2, "method 'onViewClicked'");
    prizePool2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking2, "method 'onViewClicked'");
    ranking2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule2, "method 'onViewClicked'");
    rule2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lottery2, "method 'onViewClicked'");
    lottery2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal2, "method 'onViewClicked'");
    normal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy, "method 'onViewClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy2, "method 'onViewClicked'");
    buy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottlesDialog2 target = this.target;
    // Guards against a second unbind; it throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding counts as unbound from this point on.
    this.target = null;

    // Nulling the dialog's view fields means the dialog no longer keeps the view tree reachable;
    // dialog code that reads these fields afterwards sees null.
    target.rvBottle = null;
    target.ivIcon = null;
    target.ivIcon2 = null;
    target.tvPrizePool = null;
    target.tvRanking = null;
    target.tvRule = null;
    target.tvLuckyValue = null;
    target.tvLuckyValue2 = null;
    target.tvConvert = null;
    target.tvCorkscrew = null;
    target.tvConsume = null;
    target.tvConvert2 = null;
    target.tvCorkscrew2 = null;
    target.tvConsume2 = null;
    target.rbQuantity1 = null;
    target.rbQuantity10 = null;
    target.rbQuantity100 = null;
    target.rbAuto = null;
    target.rgQuantity = null;
    target.rgQuantity2 = null;
    target.llNormal = null;
    target.llSpecial = null;
    target.llNormalBox = null;
    target.llSpecialBox = null;
    target.btnLottery = null;
    target.llBottle = null;
    target.llGift = null;
    target.ivGift = null;
    target.tvGift = null;
    target.llGift2 = null;
    target.ivGift2 = null;
    target.tvGift2 = null;
    target.ivNormal = null;
    target.ivSpecial = null;

    // Each listener captures the dialog, so removing it breaks the link from the views back to the
    // dialog; the local reference is then dropped as well.
    prizePoolView.setOnClickListener(null);
    prizePoolView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    convertView.setOnClickListener(null);
    convertView = null;
    convert2View.setOnClickListener(null);
    convert2View = null;
    specialView.setOnClickListener(null);
    specialView = null;
    lotteryView.setOnClickListener(null);
    lotteryView = null;
    prizePool2View.setOnClickListener(null);
    prizePool2View = null;
    ranking2View.setOnClickListener(null);
    ranking2View = null;
    rule2View.setOnClickListener(null);
    rule2View = null;
    lottery2View.setOnClickListener(null);
    lottery2View = null;
    normal2View.setOnClickListener(null);
    normal2View = null;
    buyView.setOnClickListener(null);
    buyView = null;
    buy2View.setOnClickListener(null);
    buy2View = null;
  }
}
