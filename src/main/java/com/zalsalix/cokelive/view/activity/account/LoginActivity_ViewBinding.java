/*
 * Binds the login screen's views into a LoginActivity and sends taps on the sign-in button, the
 * login-method switch text and the two social icons to one onViewClicked handler through Butter
 * Knife's debounced listener. The constructor must run after the layout is inflated, because every
 * lookup is required and fails on a missing id. unbind undoes the binding and may run only once.
 * The four clickable views are kept in fields only so that unbind can remove their listeners.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by the first unbind. A null value marks the binding as already
   * cleared.
   */
  private LoginActivity target;

  private View btnSignInView;

  private View tvSwitchLoginMethodView;

  private View ivWechatView;

  private View ivQqView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of the wrong
    // class. The quoted text only names the field in that error.
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Clickable views are first looked up as plain Views so the same object can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    btnSignInView = view;
    // All four listeners call the same handler, so onViewClicked must branch on the view id.
    // Debouncing drops a rapid second tap before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login_method, "field 'tvSwitchLoginMethod' and method 'onViewClicked'");
    target.tvSwitchLoginMethod = Utils.castView(view, R.id.tv_switch_login_method, "field 'tvSwitchLoginMethod'", TextView.class);
    tvSwitchLoginMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of calling methods on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTop = null;
    target.etPhone = null;
    target.btnSignIn = null;
    target.tvSwitchLoginMethod = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.tvProtocol = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives the activity does not keep it in memory.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    tvSwitchLoginMethodView.setOnClickListener(null);
    tvSwitchLoginMethodView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
  }
}
