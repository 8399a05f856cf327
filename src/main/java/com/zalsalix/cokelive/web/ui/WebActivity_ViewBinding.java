/*
 * Finds the web screen's top bar, back icon, title, progress bar and X5WebView in the activity's
 * layout and stores them in its fields. It also attaches a debouncing click listener that forwards
 * back-icon taps to onViewClicked. unbind clears the fields and the listener and may run only
 * once, because a second call throws.
 */
package com.zalsalix.cokelive.web.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.web.X5WebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View ivTopBarLeftView;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The top bar is bound as a plain View because the activity only changes its visibility.
    target.clTopBar = Utils.findRequiredView(source, R.id.cl_top_bar, "field 'clTopBar'");
    view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
    // The view is found once and cast separately, so the same instance can also receive the click
    // listener.
    target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
    // Kept so unbind can still detach the listener after the target's field has been cleared.
    ivTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // A missing id or a view that is not an X5WebView fails here with the description string.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTopBar = null;
    target.ivTopBarLeft = null;
    target.tvTopBarTitle = null;
    target.progressBar = null;
    target.webView = null;

    ivTopBarLeftView.setOnClickListener(null);
    ivTopBarLeftView = null;
  }
}
