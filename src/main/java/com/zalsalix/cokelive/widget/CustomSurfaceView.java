/*
 * A SurfaceView that clips its drawing to a rounded rectangle covering the whole view. The corner
 * radius is read from XML attributes when the view is built.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.zalsalix.cokelive.R;

public class CustomSurfaceView extends SurfaceView {
    /**
     * Corner radius in whole pixels. A missing attribute gives 0, which clips to a plain
     * rectangle.
     */
    private float cornerRadius;


    public CustomSurfaceView(Context context) {
        this(context, null);
    }

    @Override
    public void draw(Canvas canvas) {
        // The path is rebuilt on every draw from the current width and height, so the clip follows
        // any resize.
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW);
        // Anti-aliasing and bitmap filtering are switched on for paints drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Intersects any clip already set by the parent with this rounded
        // rectangle.
        canvas.clipPath(path);
        // The clip must be set before the superclass draws, so that everything drawn for the view
        // stays inside the rounded shape.
        super.draw(canvas);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 0 is the first attribute in the CustomSurfaceView styleable. A fractional
        // dimension is truncated to whole pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSurfaceView);
        cornerRadius = typedArray.getDimensionPixelOffset(0, 0);
        typedArray.recycle();
    }
}
