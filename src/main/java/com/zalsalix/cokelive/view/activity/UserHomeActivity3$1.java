/*
 * Prepares and plays looping video on the activity's shared MediaPlayer, and is meant to run on a
 * worker thread. run() reuses or creates the player, then sets the source, scaling, stream type
 * and listeners before it blocks in prepare(). When the player is prepared, the listener starts
 * playback and attaches mVideoView's surface. Size changes are forwarded to
 * UserHomeActivity3.applyVideoSize.
 */
package com.zalsalix.cokelive.view.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.zalsalix.cokelive.model.event_bus.event.IsHaveRoomEntity;

import java.io.IOException;

class UserHomeActivity3$1 implements Runnable {
    final UserHomeActivity3 activity;

    final IsHaveRoomEntity entity;

    UserHomeActivity3$1(UserHomeActivity3 activity, IsHaveRoomEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void run() {
        try {
            if (activity.mediaPlayer == null) {
                activity.mediaPlayer = new MediaPlayer();
            } else {
                // reset() puts a used player back into the idle state that setDataSource requires,
                // so a second event can reuse the same instance.
                activity.mediaPlayer.reset();
            }
            activity.mediaPlayer.setDataSource(entity.getRoomId());
            activity.mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //视频尺寸变化回调
            activity.mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // The size is read from the player again rather than taken from the callback
                    // arguments.
                    UserHomeActivity3.applyVideoSize(activity, activity.mediaPlayer.getVideoWidth(), activity.mediaPlayer.getVideoHeight());
                }
            });
            //设置MediaPlayer准备完成监听事件
            activity.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                //在MediaPlayer 准备完成后回调
                @Override
                public void onPrepared(MediaPlayer mp) {
                    activity.mediaPlayer.start();
                    // The surface is attached only after start(), so playback begins without a
                    // surface until this line runs.
                    activity.mediaPlayer.setSurface(activity.mVideoView.getHolder().getSurface());
                }
            });
            //设置播放是否循环
            activity.mediaPlayer.setLooping(true);
            //同步装载媒体资源
            activity.mediaPlayer.prepare();
        } catch (IOException e) {
            // If setDataSource or prepare fails, only the trace is printed; nothing here hides
            // mVideoView.
            e.printStackTrace();
        }
    }
}
