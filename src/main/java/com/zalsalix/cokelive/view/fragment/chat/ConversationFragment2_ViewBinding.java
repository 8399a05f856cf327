/*
 * Connects ConversationFragment2's view fields to its layout. The constructor finds fl_error_item,
 * list and ll_empty in source, each required and cast to its field's type, and unbind clears those
 * fields again.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.hyphenate.easeui.widget.EaseConversationList;

public class ConversationFragment2_ViewBinding implements Unbinder {
  private ConversationFragment2 target;

  @UiThread
  public ConversationFragment2_ViewBinding(ConversationFragment2 target, View source) {
    this.target = target;

    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_error_item, "field 'errorItemContainer'", FrameLayout.class);
    target.conversationListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'conversationListView'", EaseConversationList.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment2 target = this.target;
    // target is nulled on the first unbind, so a second call throws; the fragment avoids this by
    // nulling its Unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorItemContainer = null;
    target.conversationListView = null;
    target.llEmpty = null;
  }
}
