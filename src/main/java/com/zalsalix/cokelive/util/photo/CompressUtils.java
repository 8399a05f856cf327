/*
 * Shrinks photos before upload on one background thread, handling files in list order and posting
 * each result to the main thread. compress first decodes only the bounds to pick a power-of-two
 * sample size, then decodes at that size. scaleAndRotate then brings the long side to at most
 * MAX_SIDE and applies the EXIF rotation from readRotation, and the JPEG is written to the cache's
 * compress folder. A GIF, an unreadable file or a failed write gives back the source file instead.
 */
package com.zalsalix.cokelive.util.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片：长边缩到 MAX_SIDE 以内，转正方向，存为 JPEG。在后台线程压缩，回调在主线程。
 */
public class CompressUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public interface CompressCallback {
        /**
         * 每压缩完一个文件回调一次；无法压缩的文件（如 GIF）原样返回
         */
        void onCompressed(File file);
    }

    private CompressUtils() {
    }

    public static void compressList(Context context, List<String> paths, CompressCallback callback) {
        final File outDir = new File(context.getCacheDir(), "compress");
        // Copied so the caller may change its own list while the thread runs.
        final List<String> sources = new ArrayList<>(paths);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // If mkdirs fails, opening the output stream below throws, and the source file is
            // returned.
            if (!outDir.exists()) outDir.mkdirs();
            for (String path : sources) {
                File result = compress(new File(path), outDir);
                // One callback per path, in list order, because the main Handler runs posts in the
                // order they were made.
                mainHandler.post(() -> callback.onCompressed(result));
            }
        }, "compress").start();
    }

    private static File compress(File source, File outDir) {
        if (source.getName().toLowerCase().endsWith(".gif")) return source;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return source;
        int sampleSize = 1;
        // Doubles while the long side divided by the next sample size is still at least MAX_SIDE.
        // Example: 4000x3000 stops at 2 (4000/4 = 1000 is below 1280), so it decodes at about
        // 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) return source;
        // For that example the scale is 1280/2000 = 0.64, which gives 1280x960.
        bitmap = scaleAndRotate(bitmap, readRotation(source));
        // The time plus the path's hash keeps names apart when two files finish in the same
        // millisecond.
        File target = new File(outDir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(source.getAbsolutePath().hashCode()) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            // The bitmap is recycled after the write, on success and on failure alike.
            bitmap.recycle();
        }
        return target;
    }

    private static int readRotation(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations fall to 0 and are written unrotated.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap scaleAndRotate(Bitmap bitmap, int rotation) {
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = longSide > MAX_SIDE ? (float) MAX_SIDE / longSide : 1f;
        // Returns the same bitmap when neither scaling nor rotation is needed, so no copy is made.
        if (scale == 1f && rotation == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // A rotation of 90 or 270 swaps the width and height of the result.
        matrix.postRotate(rotation);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may return the input itself, so the input is recycled only when a new
        // bitmap was made.
        if (result != bitmap) bitmap.recycle();
        return result;
    }
}
