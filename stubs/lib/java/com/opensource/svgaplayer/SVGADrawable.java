// Stand-in for SVGAPlayer's SVGADrawable: draws a plain frame of an animation: the app's dynamic images and texts.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.widget.ImageView;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /** Set while the owning view is cleared; nothing is drawn then. */
    boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidateSelf();
    }

    SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.getVideoSize().getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.getVideoSize().getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared || getBounds().isEmpty()) {
            return;
        }
        float boxWidth = (float) videoItem.getVideoSize().getWidth();
        float boxHeight = (float) videoItem.getVideoSize().getHeight();
        float scaleX = getBounds().width() / boxWidth;
        float scaleY = getBounds().height() / boxHeight;
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            scaleX = scaleY = Math.max(scaleX, scaleY);
        } else if (scaleType != ImageView.ScaleType.FIT_XY) {
            scaleX = scaleY = Math.min(scaleX, scaleY);
        }
        canvas.save();
        canvas.translate(getBounds().left + (getBounds().width() - boxWidth * scaleX) / 2f,
                getBounds().top + (getBounds().height() - boxHeight * scaleY) / 2f);
        canvas.scale(scaleX, scaleY);
        // Dynamic images and texts sit in one row across the lower part of the view box.
        float rowHeight = boxHeight / 8f;
        float x = boxWidth / 10f;
        float centerY = boxHeight * 3f / 4f;
        for (Bitmap image : dynamicItem.dynamicImages.values()) {
            drawFitted(canvas, image, new RectF(x, centerY - rowHeight / 2f, x + rowHeight, centerY + rowHeight / 2f));
            x += rowHeight * 1.2f;
        }
        for (StaticLayout text : dynamicItem.dynamicTexts.values()) {
            canvas.save();
            canvas.translate(x, centerY - text.getHeight() / 2f);
            text.draw(canvas);
            canvas.restore();
            x += text.getWidth();
        }
        canvas.restore();
    }

    private void drawFitted(Canvas canvas, Bitmap bitmap, RectF box) {
        float scale = Math.min(box.width() / bitmap.getWidth(), box.height() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        RectF target = new RectF(box.centerX() - width / 2f, box.centerY() - height / 2f,
                box.centerX() + width / 2f, box.centerY() + height / 2f);
        canvas.drawBitmap(bitmap, null, target, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
