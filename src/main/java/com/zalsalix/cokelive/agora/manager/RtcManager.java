/*
 * Wraps one RTC engine in a process-wide singleton. init creates the engine once, with the
 * live-broadcast profile, the audience role and volume reports. Until that succeeds, every other
 * call does nothing or returns ERR_NOT_READY. joinChannel records the local user id, and the event
 * handler updates it on join and uses it to name the local speaker in volume reports. Engine
 * events go to the single listener set last; each forward checks for null, so events that arrive
 * with no listener are dropped.
 */
package com.zalsalix.cokelive.agora.manager;

import android.content.Context;
import android.util.Log;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * Voice of a room over the RTC engine: joining and leaving, roles, mutes and the room's music
 * (audio mixing). Engine events reach one RtcEventListener.
 */
public class RtcManager {

    private static final String TAG = RtcManager.class.getSimpleName();

    /** Interval of the volume reports that drive the speaking ripple, in milliseconds. */
    private static final int VOLUME_INDICATION_INTERVAL = 500;

    public interface RtcEventListener {
        void onJoinChannelSuccess(String channelId);

        void onUserOffline(int uid, int reason);

        void onAudioVolumeIndication(int uid, int totalVolume);

        void onUserOnlineStateChanged(int uid, boolean isOffline);

        void onUserMuteAudio(int uid, boolean mute);

        void onConnectionStateChanged(int state, String reason);

        void onRequestToken();

        void onTokenPrivilegeWillExpire();

        void onAudioMixingStateChanged(boolean playing);

        void onConnectionLost();
    }

    private static RtcManager instance;

    private final Context mContext;
    private RtcEngine mRtcEngine;
    private RtcEventListener mListener;
    /**
     * The local user's numeric id: first parsed from the string passed to joinChannel (0 if it
     * doesn't parse), then replaced by the uid the engine confirms in onJoinChannelSuccess.
     */
    private int mUserId;

    private RtcManager(Context context) {
        // Keeps only the application context, so the singleton holds no reference to a screen.
        mContext = context.getApplicationContext();
    }

    /**
     * Lazy creation with a second check under the lock. The first caller's context is used, and
     * contexts passed in later calls are ignored.
     */
    public static RtcManager instance(Context context) {
        if (instance == null) {
            synchronized (RtcManager.class) {
                if (instance == null) instance = new RtcManager(context);
            }
        }
        return instance;
    }

    public void setListener(RtcEventListener listener) {
        mListener = listener;
    }

    public void init(String appId) {
        // A second init returns at once, so the appId of the first successful call stays. If
        // create throws, the engine stays null and init can be called again.
        if (mRtcEngine != null) return;
        try {
            mRtcEngine = RtcEngine.create(mContext, appId, mEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            // Every user starts as audience; setClientRole changes the role later.
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            mRtcEngine.enableAudioVolumeIndication(VOLUME_INDICATION_INTERVAL, 3, false);
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage());
        }
    }

    public void joinChannel(String token, String channelId, String userId) {
        if (mRtcEngine == null) return;
        try {
            // A non-numeric id such as "abc" becomes 0, and the uid reported by
            // onJoinChannelSuccess then replaces it.
            mUserId = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            mUserId = 0;
        }
        mRtcEngine.joinChannel(token, channelId, null, mUserId);
    }

    public int switchChannel(String token, String channelId) {
        // The int-returning calls return ERR_NOT_READY before init; after init they return the
        // engine's own result code.
        if (mRtcEngine == null) return Constants.ERR_NOT_READY;
        return mRtcEngine.switchChannel(token, channelId);
    }

    public int renewToken(String token) {
        if (mRtcEngine == null) return Constants.ERR_NOT_READY;
        return mRtcEngine.renewToken(token);
    }

    /**
     * @param role 1 broadcaster, 2 audience
     */
    public int setClientRole(int role) {
        if (mRtcEngine == null) return Constants.ERR_NOT_READY;
        return mRtcEngine.setClientRole(role);
    }

    public void muteLocalAudioStream(boolean mute) {
        if (mRtcEngine != null) mRtcEngine.muteLocalAudioStream(mute);
    }

    public void muteRemoteAudioStream(String userId, boolean mute) {
        if (mRtcEngine == null) return;
        try {
            // An id that isn't a number is only logged, and no stream is muted.
            mRtcEngine.muteRemoteAudioStream(Integer.parseInt(userId), mute);
        } catch (NumberFormatException e) {
            Log.e(TAG, "muteRemoteAudioStream: " + userId);
        }
    }

    public void muteAllRemoteAudioStreams(boolean mute) {
        if (mRtcEngine != null) mRtcEngine.muteAllRemoteAudioStreams(mute);
    }

    /**
     * Plays a music file or url into the room, once.
     */
    public int startAudioMixing(String filePath) {
        if (mRtcEngine == null) return Constants.ERR_NOT_READY;
        // Arguments: not loopback-only, not replacing the microphone, one cycle, so the file plays
        // once, mixed with the voice.
        return mRtcEngine.startAudioMixing(filePath, false, false, 1);
    }

    public int pauseAudioMixing() {
        return mRtcEngine == null ? Constants.ERR_NOT_READY : mRtcEngine.pauseAudioMixing();
    }

    public int resumeAudioMixing() {
        return mRtcEngine == null ? Constants.ERR_NOT_READY : mRtcEngine.resumeAudioMixing();
    }

    public int stopAudioMixing() {
        return mRtcEngine == null ? Constants.ERR_NOT_READY : mRtcEngine.stopAudioMixing();
    }

    /**
     * @param volume 0 to 100
     */
    public int adjustAudioMixingVolume(int volume) {
        return mRtcEngine == null ? Constants.ERR_NOT_READY : mRtcEngine.adjustAudioMixingVolume(volume);
    }

    public int getAudioMixingDuration() {
        return mRtcEngine == null ? Constants.ERR_NOT_READY : mRtcEngine.getAudioMixingDuration();
    }

    public int getAudioMixingCurrentPosition() {
        return mRtcEngine == null ? Constants.ERR_NOT_READY : mRtcEngine.getAudioMixingCurrentPosition();
    }

    public int setAudioMixingPosition(int positionMs) {
        return mRtcEngine == null ? Constants.ERR_NOT_READY : mRtcEngine.setAudioMixingPosition(positionMs);
    }

    public void leaveChannel() {
        if (mRtcEngine != null) mRtcEngine.leaveChannel();
    }

    /**
     * Created along with the object, before init passes it to RtcEngine.create, so it is ready
     * when the first event arrives.
     */
    private final IRtcEngineEventHandler mEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.i(TAG, String.format("onJoinChannelSuccess %s %d", channel, uid));
            // Overwrites the id set by joinChannel with the confirmed uid; for example, a 0 passed
            // in becomes the uid the engine reports here.
            mUserId = uid;
            if (mListener != null) mListener.onJoinChannelSuccess(channel);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // A remote user joining is reported as a state change with isOffline false.
            if (mListener != null) mListener.onUserOnlineStateChanged(uid, false);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            if (mListener != null) mListener.onUserOffline(uid, reason);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            if (mListener != null) mListener.onUserMuteAudio(uid, muted);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            if (mListener == null) return;
            for (AudioVolumeInfo info : speakers) {
                // Silent entries are skipped, so the listener only hears about speakers whose
                // volume is above 0.
                if (info.volume <= 0) continue;
                // uid 0 is this user
                mListener.onAudioVolumeIndication(info.uid == 0 ? mUserId : info.uid, info.volume);
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // The numeric reason is passed on as text; for example, 3 becomes "3".
            if (mListener != null) mListener.onConnectionStateChanged(state, String.valueOf(reason));
        }

        @Override
        public void onConnectionLost() {
            if (mListener != null) mListener.onConnectionLost();
        }

        @Override
        public void onRequestToken() {
            if (mListener != null) mListener.onRequestToken();
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            if (mListener != null) mListener.onTokenPrivilegeWillExpire();
        }

        @Override
        public void onAudioMixingStateChanged(int state, int reason) {
            if (mListener != null) {
                // Collapses the mixing state to one flag: true only for the playing state, and
                // false for every other state.
                mListener.onAudioMixingStateChanged(state == Constants.AUDIO_MIXING_STATE_PLAYING);
            }
        }
    };
}
