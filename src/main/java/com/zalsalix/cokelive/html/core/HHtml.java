/*
 * Turns an HTML string into a Spanned with the platform Html parser, bridging the project's image
 * and tag interfaces to the platform ones by method reference. It then copies the result into a
 * mutable builder and swaps every ImageSpan for an HtmlImageSpan over the same range.
 */
package com.zalsalix.cokelive.html.core;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.zalsalix.cokelive.html.interfase.IHtmlImageGetter;
import com.zalsalix.cokelive.html.interfase.IHtmlTagHandle;

/**
 * HTML 转富文本：系统 Html 解析，图片由 IHtmlImageGetter 提供，并与文字垂直居中（HtmlImageSpan）
 */
public class HHtml {

    private HHtml() {
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html, IHtmlImageGetter imageGetter, IHtmlTagHandle tagHandle) {
        Html.ImageGetter getter = imageGetter == null ? null : imageGetter::getDrawable;
        Html.TagHandler handler = tagHandle == null ? null : tagHandle::handleTag;
        // A null html parses as an empty string instead of failing.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, getter, handler);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (ImageSpan span : builder.getSpans(0, builder.length(), ImageSpan.class)) {
            // Positions are read before removal, since a removed span reports -1.
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);
            builder.setSpan(new HtmlImageSpan(span.getDrawable(), span.getSource()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
