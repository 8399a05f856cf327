/*
 * Binds MainActivity's views by id and routes taps on the four tab labels to onViewClicked; unbind
 * undoes this once. findRequiredView throws when an id is missing from the layout, with the quoted
 * description in the message. The label views are also held here so unbind can remove their
 * listeners after the activity's fields are cleared.
 */
package com.zalsalix.cokelive.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvHomeView;

  private View tvSquareView;

  private View tvMessageView;

  private View tvMineView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap
    // switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_square, "field 'tvSquare' and method 'onViewClicked'");
    target.tvSquare = Utils.castView(view, R.id.tv_square, "field 'tvSquare'", TextView.class);
    tvSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge is bound with no click handler.
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call fails at the check above.
    this.target = null;

    target.flMain = null;
    target.tvHome = null;
    target.tvSquare = null;
    target.tvMessage = null;
    target.tvMine = null;
    target.tvUnread = null;

    // Removing listeners stops the views from holding on to the activity after unbind.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvSquareView.setOnClickListener(null);
    tvSquareView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvMineView.setOnClickListener(null);
    tvMineView = null;
  }
}
