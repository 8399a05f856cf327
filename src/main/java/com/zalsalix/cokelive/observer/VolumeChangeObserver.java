/*
 * Turns system volume-change broadcasts into callbacks that carry the current music-stream volume.
 * A static receiver reaches the observer only through a weak reference. On each broadcast it reads
 * the observer's listener and calls it with the level from getVolume. A broadcast for another
 * stream, a cleared reference, a null listener or a negative volume each end without a callback.
 */
package com.zalsalix.cokelive.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class VolumeChangeObserver {
    public VolumeChangeListener getListener() {
        return listener;
    }

    private VolumeChangeListener listener;

    private AudioManager audioManager;

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    /**
     * Static, so the receiver holds no hidden reference to an enclosing observer; observerRef is
     * its only link, and a cleared reference makes get() return null.
     */
    private static class VolumeBroadcastReceiver extends BroadcastReceiver {
        private WeakReference<VolumeChangeObserver> observerRef;

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                // A missing stream-type extra defaults to -1, which never equals STREAM_MUSIC, so
                // such broadcasts are ignored like any other stream.
                if (streamType != AudioManager.STREAM_MUSIC) {
                    return;
                }

                VolumeChangeObserver observer = observerRef.get();
                if (observer != null) {
                    VolumeChangeListener listener = observer.getListener();
                    if (listener != null) {
                        int volume = observer.getVolume();
                        if (volume >= 0) {
                            listener.onVolumeChanged(volume);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取音量
     */
    public int getVolume() {
        // -1 stands for "no audio manager"; real stream volumes are never negative, so callers can
        // tell the two apart with a volume >= 0 test.
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else {
            return -1;
        }
    }

}
