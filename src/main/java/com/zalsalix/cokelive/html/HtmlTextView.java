/*
 * Provides a TextView that renders HTML strings. Each setHtml call converts the markup with
 * HHtml.fromHtml and passes a new HtmlGetter bound to this view. That getter loads remote images
 * and later refreshes this view's text. It also has dp and sp to pixel helpers that round to the
 * nearest pixel.
 */
package com.zalsalix.cokelive.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalsalix.cokelive.html.core.HHtml;
import com.zalsalix.cokelive.html.core.HtmlGetter;
import com.zalsalix.cokelive.html.interfase.IHtmlTagHandle;

@SuppressLint("AppCompatCustomView")
public class HtmlTextView extends TextView {

  /**
   * No method here assigns this, so every fromHtml call below receives null as the tag handler.
   */
  private IHtmlTagHandle mTagHandle = null;

  public HtmlTextView(Context context) {
    super(context);
    initViews(context);
  }

  public HtmlTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
  }

  /**
   * Adds 0.5 before truncating, so the result is rounded to the nearest pixel. At density 2.75,
   * 17dp is 46.75 + 0.5 = 47.25, which gives 47px.
   */
  public int dip2px(float dpValue) {
    return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
  }

  /**
   * Uses the same rounding with scaledDensity, which also follows the user's font-size setting.
   */
  public int sp2px(float spValue) {
    return (int) (spValue * getResources().getDisplayMetrics().scaledDensity + 0.5f);
  }

  public void setHtml(String html) {
    // A fresh getter is created on every call and holds this view, so images that finish loading
    // later refresh this view's text.
    this.setText(HHtml.fromHtml(html, new HtmlGetter(this), mTagHandle));
  }

  /**
   * As setHtml(String), with dp as the images' height in place of the default 17dp.
   */
  public void setHtml(String html, int dp) {
    this.setText(HHtml.fromHtml(html, new HtmlGetter(this, dp), mTagHandle));
  }
}
