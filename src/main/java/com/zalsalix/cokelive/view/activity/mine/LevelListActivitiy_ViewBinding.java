/*
 * Assigns LevelListActivitiy's view fields from a root view and wires the back arrow to
 * onViewClicked. The constructor must run before the activity uses those fields. unbind undoes
 * every assignment and can run only once.
 */
package com.zalsalix.cokelive.view.activity.mine;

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

public class LevelListActivitiy_ViewBinding implements Unbinder {
  private LevelListActivitiy activity;

  private View topBarLeftView;

  @UiThread
  public LevelListActivitiy_ViewBinding(final LevelListActivitiy target, View source) {
    this.activity = target;

    View view;
    // findRequiredView throws, using the description text, if the id is missing. The same view
    // becomes both the ivTopBarLeft field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    // Kept here so unbind can remove the listener after the activity's field has been cleared.
    topBarLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    target.rvPrivilege2 = Utils.findRequiredViewAsType(source, R.id.rv_privilege2, "field 'rvPrivilege2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelListActivitiy target = this.activity;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.rvPrivilege = null;
    target.rvPrivilege2 = null;

    // Removing the listener drops its reference to the activity.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
