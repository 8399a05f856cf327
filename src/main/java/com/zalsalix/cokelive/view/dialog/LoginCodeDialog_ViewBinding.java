/*
 * Attaches LoginCodeDialog's close icon, phone and code fields, get-code text and sign-in button,
 * throwing IllegalStateException with the field description when one is missing. The three
 * clickable views each get their own DebouncingOnClickListener, which hands the tapped view to
 * onClick, where the dialog switches on its id. Their raw views are kept in separate fields so
 * unbind can detach the listeners after the dialog's fields are nulled. unbind also sets tvGetCode
 * to null, which makes a later startCountdown call return early.
 */
package com.zalsalix.cokelive.view.dialog;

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

public class LoginCodeDialog_ViewBinding implements Unbinder {
  private LoginCodeDialog target;

  private View ivCloseView;

  private View tvGetCodeView;

  private View btnSignInView;

  @UiThread
  public LoginCodeDialog_ViewBinding(final LoginCodeDialog target, View source) {
    this.target = target;

    View view;
    // Plain lookup, then cast, keeping the untyped reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input fields are only read, so they get no listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a second unbind throws.
    this.target = null;

    target.ivClose = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnSignIn = null;

    // Detaching each listener stops the views from referencing the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
