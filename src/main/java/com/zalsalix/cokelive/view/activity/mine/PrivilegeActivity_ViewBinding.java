/*
 * Binds PrivilegeActivity's fields to views looked up by id in the source tree. Taps on the back
 * arrow and on the how-to-upgrade text are forwarded to onViewClicked. unbind later nulls those
 * fields and detaches both listeners, so it must follow construction exactly once.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.RoundImageView;

public class PrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; nulled once unbind has run, which is how a second unbind is detected.
   */
  private PrivilegeActivity t;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivTopBarLeftView;

  private View tvHowToUpgradeView;

  @UiThread
  public PrivilegeActivity_ViewBinding(final PrivilegeActivity t, View source) {
    this.t = t;

    View view;
    // The description string goes into the error if the id is missing from the layout, so an
    // absent required view stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    t.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    ivTopBarLeftView = view;
    // The debouncing listener drops taps that follow too quickly after a handled one. It passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    t.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    t.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    t.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    t.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    t.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_how_to_upgrade, "field 'tvHowToUpgrade' and method 'onViewClicked'");
    t.tvHowToUpgrade = Utils.castView(view, R.id.tv_how_to_upgrade, "field 'tvHowToUpgrade'", TextView.class);
    tvHowToUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        t.onViewClicked(v);
      }
    });
    t.sbLevel = Utils.findRequiredViewAsType(source, R.id.sb_level, "field 'sbLevel'", SeekBar.class);
    t.tvDiff = Utils.findRequiredViewAsType(source, R.id.tv_diff, "field 'tvDiff'", TextView.class);
    t.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    t.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    t.tvEntryEffects = Utils.findRequiredViewAsType(source, R.id.tv_entry_effects, "field 'tvEntryEffects'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeActivity t = this.t;
    // A second unbind throws here instead of silently doing nothing.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    t.ivTopBarLeft = null;
    t.tvTopBarTitle = null;
    t.rvPrivilege = null;
    t.ivAvatar = null;
    t.tvNickname = null;
    t.tvCurrentLevel = null;
    t.tvHowToUpgrade = null;
    t.sbLevel = null;
    t.tvDiff = null;
    t.tvLevel = null;
    t.tvIcon = null;
    t.tvEntryEffects = null;

    // Listeners are cleared after the fields so the views no longer reach back to the activity
    // through the anonymous listener.
    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
    tvHowToUpgradeView.setOnClickListener(null);
    tvHowToUpgradeView = null;

    this.t = null;
  }
}
