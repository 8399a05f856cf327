/*
 * Binds AuthenticationActivity's five view fields from the layout under source. Clicks on the back
 * icon and the confirm button are sent to the activity's onViewClicked through debouncing
 * listeners, and from there into the single-click aspect. The two clickable views are also kept
 * here, so unbind can clear their listeners after nulling the activity's fields. A required id
 * that is missing, or a view of the wrong class, makes the constructor throw. unbind is
 * single-use: it nulls the activity reference first, so a second call throws
 * IllegalStateException.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.SeniorEditText;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity activity;

  private View ivTopBarLeftView;

  private View btnConfirmView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.activity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // This debouncing is separate from the single-click aspect, and a click must pass both before
    // handleViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    // Both inputs must be SeniorEditText instances, which the activity's watchers, error display
    // and focus handling use.
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", SeniorEditText.class);
    target.etIdCardNo = Utils.findRequiredViewAsType(source, R.id.et_id_card_no, "field 'etIdCardNo'", SeniorEditText.class);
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
    AuthenticationActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.etRealname = null;
    target.etIdCardNo = null;
    target.btnConfirm = null;

    // Removing the listeners through the saved views also releases the listeners' references to
    // the activity.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
