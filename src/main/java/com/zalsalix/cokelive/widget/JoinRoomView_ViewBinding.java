/*
 * Binds JoinRoomView's ivLevel and tvName to their views by id. unbind clears both fields, and a
 * second call to unbind throws IllegalStateException.
 */
package com.zalsalix.cokelive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class JoinRoomView_ViewBinding implements Unbinder {
  private JoinRoomView target;

  @UiThread
  public JoinRoomView_ViewBinding(JoinRoomView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given type.
    // The quoted field name appears in that error.
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be nulled first, so any later call hits the already-cleared
    // check.
    JoinRoomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLevel = null;
    target.tvName = null;
  }
}
