/*
 * Connects SetActivity's fields to the settings layout by finding each view by id and casting it
 * to the field's type. Taps on seven views (back arrow, blacklist, message notification,
 * clear-cache row, delete account, parental control and logout) go to onViewClicked. The clickable
 * views are also kept in private fields so unbind can detach their listeners. unbind nulls every
 * bound field, clears the listeners and drops the activity, and may be called only once.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; cleared at the end of unbind, which also marks the binding as spent.
   */
  private SetActivity t;

  /**
   * This and the following six view fields exist only so unbind can remove the listeners set in
   * the constructor.
   */
  private View ivTopBarLeftView;

  private View tvBlacklistView;

  private View tvMsgNotificationView;

  private View rlClearCacheView;

  private View tvDeleteAccountView;

  private View tvParentalControlView;

  private View btnLogoutView;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity t, View source) {
    this.t = t;

    View view;
    // Throws with this description if the id is absent from the layout, so every listed view must
    // exist in activity_set.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    t.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // Every clickable view shares the same target method, and onViewClickedBody tells them apart
    // by view id. A new clickable row therefore needs both a binding here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    t.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_blacklist, "field 'tvBlacklist' and method 'onViewClicked'");
    t.tvBlacklist = Utils.castView(view, R.id.tv_blacklist, "field 'tvBlacklist'", TextView.class);
    tvBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_notification, "field 'tvMsgNotification' and method 'onViewClicked'");
    t.tvMsgNotification = Utils.castView(view, R.id.tv_msg_notification, "field 'tvMsgNotification'", TextView.class);
    tvMsgNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    // The whole row, not the size label, takes clear-cache taps; tvCache below is bound for
    // display only.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    t.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    t.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'tvDeleteAccount' and method 'onViewClicked'");
    t.tvDeleteAccount = Utils.castView(view, R.id.tv_delete_account, "field 'tvDeleteAccount'", TextView.class);
    tvDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parental_control, "field 'tvParentalControl' and method 'onViewClicked'");
    t.tvParentalControl = Utils.castView(view, R.id.tv_parental_control, "field 'tvParentalControl'", TextView.class);
    tvParentalControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    t.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    // These three labels are bound only for text updates and get no listener.
    t.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    t.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    t.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity t = this.t;
    if (t == null) {
      // Calling unbind twice reaches here, because this.t is nulled at the end of the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }

    t.ivTopBarLeft = null;
    t.tvTopBarTitle = null;
    t.tvBlacklist = null;
    t.tvMsgNotification = null;
    t.rlClearCache = null;
    t.tvCache = null;
    t.tvDeleteAccount = null;
    t.tvParentalControl = null;
    t.btnLogout = null;
    t.tvCopyright = null;
    t.tvVersion = null;
    t.tvProtocol = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    tvBlacklistView.setOnClickListener(null);
    tvBlacklistView = null;
    tvMsgNotificationView.setOnClickListener(null);
    tvMsgNotificationView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    tvDeleteAccountView.setOnClickListener(null);
    tvDeleteAccountView = null;
    tvParentalControlView.setOnClickListener(null);
    tvParentalControlView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;

    // Done last, so a failure part way through does not mark the binding as cleared.
    this.t = null;
  }
}
