/*
 * Connects DelAccountActivity's view fields and listeners to a layout: the constructor looks up
 * each required view by id, assigns it to the activity, and attaches listeners that forward clicks
 * to onViewClicked and checkbox changes to onChecked. Views carrying listeners are also kept here
 * so unbind can detach them. unbind clears the fields and listeners and may be called only once.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class DelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DelAccountActivity target;

  /**
   * Kept only so unbind can remove the listener; the other four View fields play the same role.
   */
  private View ivTopBarLeftView;

  private View chProtocolView;

  private View btnConfirmView;

  private View tvGetCodeView;

  private View btnDeleteView;

  @UiThread
  public DelAccountActivity_ViewBinding(final DelAccountActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the id is missing from source; the
    // description string is used only for that message.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // The confirm, get-code and delete views get the same forwarding listener; handleViewClick
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ch_protocol, "field 'chProtocol' and method 'onChecked'");
    target.chProtocol = Utils.castView(view, R.id.ch_protocol, "field 'chProtocol'", CheckBox.class);
    chProtocolView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onChecked(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain lookups with no listener, so these views are not kept for unbind.
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelAccountActivity target = this.target;
    // A second call throws instead of passing silently, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above catches repeat calls even if a later
    // line throws.
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.chProtocol = null;
    target.btnConfirm = null;
    target.llProtocol = null;
    target.tvPhone = null;
    target.etSmsCode = null;
    target.tvGetCode = null;
    target.btnDelete = null;
    target.llDelete = null;

    // Listeners are removed so the views no longer reach the activity after unbinding.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    ((CompoundButton) chProtocolView).setOnCheckedChangeListener(null);
    chProtocolView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
