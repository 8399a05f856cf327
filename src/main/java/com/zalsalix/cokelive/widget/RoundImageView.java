/*
 * Draws an image view clipped to a rounded rectangle the size of its measured bounds. The corner
 * radius is read once from the first RoundImageView styleable attribute and defaults to 0, which
 * gives square corners. Each draw rebuilds the clip path before the normal drawing runs.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalsalix.cokelive.R;

public class RoundImageView extends AppCompatImageView {
    private Path path;
    private float cornerRadius;
    private RectF rect;

    public RoundImageView(Context context) {
        // Both shorter constructors delegate to the three-argument one, so the radius is always
        // read and initShape always runs.
        this(context, null);
    }


    private void initShape() {
        path = new Path();
        rect = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.left = 0;
        rect.top = 0;
        // The measured size is used, so a view that has not been measured yet gets an empty clip.
        rect.right = getMeasuredWidth();
        rect.bottom = getMeasuredHeight();
        // Start from an empty path so earlier frames' rectangles do not accumulate
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // Anti-aliasing and bitmap filtering soften the clipped edge. A new filter is created on
        // every draw.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The clip is applied before super.draw, so the background and the image are both cut to
        // the rounded shape.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // getDimensionPixelOffset truncates to whole pixels; 8.6 px becomes 8.
        cornerRadius = a.getDimensionPixelOffset(0, 0);
        a.recycle();
        initShape();
    }
}
