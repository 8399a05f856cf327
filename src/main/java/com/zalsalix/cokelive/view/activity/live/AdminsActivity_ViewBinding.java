/*
 * Finds the back icon, the title and the admin list by id and stores them in AdminsActivity's
 * fields. The constructor runs on the UI thread once the layout exists. unbind clears the fields
 * and the listener, and it is allowed only once.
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


/**
 * Binds AdminsActivity's views; the back icon is routed to onViewClicked.
 */
public class AdminsActivity_ViewBinding implements Unbinder {
  private AdminsActivity target;

  private View topBarLeftView;

  @UiThread
  public AdminsActivity_ViewBinding(final AdminsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id fails with a message
    // saying what needed it.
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
    target.rvAdmins = Utils.findRequiredViewAsType(source, R.id.rv_admins, "field 'rvAdmins'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.rvAdmins = null;

    // Removing the listener drops its captured reference to the activity.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
