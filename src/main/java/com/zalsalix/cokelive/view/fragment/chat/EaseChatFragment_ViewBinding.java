/*
 * Binds six views of the chat fragment's layout into its fields and sends clicks on the back icon,
 * the attention text and the send text to the fragment's onViewClicked; unbind reverses both. The
 * constructor runs on the UI thread once the fragment's view exists. unbind may run only once,
 * because a second call finds target null and throws.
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

public class EaseChatFragment_ViewBinding implements Unbinder {
  private EaseChatFragment target;

  private View[] clickViews;

  @UiThread
  public EaseChatFragment_ViewBinding(final EaseChatFragment target, View source) {
    this.target = target;

    // One debouncing listener is shared by all three clickable views, so onViewClicked tells them
    // apart by the view it receives.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Each lookup fails with its description string when the id is absent or the view has another
    // type, instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAtten = Utils.findRequiredViewAsType(source, R.id.tv_atten, "field 'tvAtten' and method 'onViewClicked'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'", TextView.class);
    // The clickable views are kept so unbind can detach the listener from exactly these views.
    clickViews = new View[]{target.ivBack, target.tvAtten, target.tvSend};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    EaseChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvAtten = null;
    target.rvMessage = null;
    target.etMessage = null;
    target.tvSend = null;

    // Clearing the listeners means the views no longer hold the anonymous listener, which refers
    // to the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
