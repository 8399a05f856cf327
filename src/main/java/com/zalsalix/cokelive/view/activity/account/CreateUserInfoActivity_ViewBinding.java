/*
 * Binds CreateUserInfoActivity's eight views by id. Taps on the avatar, the native-land row and
 * the confirm button go to the activity's onViewClicked, which switches on the view id. Binding
 * must run on the UI thread after the layout is inflated and before the activity uses its fields.
 * unbind clears the fields and the three click listeners, and it fails if run twice.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class CreateUserInfoActivity_ViewBinding implements Unbinder {
  private CreateUserInfoActivity target;

  private View ivAvatarView;

  private View clNativeLandView;

  private View btnConfirmView;

  @UiThread
  public CreateUserInfoActivity_ViewBinding(final CreateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    // The found view is also kept in ivAvatarView, so unbind can remove its listener after the
    // activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing listener ignores taps that come too fast in a row, so a double tap cannot
    // reach onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cl_native_land, "field 'clNativeLand' and method 'onViewClicked'");
    // The row must be a RelativeLayout in the layout. castView throws if the view is of another
    // type.
    target.clNativeLand = Utils.castView(view, R.id.cl_native_land, "field 'clNativeLand'", RelativeLayout.class);
    clNativeLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNativeLand = Utils.findRequiredViewAsType(source, R.id.tv_native_land, "field 'tvNativeLand'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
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
    CreateUserInfoActivity target = this.target;
    // Calling it twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBarTitle = null;
    target.ivAvatar = null;
    target.etNickname = null;
    target.rgSex = null;
    target.clNativeLand = null;
    target.tvNativeLand = null;
    target.etInviteCode = null;
    target.btnConfirm = null;

    // The listeners hold the activity, so they are detached before the view references are
    // dropped.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    clNativeLandView.setOnClickListener(null);
    clNativeLandView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
