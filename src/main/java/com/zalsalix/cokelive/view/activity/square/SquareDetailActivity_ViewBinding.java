/*
 * Binds the post detail screen's views into SquareDetailActivity's fields and sends clicks on
 * eight of them to its onViewClicked; unbind reverses both. The constructor resolves every
 * required id in the source tree, stores each view on the activity, then puts one shared
 * debouncing listener on the clickable views. clickViews keeps its own references to those views
 * so unbind can still detach the listener after the activity's fields are nulled. A binding may be
 * unbound once; a second unbind throws.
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

public class SquareDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; null here means the bindings were
   * already cleared.
   */
  private SquareDetailActivity target;

  /**
   * Same objects as the activity's clickable fields, held here because unbind nulls those fields
   * before detaching listeners.
   */
  private View[] clickViews;

  @UiThread
  public SquareDetailActivity_ViewBinding(final SquareDetailActivity target, View source) {
    this.target = target;

    // A single listener serves all eight views, so onViewClicked must tell them apart by view id;
    // it also debounces repeated clicks.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Each lookup throws with the quoted description if the id is absent from the layout or the
    // view is not of the given class, so a layout mismatch fails here rather than as a later null
    // field.
    target.ivTopBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'", ImageView.class);
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImgList = Utils.findRequiredViewAsType(source, R.id.rv_img_list, "field 'rvImgList'", RecyclerView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'", TextView.class);
    // Must list exactly the views whose descriptions mention onViewClicked; a view left out keeps
    // its field but never reports clicks. Text views such as tvName and the two lists get no
    // listener.
    clickViews = new View[]{target.ivTopBarLeft, target.ivAvatar, target.tvAttention, target.tvChat, target.tvDelete, target.ivVideo, target.tvLike, target.tvSend};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any clearing makes a repeated
    // unbind hit the exception instead of running on a released activity.
    SquareDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAttention = null;
    target.tvChat = null;
    target.tvDelete = null;
    target.tvContent = null;
    target.rvImgList = null;
    target.ivVideo = null;
    target.tvLike = null;
    target.rvComment = null;
    target.etComment = null;
    target.tvSend = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
