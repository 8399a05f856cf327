/*
 * Finds the profile-edit screen's views in the layout, casts them and stores them in the
 * activity's fields. Six of them, from the top-bar icon and text to the avatar and the sex,
 * constellation and native-land rows, get a debouncing listener that sends taps to
 * onViewClicked(View). The clickable views are also kept in private fields so unbind can detach
 * their listeners. The nickname row, text fields and photo list are bound by type only.
 * Construction runs on the UI thread over an inflated layout; unbind may run only once.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; a second unbind call detects this and throws.
   */
  private EditUserInfoActivity target;

  /**
   * Copies of the six clickable views, kept so their listeners can still be removed after the
   * activity's fields are nulled.
   */
  private View ivTopBarLeftView;

  private View tvTopBarRightView;

  private View ivAvatarView;

  private View clSexView;

  private View clConstellationView;

  private View clNativeLandView;

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time when the id is missing; the description names the field and handler in
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // Each listener captures target. Quick repeated taps are debounced, so onViewClicked does not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    // The right top-bar text is also clickable and goes to the same handler, so onViewClicked must
    // branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_top_bar_right, "field 'tvTopBarRight' and method 'onViewClicked'");
    target.tvTopBarRight = Utils.castView(view, R.id.tv_top_bar_right, "field 'tvTopBarRight'", TextView.class);
    tvTopBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname row gets no listener, so it has no private copy here and unbind nulls only its
    // activity field.
    target.clNickname = Utils.findRequiredViewAsType(source, R.id.cl_nickname, "field 'clNickname'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_sex, "field 'clSex' and method 'onViewClicked'");
    target.clSex = Utils.castView(view, R.id.cl_sex, "field 'clSex'", RelativeLayout.class);
    clSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_constellation, "field 'clConstellation' and method 'onViewClicked'");
    target.clConstellation = Utils.castView(view, R.id.cl_constellation, "field 'clConstellation'", RelativeLayout.class);
    clConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_native_land, "field 'clNativeLand' and method 'onViewClicked'");
    target.clNativeLand = Utils.castView(view, R.id.cl_native_land, "field 'clNativeLand'", RelativeLayout.class);
    clNativeLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields, value texts and photo list have no click handling here.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvNativeLand = Utils.findRequiredViewAsType(source, R.id.tv_native_land, "field 'tvNativeLand'", TextView.class);
    target.etProfile = Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'etProfile'", EditText.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // Repeated unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvTopBarRight = null;
    target.ivAvatar = null;
    target.clNickname = null;
    target.clSex = null;
    target.clConstellation = null;
    target.clNativeLand = null;
    target.etNickname = null;
    target.tvSex = null;
    target.tvConstellation = null;
    target.tvNativeLand = null;
    target.etProfile = null;
    target.rvPhotos = null;

    // Removing the listeners releases the activity reference they captured, so the views no longer
    // keep the activity reachable.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    tvTopBarRightView.setOnClickListener(null);
    tvTopBarRightView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    clSexView.setOnClickListener(null);
    clSexView = null;
    clConstellationView.setOnClickListener(null);
    clConstellationView = null;
    clNativeLandView.setOnClickListener(null);
    clNativeLandView = null;
  }
}
