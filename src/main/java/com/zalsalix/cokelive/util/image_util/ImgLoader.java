/*
 * Wraps Glide in static helpers that load an image from a file, URL string or resource id into an
 * ImageView, or hand a loaded Drawable to a callback. Every helper shares one RequestManager,
 * builds its own RequestOptions and starts the request with into(), so each call returns before
 * the image arrives. All helpers except loadResource ask for DiskCacheStrategy.ALL. The ImageView
 * helpers differ in decoded type (Drawable or Bitmap), placeholder or error resource, and centre
 * cropping.
 */
package com.zalsalix.cokelive.util.image_util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.transform.BlurTransformation;

import java.io.File;

public class ImgLoader {

    public interface DrawableCallback {
        void onDrawableLoaded(Drawable drawable);
    }

    /**
     * Built once when the class first loads, so Utils.getApp() must already return the application
     * by then; being bound to the application context, these requests follow the application
     * lifecycle rather than any Activity's.
     */
    private static RequestManager requestManager = Glide.with(Utils.getApp());

    static {
        new BlurTransformation();
    }

    // 完整加载图片
    public static void loadFile(File file, ImageView imageView) {
        // ALL keeps both the downloaded source and the resized result on disk, so a later load of
        // the same file at the same size can skip decoding.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        requestManager.asDrawable()
                .load(file)
                .apply(options)
                .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        // Unlike the variants below, no placeholder, error image or cropping is requested.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        requestManager.asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageWithFallback(String url, ImageView imageView, @DrawableRes int fallbackResId) {
        // The fallbackResId becomes the placeholder shown while the load runs; no error image is
        // set, and centerCrop scales the result to fill the view, cutting off the overflow.
        RequestOptions options = new RequestOptions()
                .placeholder(fallbackResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .centerCrop();
        
        requestManager.asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadCenterCroppedImage(String url, ImageView imageView) {
        RequestOptions options = 
                new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .centerCrop();
                        
        requestManager.asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadEmptySearchImage(String url, ImageView imageView) {
        // The empty-search mipmap is shown only while the load is in progress.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_empty_search)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        requestManager.asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadPlaceholderImage(String url, ImageView imageView, @DrawableRes int placeholderResId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        requestManager.asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadAvatar(String url, ImageView imageView) {
        // Delegates with the default avatar mipmap as placeholder, so the settings match
        // loadPlaceholderImage exactly.
        loadPlaceholderImage(url, imageView, R.mipmap.ic_def_avatar);
    }


    public static void loadBitmap(String imageUrl, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // asBitmap makes Glide decode to a Bitmap instead of a Drawable, so an animated source is
        // shown as a single still frame.
        requestManager.asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadResourceBitmap(@DrawableRes @RawRes int resourceId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        
        requestManager.asBitmap()
                .load(resourceId)
                .apply(options)
                .into(imageView);
    }

    /**
     * The only helper that applies no options, so Glide's default disk cache strategy is used.
     */
    public static void loadResource(int resourceId, ImageView imageView) {
        requestManager.asDrawable()
                .load(resourceId)
                .into(imageView);
    }

    public static void loadDrawable(String imgUrl, DrawableCallback drawableCallback) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The untyped load() yields a Drawable request to match the CustomTarget below, whose
        // no-argument constructor requests the image at its original size instead of a view's
        // size.
        requestManager.load(imgUrl)
                .apply(options)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // A null callback is accepted; the loaded drawable is then simply dropped.
                        if (drawableCallback != null) {
                            drawableCallback.onDrawableLoaded(resource);
                        }
                    }


                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        
                    }
                });
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, @DrawableRes int placeholderResId) {
        // The resource is set as the error image, so it appears only when the load fails, not
        // while it runs.
        RequestOptions options = new RequestOptions()
                .error(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        
        requestManager.asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadResourceWithFallback(@DrawableRes @RawRes int resourceId, ImageView imageView, @DrawableRes int errorResId) {
        // If resourceId cannot be loaded, errorResId is shown in its place.
        RequestOptions options = new RequestOptions()
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        requestManager.asDrawable()
                .load(resourceId)
                .apply(options)
                .into(imageView);
    }
}
