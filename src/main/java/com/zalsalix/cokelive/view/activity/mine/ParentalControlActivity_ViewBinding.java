/*
 * Binds the teen-mode screen's views to its ParentalControlActivity using ButterKnife. Seven
 * required views are looked up by ID and stored in the activity's fields. The back icon, confirm
 * button and rules link share one debouncing listener that calls onViewClicked. unbind nulls every
 * field and removes the listener from those three views. It throws if the binding was already
 * cleared.
 */
package com.zalsalix.cokelive.view.activity.mine;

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

public class ParentalControlActivity_ViewBinding implements Unbinder {
  private ParentalControlActivity target;

  /**
   * Records which views got the shared listener, so unbind detaches from exactly those.
   */
  private View[] clickViews;

  @UiThread
  public ParentalControlActivity_ViewBinding(final ParentalControlActivity target, View source) {
    this.target = target;

    // Every click is forwarded to onViewClicked, which switches on the view's ID.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Both PIN fields must be present in the layout even when the activity hides the confirmation
    // field, since the lookup is required.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'", TextView.class);
    // Must list only views whose IDs onViewClicked handles. Clicks on any other view would fall
    // through its switch.
    clickViews = new View[]{target.ivTopBarLeft, target.btnConfirm, target.tvRules};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentalControlActivity target = this.target;
    // Makes unbind single-use. The check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.tvStatus = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnConfirm = null;
    target.tvRules = null;

    // Detaching here stops clicks after teardown from reaching the activity with null fields.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
