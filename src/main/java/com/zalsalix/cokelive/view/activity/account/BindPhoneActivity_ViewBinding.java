/*
 * Binds BindPhoneActivity's top-bar icon, title, phone input and confirm button to the activity's
 * fields by view id. It sends taps on the back icon and on the confirm button to the activity's
 * single onViewClicked handler. The constructor must run on the UI thread after the layout is
 * inflated and before the activity reads these fields. unbind reverses the work and may be called
 * only once.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View ivTopBarLeftView;

  private View btnConfirmView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception thrown when the layout lacks this id. A
    // renamed id therefore fails at binding time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // Both clickable views share one handler, which tells them apart by view id. The debouncing
    // listener drops repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.etPhone = null;
    target.btnConfirm = null;

    // Each listener captures the activity, so listeners are removed as well as fields, and the
    // views no longer keep the activity reachable.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
