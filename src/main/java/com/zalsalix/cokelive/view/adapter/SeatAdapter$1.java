/*
 * Download callback that passes a successfully downloaded file to the adapter's playGif and
 * ignores progress and error reports; adapter must be assigned first.
 */
package com.zalsalix.cokelive.view.adapter;

import com.zalsalix.cokelive.util.DownLoadUtil;

import java.io.File;

class SeatAdapter$1 implements DownLoadUtil.DownloadCallback {
    SeatAdapter adapter;

    @Override
    public void onSuccess(File file) {
        adapter.playGif(file);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(String errorMessage) {

    }
}
