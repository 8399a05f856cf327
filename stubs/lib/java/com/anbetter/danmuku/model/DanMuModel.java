// Stand-in for DanMu's DanMuModel: one danmaku item (avatar, text and text background, with their sizes and margins).
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DanMuModel {
    public static final int RIGHT_TO_LEFT = 1;
    public static final int LEFT_TO_RIGHT = 2;
    /** Priorities: SYSTEM items go ahead of NORMAL ones waiting for a free lane. */
    public static final int SYSTEM = 100;
    public static final int NORMAL = 50;

    /** Outer margin before the item. */
    public int marginLeft;
    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;
    public CharSequence text;
    public float textSize;
    public int textColor;
    /** Gap between the avatar and the text. */
    public int textMarginLeft;
    public Drawable textBackground;
    /** Where the text background starts, from the avatar's left edge. */
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    private int displayType = RIGHT_TO_LEFT;
    private int priority = NORMAL;
    private int width;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** Smallest width of the item; a wider content widens it. */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
