/*
 * A subclass of Glide's RequestOptions in which each overridden setter calls the superclass
 * version and returns the result as GlideOptions. That way, chained calls keep the GlideOptions
 * type and can reach subclass-specific methods. No state is added: every option value lives in the
 * RequestOptions base. GlideRequests depends on this type, because it wraps any other
 * RequestOptions into a GlideOptions when options are set.
 */
package com.zalsalix.cokelive.base;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return GlideOptions.
 */
@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {

  /**
   * Returns this rather than casting the base result, because locking acts on this object itself.
   */
  @Override
  @NonNull
  public GlideOptions lock() {
    super.lock();
    return this;
  }

  /**
   * The cast holds because the base methods return either this object or a clone of it, and a
   * clone of a GlideOptions is a GlideOptions.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @CheckResult
  @Override
  @NonNull
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  /**
   * Object cloning keeps the runtime class, so the copy is a GlideOptions and the cast succeeds.
   */
  @Override
  @CheckResult
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions onlyRetrieveFromCache(boolean value) {
    return (GlideOptions) super.onlyRetrieveFromCache(value);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions error(@DrawableRes int drawableRes) {
    return (GlideOptions) super.error(drawableRes);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  /**
   * The value must lie between 0 and 1. Example: a 200x100 target with 0.5 is loaded at 100x50.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions skipMemoryCache(boolean value) {
    return (GlideOptions) super.skipMemoryCache(value);
  }

  /**
   * Fixes the loaded size in pixels regardless of the target view's size. For example,
   * override(100, 100) asks for a 100x100 resource.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  /**
   * The key becomes part of the cache key, so changing it makes the same model load fresh instead
   * of from the cache.
   */
  @NonNull
  @Override
  @CheckResult
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  @NonNull
  @Override
  @CheckResult
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions decode(@NonNull Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  /**
   * Merges the options set in o into this object, where set values in o win. The result is cast
   * back so that chaining continues.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
    return (GlideOptions) super.apply(o);
  }

  /**
   * Once this is enabled, later changes on a locked object are made on a clone and not on this
   * one.
   */
  @NonNull
  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
}
