/*
 * Glide listener that, once a bitmap arrives, resizes its imageView to keep the bitmap's aspect
 * ratio at the view's current width, switching it to FIT_CENTER with adjusted bounds. Both
 * callbacks return false so Glide still sets the image on its target.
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

public class FitXListener implements RequestListener<Bitmap> {

    ImageView imageView;

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
        if (imageView == null) {
            return false;
        }
        if (imageView.getScaleType() != ImageView.ScaleType.FIT_CENTER) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        if (!imageView.getAdjustViewBounds()) {
            imageView.setAdjustViewBounds(true);
        }

        //1.调整imageView的大小
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // If the view is not laid out yet its width is 0, and the height below becomes 0 too.
        int width = imageView.getWidth();
        float ratio = width / (float) bitmap.getWidth();
        // Example: view 1080 wide, bitmap 540x300 gives ratio 2.0 and height 600; the cast
        // truncates any fraction.
        int height = (int) (ratio * bitmap.getHeight());
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        //2.设置 maxheight maxwidth
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(height);

        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
        return false;
    }
}
