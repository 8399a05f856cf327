/*
 * Supplies images for HTML text in a TextView. Each image starts as an empty placeholder and is
 * filled in when ImgLoader delivers it, shrunk to fit the view's inner width.
 */
package com.zalsalix.cokelive.util.html;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalsalix.cokelive.util.image_util.ImgLoader;

/**
 * Html.ImageGetter：异步加载网络图片，宽度超过 TextView 时按比例缩到 TextView 的宽度
 */
public class URLImageParser implements Html.ImageGetter {

    private final TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Empty at first and filled when the load finishes, so the text can be laid out at once.
        final LevelListDrawable levelList = new LevelListDrawable();
        // An empty source gets a placeholder that stays empty, since no load is started for it.
        if (TextUtils.isEmpty(source)) return levelList;
        ImgLoader.loadDrawable(source, drawable -> {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            if (width <= 0 || height <= 0) return;
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            // maxWidth is 0 or less before layout, so no scaling happens then. Example: a 1600x900
            // image in a maxWidth of 1040 becomes 1040x585 (900*1040/1600, integer math).
            if (maxWidth > 0 && width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            drawable.setBounds(0, 0, width, height);
            // Level 1 is both the min and the max of this entry, and setLevel(1) selects it so the
            // loaded drawable is drawn.
            levelList.addLevel(1, 1, drawable);
            levelList.setBounds(0, 0, width, height);
            levelList.setLevel(1);
            // Setting the same text again re-measures the image spans with the new bounds.
            textView.setText(textView.getText());
        });
        return levelList;
    }
}
