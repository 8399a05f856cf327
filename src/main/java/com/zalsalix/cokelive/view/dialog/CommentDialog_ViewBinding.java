/*
 * Finds CommentDialog's copy, reply and delete texts and sends taps on all three through one
 * DebouncingOnClickListener to onClick. A lookup fails with an IllegalStateException naming the
 * field if the layout lacks that view. The delete view is bound and clickable even when initView
 * hides it. unbind clears the fields and listeners and may run only once.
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

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View[] clickViews;

  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply' and method 'onClick'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'", TextView.class);
    // Kept as an array so unbind can still reach the views after the dialog's fields are nulled.
    clickViews = new View[]{target.tvCopy, target.tvReply, target.tvDelete};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialog target = this.target;
    // Target is cleared on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCopy = null;
    target.tvReply = null;
    target.tvDelete = null;

    // Removes the listener so the views stop referencing the dialog.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
