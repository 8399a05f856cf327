/*
 * Pulls a preview frame from a video with MediaMetadataRetriever and writes a bitmap to
 * app-private storage as a JPEG. Both extraction methods release the retriever in a finally block,
 * whether or not extraction succeeds.
 */
package com.zalsalix.cokelive.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import lombok.SneakyThrows;

public class VideoFrameUtils {
    /**
     * Exceptions from setDataSource propagate to the caller, after release has run.
     */
    public static Bitmap getFrame(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            // The time is in microseconds; with OPTION_CLOSEST_SYNC this returns the sync frame
            // nearest the very start.
            Bitmap frameAtTime = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            return frameAtTime;
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SneakyThrows
    public static Bitmap getFrameWithHeaders(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // The empty header map selects the overload meant for network sources; runtime
            // failures are caught and turned into a null result.
            media.setDataSource(videoPath, new HashMap());
            // A negative time lets the retriever return any frame it considers representative.
            return media.getFrameAtTime(-1L);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            media.release();
        }
    }

    /**
     * 用来保存获取的视频图片
     *
     * @param context   上下文
     * @param mBitmap   bitmap数据
     * @return 已保存到本地的bitmap路径
     */
    public static String saveBitmap(Context context, Bitmap mBitmap) {
        String sdCardPath = context.getApplicationContext().getFilesDir().getAbsolutePath();
        File f = null;
        try {
            // The file name is fixed, so each call overwrites the image from the previous call.
            f = new File(sdCardPath + "/image/" + "map.jpg");
            if (!f.exists()) {
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(f);
            // Quality 100 is the highest JPEG setting; any IOException while creating or writing
            // the file returns null instead of a path.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return f.getAbsolutePath();
    }

}
