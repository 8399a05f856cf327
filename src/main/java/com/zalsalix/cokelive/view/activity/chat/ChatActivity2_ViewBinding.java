/*
 * Binds the fl_chat container into ChatActivity2 and fails at construction if the layout lacks it.
 * unbind clears the field and throws on a second call, because the first call nulls target.
 */
package com.zalsalix.cokelive.view.activity.chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class ChatActivity2_ViewBinding implements Unbinder {
  private ChatActivity2 target;

  @UiThread
  public ChatActivity2_ViewBinding(ChatActivity2 target, View source) {
    this.target = target;

    target.flChat = Utils.findRequiredViewAsType(source, R.id.fl_chat, "field 'flChat'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChat = null;
  }
}
