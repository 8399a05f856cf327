/*
 * Butter Knife binding that finds the required tv_content view in the inflated layout and stores
 * it in the dialog's tvContent field. unbind clears that field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class RankIntroDialog_ViewBinding implements Unbinder {
  private RankIntroDialog target;

  @UiThread
  public RankIntroDialog_ViewBinding(RankIntroDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankIntroDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
