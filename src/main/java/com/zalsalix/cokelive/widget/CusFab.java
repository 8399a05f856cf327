/*
 * On every onDraw, draws a label over the image button's normal content, centred horizontally and
 * vertically on its glyph box. The setters change the label, its colour or its pixel size, then
 * redraw.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Round action button that draws a short label in its centre.
 */
public class CusFab extends AppCompatImageButton {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public CusFab(Context context) {
        this(context, null);
    }

    public CusFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default size is 12sp, converted to pixels with the scaled density.
        textPaint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12);
    }

    public void setText(String text) {
        // A null label is stored as empty, so onDraw always has a string to draw.
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Size of the label in pixels.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Example: ascent -30 and descent 8 put the baseline 11 pixels below the centre, which
        // places the middle of the glyphs on the centre line.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
