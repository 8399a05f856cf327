/*
 * Attaches ConvertDialog's input field and its two buttons to the dialog, and routes both button
 * taps through one debouncing listener to onClick. A lookup fails with an IllegalStateException
 * naming the field when the layout lacks that view. unbind may run only once.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class ConvertDialog_ViewBinding implements Unbinder {
  private ConvertDialog target;

  private View[] clickViews;

  @UiThread
  public ConvertDialog_ViewBinding(final ConvertDialog target, View source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'", TextView.class);
    // The input field is left out here because it is only read, never clicked.
    clickViews = new View[]{target.tvCancel, target.tvConfirm};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertDialog target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners drops the references from the views back to the dialog.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
