/*
 * Binds LotteryRankingActivity's views from an inflated layout into the activity's fields, and
 * wires the two top-bar images to its onViewClicked handler; unbind undoes both. Every lookup is
 * required, so a layout in source that lacks any of these ids makes the constructor fail with the
 * quoted field description. unbind may run only once, because it clears target and a second call
 * throws. The two clickable views are kept in their own fields so that their listeners can be
 * detached later.
 */
package com.zalsalix.cokelive.view.activity.live;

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

public class LotteryRankingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that null is the marker that
   * the bindings were already cleared.
   */
  private LotteryRankingActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the left top-bar image.
   */
  private View topBarLeftView;

  private View topBarRightView;

  @UiThread
  public LotteryRankingActivity_ViewBinding(final LotteryRankingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the id is absent; the same
    // View is then cast to ImageView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    topBarLeftView = view;
    // Both clickable images call the same onViewClicked, so the activity has to tell them apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_bar_right, "field 'ivTopBarRight' and method 'onViewClicked'");
    target.ivTopBarRight = Utils.castView(view, R.id.iv_top_bar_right, "field 'ivTopBarRight'", ImageView.class);
    topBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up and typed in one step, and none of them gets a listener.
    target.ivTopTwo = Utils.findRequiredViewAsType(source, R.id.iv_top_two, "field 'ivTopTwo'", ImageView.class);
    target.ivTopTwoLevel = Utils.findRequiredViewAsType(source, R.id.iv_top_two_level, "field 'ivTopTwoLevel'", ImageView.class);
    target.tvTopTwoName = Utils.findRequiredViewAsType(source, R.id.tv_top_two_name, "field 'tvTopTwoName'", TextView.class);
    target.tvTopTwoDistance = Utils.findRequiredViewAsType(source, R.id.tv_top_two_distance, "field 'tvTopTwoDistance'", TextView.class);
    target.ivTopOne = Utils.findRequiredViewAsType(source, R.id.iv_top_one, "field 'ivTopOne'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivTopOneLevel = Utils.findRequiredViewAsType(source, R.id.iv_top_one_level, "field 'ivTopOneLevel'", ImageView.class);
    target.tvTopOneName = Utils.findRequiredViewAsType(source, R.id.tv_top_one_name, "field 'tvTopOneName'", TextView.class);
    target.ivTopThree = Utils.findRequiredViewAsType(source, R.id.iv_top_three, "field 'ivTopThree'", ImageView.class);
    target.ivTopThreeLevel = Utils.findRequiredViewAsType(source, R.id.iv_top_three_level, "field 'ivTopThreeLevel'", ImageView.class);
    target.tvTopThreeName = Utils.findRequiredViewAsType(source, R.id.tv_top_three_name, "field 'tvTopThreeName'", TextView.class);
    target.tvTopThreeDistance = Utils.findRequiredViewAsType(source, R.id.tv_top_three_distance, "field 'tvTopThreeDistance'", TextView.class);
    target.rvGameLuckList = Utils.findRequiredViewAsType(source, R.id.rv_game_luck_list, "field 'rvGameLuckList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRankingActivity target = this.target;
    // A second unbind stops here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so any later use of these fields in the activity sees null.
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.ivTopBarRight = null;
    target.ivTopTwo = null;
    target.ivTopTwoLevel = null;
    target.tvTopTwoName = null;
    target.tvTopTwoDistance = null;
    target.ivTopOne = null;
    target.tvLevel = null;
    target.ivTopOneLevel = null;
    target.tvTopOneName = null;
    target.ivTopThree = null;
    target.ivTopThreeLevel = null;
    target.tvTopThreeName = null;
    target.tvTopThreeDistance = null;
    target.rvGameLuckList = null;

    // The anonymous listeners capture target, so they are removed before the saved views are
    // released.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
    topBarRightView.setOnClickListener(null);
    topBarRightView = null;
  }
}
