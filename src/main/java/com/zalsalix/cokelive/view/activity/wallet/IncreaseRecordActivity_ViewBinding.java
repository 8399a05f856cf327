/*
 * Binds the transfer-history screen's views into IncreaseRecordActivity and sends clicks on the
 * back button and the transfer button to its onViewClicked. The constructor resolves each required
 * id, stores the views and attaches one shared debouncing listener. unbind nulls the fields,
 * detaches the listener and throws if called again.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class IncreaseRecordActivity_ViewBinding implements Unbinder {
  private IncreaseRecordActivity target;

  /**
   * References to the two clickable views that outlive the activity's fields, so unbind can detach
   * their listener.
   */
  private View[] clickViews;

  @UiThread
  public IncreaseRecordActivity_ViewBinding(final IncreaseRecordActivity target, View source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The record list gets no click listener here; the activity sets up its adapter and paging.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.btnIncrease = Utils.findRequiredViewAsType(source, R.id.btn_increase, "field 'btnIncrease' and method 'onViewClicked'", TextView.class);
    // Must match the ids in IncreaseRecordActivity.onViewClicked, which handles only these two.
    clickViews = new View[]{target.ivTopBarLeft, target.btnIncrease};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseRecordActivity target = this.target;
    // Because target is nulled before clearing, a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvBalance = null;
    target.rvRecord = null;
    target.btnIncrease = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
