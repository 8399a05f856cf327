// Stand-in for fresco-helper's Phoenix: loads an image (URL or file) into a bitmap of the asked size off the main thread and hands it to an IResult.
package com.facebook.fresco.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.facebook.fresco.helper.listener.IResult;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Phoenix {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private Phoenix() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private int width;
        private int height;
        private IResult<Bitmap> result;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setResult(IResult<Bitmap> result) {
            this.result = result;
            return this;
        }

        /** Delivers the bitmap on the main thread; a failed load delivers nothing. */
        public void load() {
            final String source = url;
            final int targetWidth = width;
            final int targetHeight = height;
            final IResult<Bitmap> callback = result;
            if (source == null || callback == null) {
                return;
            }
            LOADER.execute(() -> {
                Bitmap bitmap;
                try {
                    if (source.startsWith("http://") || source.startsWith("https://")) {
                        try (InputStream in = new URL(source).openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    } else {
                        bitmap = BitmapFactory.decodeFile(source.startsWith("file://") ? source.substring(7) : source);
                    }
                } catch (Exception | OutOfMemoryError e) {
                    bitmap = null;
                }
                if (bitmap == null) {
                    return;
                }
                if (targetWidth > 0 && targetHeight > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                }
                final Bitmap loaded = bitmap;
                new Handler(Looper.getMainLooper()).post(() -> callback.onResult(loaded));
            });
        }
    }
}
