/*
 * Binds the transfer screen's views into IncreaseActivity and sends clicks on the back button,
 * search button and confirm button to its onViewClicked. The constructor resolves each required
 * id, stores the view on the activity and attaches one shared debouncing listener to the three
 * clickable views. unbind nulls every field, detaches the listener and throws on a second call.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class IncreaseActivity_ViewBinding implements Unbinder {
  private IncreaseActivity target;

  /**
   * Holds the three clickable views on its own, because unbind nulls the activity's fields before
   * it removes their listeners.
   */
  private View[] clickViews;

  @UiThread
  public IncreaseActivity_ViewBinding(final IncreaseActivity target, View source) {
    this.target = target;

    // One listener for all three buttons; IncreaseActivity tells them apart by id in its switch.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Both edit fields and the nickname label get no listener; the activity reads or writes their
    // text directly.
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'", TextView.class);
    // Must match the ids handled in IncreaseActivity.onViewClicked; a button left out here keeps
    // its field but never reacts.
    clickViews = new View[]{target.ivTopBarLeft, target.tvSearch, target.btnConfirm};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseActivity target = this.target;
    // Nulling target before the clearing work makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvBalance = null;
    target.etUserId = null;
    target.tvSearch = null;
    target.tvNickname = null;
    target.etAmount = null;
    target.btnConfirm = null;

    // Runs after the fields are nulled and still works, because clickViews holds its own
    // references.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
