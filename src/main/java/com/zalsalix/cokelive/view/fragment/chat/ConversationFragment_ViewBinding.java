/*
 * Binds ConversationFragment's view fields and click handling to a layout. The constructor finds
 * each required view by id in source, casts it to the field's type and assigns it into the
 * fragment. Three layouts also get a click listener that forwards the clicked view to the
 * fragment's onClick. unbind nulls every field, detaches those three listeners and refuses a
 * second call.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.RoundImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  /**
   * Held here, separately from the fragment field, so unbind can still remove the click listener
   * after the fragment's field is cleared.
   */
  private View clOfficialAssistantView;

  private View clSysMsgView;

  private View clCommentView;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first with findRequiredView and then cast, so
    // the same reference receives the listener.
    View view;
    target.rvChatOnline = Utils.findRequiredViewAsType(source, R.id.rv_chat_online, "field 'rvChatOnline'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_official_assistant, "field 'clOfficialAssistant' and method 'onClick'");
    target.clOfficialAssistant = Utils.castView(view, R.id.cl_official_assistant, "field 'clOfficialAssistant'", ConstraintLayout.class);
    clOfficialAssistantView = view;
    // DebouncingOnClickListener drops a click that follows one just handled in quick succession.
    // All three views call the same target.onClick and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sys_msg, "field 'clSysMsg' and method 'onClick'");
    target.clSysMsg = Utils.castView(view, R.id.cl_sys_msg, "field 'clSysMsg'", ConstraintLayout.class);
    clSysMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_comment, "field 'clComment' and method 'onClick'");
    target.clComment = Utils.castView(view, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    clCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The id iv_unread is bound as a TextView; the cast fails at bind time if the layout's view is
    // not a TextView.
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'tvUnread'", TextView.class);
    target.tvUnread1 = Utils.findRequiredViewAsType(source, R.id.iv_unread1, "field 'tvUnread1'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatOnline = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvContent2 = null;
    target.tvTime2 = null;
    target.clOfficialAssistant = null;
    target.clSysMsg = null;
    target.clComment = null;
    target.refresh = null;
    target.tvUnread = null;
    target.tvUnread1 = null;
    target.tvContent3 = null;

    // Listeners are detached through the views held by this binding, after the fragment's own
    // references are already cleared.
    clOfficialAssistantView.setOnClickListener(null);
    clOfficialAssistantView = null;
    clSysMsgView.setOnClickListener(null);
    clSysMsgView = null;
    clCommentView.setOnClickListener(null);
    clCommentView = null;
  }
}
