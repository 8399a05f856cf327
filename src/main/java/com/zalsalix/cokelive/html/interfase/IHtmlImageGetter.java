package com.zalsalix.cokelive.html.interfase;

import android.graphics.drawable.Drawable;

/**
 * 为 HTML 中的 img 标签提供图片
 */
public interface IHtmlImageGetter {

    /**
     * @param source img 标签的 src
     * @return 图片，可先返回空白的 Drawable，加载完成后再填充
     */
    Drawable getDrawable(String source);
}
