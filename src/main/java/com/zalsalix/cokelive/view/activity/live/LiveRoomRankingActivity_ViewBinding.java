/*
 * Binds the ranking screen's title, tab indicator and pager into the activity's fields by type,
 * none of them with a listener. Only the back icon gets a debouncing click listener. unbind nulls
 * the four fields and detaches that listener, and it throws if it is called a second time.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds LiveRoomRankingActivity's views; the back icon is routed to onViewClicked.
 */
public class LiveRoomRankingActivity_ViewBinding implements Unbinder {
  private LiveRoomRankingActivity target;

  /**
   * The only view with a listener, kept so unbind can detach it after the activity's field is
   * nulled.
   */
  private View topBarLeftView;

  @UiThread
  public LiveRoomRankingActivity_ViewBinding(final LiveRoomRankingActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id; the message uses the description string.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpRanking = Utils.findRequiredViewAsType(source, R.id.vp_ranking, "field 'vpRanking'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomRankingActivity target = this.target;
    // target doubles as the "still bound" flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.indicator = null;
    target.vpRanking = null;

    // The listener captures the activity; removing it stops the icon from keeping the activity
    // reachable.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
