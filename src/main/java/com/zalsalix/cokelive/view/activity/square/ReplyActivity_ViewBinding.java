/*
 * Binds the reply screen's views to its ReplyActivity using ButterKnife. Eleven display and input
 * views are looked up by ID and stored in the activity's fields. Four more views are used only as
 * click targets, each with its own debouncing listener forwarding to onClick. The activity holds
 * no field for those four, so the binding keeps them itself. unbind clears the fields, detaches
 * the four listeners and drops the binding's references. Calling unbind twice throws.
 */
package com.zalsalix.cokelive.view.activity.square;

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
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  /**
   * This and the next three fields are the only references to the click-only views. Without them
   * unbind could not remove their listeners.
   */
  private View llCloseView;

  private View llLikeView;

  private View tvSendView;

  private View ivRefreshView;

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    // Reused for each click-only lookup below. It is reassigned before each listener is attached.
    View view;
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivLike2 = Utils.findRequiredViewAsType(source, R.id.iv_like2, "field 'ivLike2'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // The bottom bar is looked up as the custom EasyConstraintLayout, so the layout must declare
    // that type at this ID for the cast to succeed.
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", EasyConstraintLayout.class);
    // The description names only the method because no activity field receives this view. It
    // appears in the exception if the ID is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onClick'");
    llCloseView = view;
    // Each click view gets a separate listener instance, and all of them call the same onClick.
    // The activity tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh icon follows the same pattern, so it also needs a matching ID case in onClick.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    // Single-use guard: a second call throws before touching the now-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity's fields stop pointing at the views after teardown.
    target.rvReply = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvLike = null;
    target.ivLike = null;
    target.ivLike2 = null;
    target.etComment = null;
    target.vBottom = null;

    // Each listener is removed before its reference is dropped, so a pending click cannot reach
    // the activity after unbinding.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
