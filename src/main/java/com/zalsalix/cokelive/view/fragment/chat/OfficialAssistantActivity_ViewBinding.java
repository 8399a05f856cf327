/*
 * Binds OfficialAssistantActivity's top bar, list and refresh layout from source and sends top-bar
 * icon clicks to the activity's no-argument onClick. unbind nulls those fields and detaches the
 * listener, and calling it a second time throws.
 */
package com.zalsalix.cokelive.view.fragment.chat;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OfficialAssistantActivity_ViewBinding implements Unbinder {
  private OfficialAssistantActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field is nulled.
   */
  private View topBarLeftView;

  @UiThread
  public OfficialAssistantActivity_ViewBinding(final OfficialAssistantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onClick'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.rvAnnouncement = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'rvAnnouncement'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialAssistantActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.rvAnnouncement = null;
    target.refresh = null;

    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
