/*
 * Glide bitmap transformation that shrinks the source by an integer sampling factor and then blurs
 * it with FastBlur at a fixed radius. The shrink cuts the pixels the blur must process and the
 * output is the smaller bitmap; Glide scales it when displayed. The disk cache key, equals and
 * hashCode all depend only on radius and sampling, so two instances with the same values share
 * cached results.
 */
package com.zalsalix.cokelive.util.image_util.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public class BlurTransformation extends BitmapTransformation {

    private static final String  VERSION = "BlurTransformation.1";
    /**
     * Defaults used by the no-argument constructor: radius 25 with no downscaling.
     */
    private static       int     defaultRadius = 25;
    private static       int     defaultSampling = 1;
    private              int     radius;
    private              int     sampling;


    public BlurTransformation() {
        this(defaultRadius, defaultSampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int speific_width, int speific_height) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Sampling must be nonzero, since integer division by 0 throws; for example, 1000x600 with
        // sampling 4 gives a 250x150 bitmap.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the full source into the smaller bitmap, and
        // FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return FastBlur.blur(bitmap, radius, true);
    }

    public BlurTransformation(int radius, int sampling) {
        super();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // With the defaults the bytes hashed are those of "BlurTransformation.1251", the version
        // string followed by radius 25 and sampling 1.
        messageDigest.update((VERSION + radius + sampling).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For radius 25 and sampling 1 this is the version's hash plus 25000 plus 10, consistent
        // with equals comparing the same two fields.
        return VERSION.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

}
