/*
 * Downloads one URL to a named file in the app's download folder, starting as soon as the object
 * is constructed. OkHttp runs the request off the main thread, and the body is streamed into a
 * .tmp file that is then renamed over the target. Every progress, success or error callback is
 * posted to the main thread. A single OkHttpClient is shared by all downloads, and getDownloadFile
 * and deleteFile work on the same folder.
 */
package com.zalsalix.cokelive.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载动画等文件到应用的下载目录。构造即开始下载，回调在主线程。
 */
public class DownLoadUtil {

    private static final String DIR_NAME = "download";
    /**
     * Created lazily under the class lock in getClient and reused for every download.
     */
    private static OkHttpClient client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DownloadCallback callback;

    public interface DownloadCallback {
        void onProgress(int progress);

        void onSuccess(File file);

        void onError(String errorMessage);
    }

    /**
     * 开始下载
     *
     * @param url      下载地址
     * @param fileName 保存的文件名（在下载目录中）
     */
    public DownLoadUtil(String url, String fileName, DownloadCallback callback) {
        this.callback = callback;
        final File target = new File(getDownloadDir(), fileName);
        // Written to a temporary name first, so getDownloadFile never returns a half-written file.
        final File temp = new File(getDownloadDir(), fileName + ".tmp");
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A malformed URL fails here. The error is posted rather than called directly, so it
            // reaches the callback after the constructor returns.
            postError("下载地址无效：" + url);
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        postError("下载失败：" + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported at all.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                final int percent = (int) (done * 100 / total);
                                // A post happens only when the whole percent changes. With
                                // 1,000,000 bytes, 8192 read gives 0 and 16384 gives 1.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    mainHandler.post(() -> DownLoadUtil.this.callback.onProgress(percent));
                                }
                            }
                        }
                    }
                    // An older file with the same name is removed first, since renameTo may fail
                    // onto an existing file.
                    if (target.exists()) target.delete();
                    if (!temp.renameTo(target)) {
                        postError("保存文件失败");
                        return;
                    }
                    mainHandler.post(() -> DownLoadUtil.this.callback.onSuccess(target));
                } catch (IOException e) {
                    // After a read or write failure the partial temp file is removed.
                    temp.delete();
                    postError(e.getMessage());
                }
            }
        });
    }

    private void postError(String message) {
        mainHandler.post(() -> callback.onError(message));
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    private static File getDownloadDir() {
        File dir = Utils.getApp().getExternalFilesDir(DIR_NAME);
        // Falls back to internal storage when external storage is not available.
        if (dir == null) dir = new File(Utils.getApp().getFilesDir(), DIR_NAME);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * 已下载的文件
     *
     * @return 文件不存在时为 null
     */
    public static File getDownloadFile(String fileName) {
        File file = new File(getDownloadDir(), fileName);
        // An empty file counts as missing.
        return file.exists() && file.length() > 0 ? file : null;
    }

    /**
     * 删除文件（如解析失败的下载文件）
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) file.delete();
    }
}
