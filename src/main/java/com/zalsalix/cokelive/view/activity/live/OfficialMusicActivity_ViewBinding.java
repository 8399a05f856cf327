/*
 * Binds OfficialMusicActivity's top bar, search field, confirm text and music list into its
 * fields, and wires the back image and confirm text to onViewClicked, which tells them apart by
 * id. Every lookup is required, so a layout missing any of these ids fails in the constructor.
 * unbind clears the fields and both listeners, and throws if it runs a second time.
 */
package com.zalsalix.cokelive.view.activity.live;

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

public class OfficialMusicActivity_ViewBinding implements Unbinder {
  private OfficialMusicActivity target;

  /**
   * Kept only so unbind can detach the listener on this clickable view, as with confirmView.
   */
  private View topBarLeftView;

  private View confirmView;

  @UiThread
  public OfficialMusicActivity_ViewBinding(final OfficialMusicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    // No listener is set on the search field here; the activity sets its own editor-action
    // listener.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialMusicActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.etSearch = null;
    target.tvConfirm = null;
    target.rvMusic = null;

    // The listeners capture target, so they are cleared along with the saved views.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
