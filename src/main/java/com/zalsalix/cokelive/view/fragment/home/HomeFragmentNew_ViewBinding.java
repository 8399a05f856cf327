/*
 * Binds HomeFragmentNew's views from its inflated layout, sends clicks on two containers to the
 * fragment's onClick, and undoes both in unbind. The constructor runs on the UI thread against a
 * layout that must hold every listed id. unbind may run only once; after it the view fields are
 * null and neither clicked view refers to the fragment.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.zalsalix.cokelive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  /**
   * Held only so unbind can detach the listener, which captures the fragment and would otherwise
   * keep it reachable from the view.
   */
  private View danmakuContainerBroadcastView;

  private View headlineView;

  @UiThread
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.rvBannerIndicator = Utils.findRequiredViewAsType(source, R.id.rv_banner_indicator, "field 'rvBannerIndicator'", RecyclerView.class);
    target.rvHeadline = Utils.findRequiredViewAsType(source, R.id.rv_headline, "field 'rvHeadline'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vpLiveRoomList = Utils.findRequiredViewAsType(source, R.id.vp_live_room_list, "field 'vpLiveRoomList'", ViewPager2.class);
    // The container is both a field and a click source, so it is found once untyped and then cast
    // for the field.
    View view = Utils.findRequiredView(source, R.id.danmaku_container_broadcast, "field 'mDanMuContainerBroadcast' and method 'onClick'");
    target.mDanMuContainerBroadcast = Utils.castView(view, R.id.danmaku_container_broadcast, "field 'mDanMuContainerBroadcast'", DanMuView.class);
    danmakuContainerBroadcastView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_headline, "method 'onClick'");
    headlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.banner = null;
    target.rvBannerIndicator = null;
    target.rvHeadline = null;
    target.indicator = null;
    target.vpLiveRoomList = null;
    target.mDanMuContainerBroadcast = null;

    danmakuContainerBroadcastView.setOnClickListener(null);
    danmakuContainerBroadcastView = null;
    headlineView.setOnClickListener(null);
    headlineView = null;
  }
}
