/*
 * HHtml adapts this to Html.TagHandler, which is called at each unknown tag's start and end.
 */
package com.zalsalix.cokelive.html.interfase;

import android.text.Editable;

import org.xml.sax.XMLReader;

/**
 * 处理 HTML 中系统不认识的标签
 */
public interface IHtmlTagHandle {

    void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader);
}
