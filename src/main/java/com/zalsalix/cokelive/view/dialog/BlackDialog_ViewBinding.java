/*
 * Binder for BlackDialog. It stores the action and cancel views in the dialog's fields and
 * attaches one shared debouncing listener that routes both to onClick. unbind nulls the fields,
 * removes the listener from the saved views and throws if called twice.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class BlackDialog_ViewBinding implements Unbinder {
  private BlackDialog target;

  private View[] clickViews;

  @UiThread
  public BlackDialog_ViewBinding(final BlackDialog target, View source) {
    this.target = target;

    // A single listener instance serves both views. Debouncing suppresses rapid repeat taps, so
    // the listener is not sent the same change twice.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack' and method 'onClick'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'", TextView.class);
    // Saved so unbind can detach the listener from these same views.
    clickViews = new View[]{target.tvBlack, target.tvCancel};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlack = null;
    target.tvCancel = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
