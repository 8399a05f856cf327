/*
 * Started service that fetches the gift and mount lists from the server and downloads each item's
 * animation file. Each start command creates a new URL queue and merges the two list requests.
 * Each response is routed by the type of its info payload to a list handler, which passes every
 * non-empty swf URL to downloadUrl. downloadUrl derives a file name from the URL's MD5 and acts
 * only when DownLoadUtil reports no file for that name. It runs one download at a time and queues
 * the rest, and each finished or failed download polls the next queued URL.
 */
package com.zalsalix.cokelive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zalsalix.cokelive.entity.GiftsBean;
import com.zalsalix.cokelive.entity.MountsBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.DownLoadUtil;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.mecrypt_utils.md5.Md5Encrypt;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadService extends Service {
    private static final String logTag = DownloadService.class.getSimpleName();
    /**
     * Set while a DownLoadUtil transfer is in flight and cleared in both its success and error
     * callbacks; while it is true, downloadUrl queues URLs rather than starting them.
     */
    private boolean downloading = false;
    private Disposable downloadDisposable;
    /**
     * Holds URLs that arrived while a download was running. It is null until startLoading runs,
     * and in that state downloadUrl drops busy-time URLs instead of queuing them.
     */
    private ConcurrentLinkedQueue<String> pendingUrls;

    /**
     * Takes the head of the queue and hands it to downloadUrl, which starts it or does nothing if
     * DownLoadUtil already reports a file for it; an empty queue yields null and ends the chain.
     */
    private void downloadNext() {
        if (pendingUrls != null) {
            String url = pendingUrls.poll();
            if (!TextUtils.isEmpty(url)) {
                downloadUrl(url);
            }
        }
    }

    private void fetchResources() {
        DataModel dataModel = new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest()));
        // Both list requests run concurrently through merge, so gift and mount responses can
        // arrive in either order, and each is handled as it comes.
        downloadDisposable = Flowable.merge(
                dataModel.getAllGift(),
                dataModel.getAllCar()
        )
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .doFinally(() -> {
                    // Clearing the field after disposing lets onDestroy see that no fetch is
                    // active.
                    if (downloadDisposable != null) {
                        downloadDisposable.dispose();
                        downloadDisposable = null;
                    }
                })
                .doOnError((Consumer<Throwable>) throwable -> {
                    if (downloadDisposable != null) {
                        downloadDisposable.dispose();
                        downloadDisposable = null;
                    }
                })
                .subscribeWith(new RxSubscriber<ResponseBean<?>>() {
                    @Override
                    protected void _onNext(ResponseBean<?> responseBean) {
                        // Responses whose info is neither a GiftsBean nor a MountsBean are
                        // ignored.
                        Object data = responseBean.getData().getInfo();
                        if (data instanceof GiftsBean) {
                            downloadGifts((GiftsBean) data);
                        } else if (data instanceof MountsBean) {
                            downloadMounts((MountsBean) data);
                        }
                    }
                });
    }

    private void startLoading() {
        // A fresh queue on each start drops any URLs still waiting from an earlier start.
        pendingUrls = new ConcurrentLinkedQueue<>();
        fetchResources();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.log(logTag, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
            downloadDisposable = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.log(logTag, "onStartCommand");
        startLoading();

        // Returns Service's default start mode, so restart behaviour after the process is killed
        // is the platform default.
        return super.onStartCommand(intent, flags, startId);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
    }

    private void downloadGifts(GiftsBean data) {
        LogUtil.log("礼物列表");
        List<GiftsBean.GiftlistBean> list = Utils.emptyIfNull(data.getGiftlist());
        for (int i = 0, size = list.size(); i < size; i++) {
            GiftsBean.GiftlistBean giftlistBean = list.get(i);
            // Null entries and entries without an swf URL are skipped, so only non-empty URLs
            // reach downloadUrl.
            if (giftlistBean != null && !TextUtils.isEmpty(giftlistBean.getSwf())) {
                downloadUrl(giftlistBean.getSwf());
            }
        }
    }

    private void downloadMounts(MountsBean data) {
        LogUtil.log("坐骑列表");
        List<MountsBean.CarlistBean> list = Utils.emptyIfNull(data.getCarlist());
        for (int i = 0, size = list.size(); i < size; i++) {
            MountsBean.CarlistBean carlistBean = list.get(i);
            if (carlistBean != null && !TextUtils.isEmpty(carlistBean.getSwf())) {
                downloadUrl(carlistBean.getSwf());
            }
        }
    }

    private void downloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Log.e("download", "url --> " + url);
        String fileName;
        // The MD5 of the URL makes the name stable, so the same URL always maps to the same local
        // file. A URL ending in ".svga" becomes "SVGA_<md5>.svga"; anything else becomes
        // "GIF_<md5>.gif".
        String md5 = Md5Encrypt.encrypt(url);
        if (url.endsWith(".svga")) {
            fileName = "SVGA_" + md5 + ".svga";
        } else {
            fileName = "GIF_" + md5 + ".gif";
        }
        File downloadFile = DownLoadUtil.getDownloadFile(fileName);
        // A download is started or queued only when DownLoadUtil returns no file for this name; a
        // non-null result means nothing is done for this URL.
        if (downloadFile == null) {
            // Only one download runs at a time; further URLs wait in the queue
            if (downloading) {
                if (pendingUrls != null) {
                    pendingUrls.offer(url);
                }
            } else {
                // The flag is set before the transfer is created, so URLs offered by the list
                // loops in the same pass go to the queue.
                downloading = true;
                new DownLoadUtil(url, fileName, new DownLoadUtil.DownloadCallback() {
                    @Override
                    public void onProgress(int percent) {
                        Log.d("download", percent + "");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.log(logTag, (Object) ("SUCCESS：" + file.getAbsolutePath()));
                        // Clearing the flag before downloadNext lets the polled URL start at once
                        // instead of being queued again.
                        downloading = false;
                        downloadNext();
                    }

                    @Override
                    public void onError(String error) {
                        LogUtil.log(logTag, "ERROR：" + error);
                        downloading = false;
                        // A failed download still advances the queue, so one bad URL does not
                        // stall the rest.
                        downloadNext();
                    }
                });
            }
        }
    }
}
