/*
 * Plays the video whose location comes in the launching intent's "path" extra, with a standard
 * MediaController. Playback pauses in onPause and is stopped in onDestroy.
 */
package com.zalsalix.cokelive.view.activity.square;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseActivity;

/**
 * 视频播放：播放 "path" 指向的视频
 */
public class VideoPlayActivity extends BaseActivity {

    ImageView ivTopBarLeft;
    VideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        String path = getIntent().getStringExtra("path");
        videoView.setMediaController(new MediaController(this));
        // Returning true marks the error as handled, so VideoView skips its own error dialog and
        // only this message is shown.
        videoView.setOnErrorListener((mp, what, extra) -> {
            showMessage("视频无法播放");
            return true;
        });
        // A missing extra is parsed as an empty string, never as null.
        videoView.setVideoURI(Uri.parse(path == null ? "" : path));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * The back button in the top bar is the only view bound to this handler, so the view is never
     * inspected.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
