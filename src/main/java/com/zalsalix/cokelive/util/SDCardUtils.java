/*
 * Builds folders under external storage and writes bitmaps there as JPEG files, then adds each
 * file to the media store and requests a media scan. getImagesPath relies on getAppPath, and each
 * creates its folder on demand. saveBitmap reports through a callback held weakly in shared
 * instance state, so each call replaces the previous callback.
 */
package com.zalsalix.cokelive.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class SDCardUtils {
    private static SDCardUtils instance;
    public String sdcardPath;
    /**
     * Weak so the saver does not keep the caller alive; if the callback has been collected, no
     * result is reported.
     */
    private WeakReference<OnSaveCallback> callback;

    public SDCardUtils() {
        sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static SDCardUtils getInstance() {

        // Lazy creation with no locking.
        if (instance == null) {
            instance = new SDCardUtils();
        }

        return instance;
    }

    /**
     * 获取SDcard目录
     *
     * @return String
     */
    public String getAppPath() {
        String temp = sdcardPath + Utils.getApp().getPackageName() + File.separator;
        File file = new File(temp);
        if (!file.exists()) {
            // mkdir creates only this last level; the path is returned whether or not creation
            // succeeded.
            file.mkdir();
        }
        return temp;
    }

    /**
     * 获取存放图片的路径
     *
     * @return String
     */
    public String getImagesPath() {
        String temp = getAppPath() + "images" + File.separator;

        File file = new File(temp);
        if (!file.exists()) {
            file.mkdir();
        }

        return temp;
    }

    /**
     * 将bitmap写入SDcard
     *
     * @param b         bitmap
     * @param pictName  The picture name
     */
    public void saveBitmap(Bitmap b, String pictName, OnSaveCallback callback) {
        this.callback = new WeakReference<>(callback);

        // A null bitmap is reported as a failure only when a callback is present; with no
        // callback, compress below throws and the outer catch ends the call without a report.
        if (b == null && this.callback.get() != null) {
            this.callback.get().onSaveFailure();
            return;
        }
        try {
            // Files are named pictName plus .jpg inside the images folder, and an existing file
            // with that name is overwritten.
            String temp = getImagesPath() + pictName + ".jpg";
            File file = new File(temp);

            try {

                FileOutputStream fout = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; a false return closes the stream and
                // becomes an IOException, which is reported as a failure.
                if (b.compress(Bitmap.CompressFormat.JPEG, 100, fout)) {
                    fout.flush();
                    fout.close();

                    // 在Gallery里面显示图片
                    MediaStore.Images.Media.insertImage(Utils.getApp().getContentResolver(),
                            file.getAbsolutePath(), pictName, null);

                    // 更新Gallery
                    Uri uri = Uri.fromFile(file);
                    Utils.getApp().sendBroadcast(
                            new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    uri));
                } else {
                    fout.close();
                    throw new IOException("Bitmap compress failed");
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Rethrown after logging so the outer catch turns every file error into
                // onSaveFailure.
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            // Success is reported only after the file has been written, inserted into the gallery
            // and announced by the scan broadcast.
            if (this.callback.get() != null) {
                this.callback.get().onSaveSuccess(file);
            }
        } catch (Exception e) {
            if (this.callback.get() != null) {
                this.callback.get().onSaveFailure();
            }
        }
    }

    /**
     * 保存图片的回调
     *
     */
    public interface OnSaveCallback {
        /**
         * 保存成功，返回该保存成功的图片
         *
         * @param file 保存成功的图片
         */
        void onSaveSuccess(File file);

        /**
         * 代表保存失败，可以给个Tips
         */
        void onSaveFailure();
    }
}
