/*
 * Glide listener that, once a bitmap arrives, sets its imageView's layout height so the bitmap
 * stretched with FIT_XY across the padded width keeps its aspect ratio. Returning false from both
 * callbacks lets Glide still set the image.
 */
package com.zalsalix.cokelive.util.image_util.listener;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FitXYListener implements RequestListener<Bitmap> {
    ImageView imageView;

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
        if (imageView == null) {
            return false;
        }
        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();

        // Only the content width inside horizontal padding is scaled against; for example, width
        // 720 with 20 padding per side gives 680, and a 340x200 bitmap gives ratio 2.0.
        float ratio = (imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight()) / (float) originWidth;
        // Vertical padding is added back around the scaled height: continuing the example, 400
        // plus top and bottom padding of 10 each gives 420.
        layoutParams.height = (int) Math.round(originHeight * ratio) + imageView.getPaddingTop() + imageView.getPaddingBottom();
        imageView.setLayoutParams(layoutParams);

        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
        return false;
    }
}
