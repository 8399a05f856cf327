package com.zalsalix.cokelive.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 系统相关工具类
 */
public class SystemUtils {

    /**
     * 设置系统声音
     * @param streamType 音量类型，例如响铃声音、通话声音等
     * AudioManager.STREAM_RING
     * int STREAM_VOICE_CALL          int STREAM_SYSTEM
     * int STREAM_MUSIC               int STREAM_ALARM
     * int STREAM_NOTIFICATION PS:音量大小通过getStreamMaxVolume(streamType)方法得到
     * @param index      设置音量，可通过 AudioManager 获得对应类型的音量
     * @param flags      一个或多个标志
     */
    public static void setVolume(int streamType, int index, final int flags) {
        // Utils.getApp throws until Utils.init has run.
        final AudioManager am = (AudioManager) Utils.getApp()
                .getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        am.setStreamVolume(streamType, index, flags);
    }
    /**
     * 获取系统最大声音
     * @param streamType 音量类型
     */
    public static int getMaxVolume(int streamType){
        final AudioManager am = (AudioManager) Utils.getApp()
                .getSystemService(Context.AUDIO_SERVICE);
        // -1 means no AudioManager was returned, not a volume level.
        if (am == null) return -1;
        return am.getStreamMaxVolume(streamType);
    }
    /**
     * 获取系统当前媒体音量
     */
    public static int getVolume() {
        final AudioManager am = (AudioManager) Utils.getApp()
                .getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return -1;
        // Always reads STREAM_MUSIC, whichever stream setVolume changed.
        return am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
