/*
 * Binds MergeActivity's layout into the activity. It fills the two card containers and their name,
 * avatar and id views, and sends taps on both cards and on the merge button to the activity's
 * onClick. Every lookup is required, so a missing id fails at construction. unbind clears the
 * fields and listeners and may run only once.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class MergeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, and that null is how a repeated unbind is detected.
   */
  private MergeActivity target;

  private View llThirdView;

  private View llPhoneView;

  /**
   * Kept only so unbind can remove its listener. The activity has no field for this button, so the
   * view is never cast.
   */
  private View btMergeView;

  @UiThread
  public MergeActivity_ViewBinding(final MergeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_third, "field 'llThird' and method 'onClick'");
    target.llThird = Utils.castView(view, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    llThirdView = view;
    // The same kind of debounced listener is set on all three views, and onClick tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.ivAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar2, "field 'ivAvatar2'", ImageView.class);
    target.tvId2 = Utils.findRequiredViewAsType(source, R.id.tv_id2, "field 'tvId2'", TextView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.bt_merge, "method 'onClick'");
    btMergeView = view;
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
    MergeActivity target = this.target;
    // Throws on a second call rather than touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llThird = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvId = null;
    target.llPhone = null;
    target.tvName2 = null;
    target.ivAvatar2 = null;
    target.tvId2 = null;

    // Clearing each listener releases the activity reference captured by its anonymous class.
    llThirdView.setOnClickListener(null);
    llThirdView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    btMergeView.setOnClickListener(null);
    btMergeView = null;
  }
}
