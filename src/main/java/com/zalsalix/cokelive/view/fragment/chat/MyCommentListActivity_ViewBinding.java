/*
 * Wires a MyCommentListActivity's views to its fields and sends clicks on the top-bar left icon
 * and the send text to the activity's onClick(View). The constructor looks up each view by id
 * under source and fails at once if one is missing or has the wrong type. The two clickable views
 * are kept in fields so that unbind can remove their listeners. unbind must run at most once.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCommentListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private MyCommentListActivity target;

  /**
   * Kept so unbind can still reach the view after the activity's field has been nulled.
   */
  private View topBarLeftView;

  private View sendView;

  @UiThread
  public MyCommentListActivity_ViewBinding(final MyCommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so a layout without this view fails
    // at bind time. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onClick'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    topBarLeftView = view;
    // Each click is debounced before the clicked view is passed to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.rvAnnouncement = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'rvAnnouncement'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Bound as a plain View, so unlike the others there is no type cast to fail.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.rvAnnouncement = null;
    target.refresh = null;
    target.etComment = null;
    target.vBottom = null;
    target.tvSend = null;

    // The saved references are used here because the activity's fields were already cleared above.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
