/*
 * Butter Knife binding for SexDialog. It finds the three entries, attaches one shared debouncing
 * listener that forwards to onClick, and detaches that listener again in unbind, which may run
 * only once.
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

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  private View[] clickViews;

  @UiThread
  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    // A single listener for all entries; the debouncing base class drops a repeat tap that arrives
    // before the previous one is handled.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy' and method 'onClick'", TextView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl' and method 'onClick'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'", TextView.class);
    // All three entries, cancel included, go to onClick, which tells them apart by view id.
    clickViews = new View[]{target.tvBoy, target.tvGirl, target.tvCancel};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SexDialog target = this.target;
    // A second call throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoy = null;
    target.tvGirl = null;
    target.tvCancel = null;

    // Detaches the listener so that taps no longer reach a dialog whose fields are now null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
