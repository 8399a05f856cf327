/*
 * Binds the feedback screen's views to its FeedbackActivity using ButterKnife. The constructor
 * looks up each required view by ID and assigns it to the matching activity field. The back icon
 * and submit button then share one debouncing listener that forwards clicks to onViewClicked.
 * unbind reverses this: it clears the fields and detaches the listeners, and it may be called only
 * once.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null then marks the binding as already cleared.
   */
  private FeedbackActivity target;

  private View[] clickViews;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // One listener instance serves every clickable view, so all clicks funnel into the single
    // onViewClicked switch.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'", TextView.class);
    // Built only after the lookups above, so every element is a non-null view. unbind reuses the
    // same array to detach the listener.
    clickViews = new View[]{target.ivTopBarLeft, target.btnSubmit};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.etContent = null;
    target.etContact = null;
    target.btnSubmit = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
