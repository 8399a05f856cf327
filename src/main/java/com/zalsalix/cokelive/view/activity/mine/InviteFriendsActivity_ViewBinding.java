/*
 * Binds the invite-friends screen's views to its InviteFriendsActivity using ButterKnife. Each
 * required view is looked up by ID, cast to its declared type and stored in the activity's field.
 * The back icon, copy button and QR-code button share one debouncing listener that calls
 * onViewClicked. unbind clears all six fields, detaches the listener from the three clickable
 * views, and throws if called twice.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  /**
   * Holds exactly the views that received the listener, so unbind can detach from the same set.
   */
  private View[] clickViews;

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    // The single listener forwards every click to onViewClicked, which tells the views apart by
    // ID.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'", TextView.class);
    target.btnQrCode = Utils.findRequiredViewAsType(source, R.id.btn_qr_code, "field 'btnQrCode' and method 'onViewClicked'", TextView.class);
    // Each of these three lookups matches a case in onViewClicked; a clickable view added here
    // needs a case there too.
    clickViews = new View[]{target.ivTopBarLeft, target.btnCopy, target.btnQrCode};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Guards against a second unbind, which would otherwise operate on already-nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvCode = null;
    target.tvUrl = null;
    target.btnCopy = null;
    target.btnQrCode = null;

    // Removing the listeners keeps a late click from calling into an activity whose fields were
    // just nulled.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
