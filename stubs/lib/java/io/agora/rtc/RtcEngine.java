// Stand-in for the Agora RTC SDK's io.agora.rtc.RtcEngine (voice engine, native): in-process channels, roles, mutes and audio mixing played with MediaPlayer; no capture device, so a broadcaster's volume is that of its music.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RtcEngine {

    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    /** Engines of this process by the channel they are in. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static int nextUid = 1000000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler eventHandler;

    private String channel;
    private int uid;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private final Set<Integer> mutedRemoteUids = new HashSet<>();

    private int volumeIndicationInterval;
    private final Runnable volumeIndication = this::reportVolumes;

    private MediaPlayer mixingPlayer;
    private boolean mixingPlaying;
    private int mixingVolume = 100;
    private int mixingCyclesLeft;

    private RtcEngine(IRtcEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtcEngine(handler);
    }

    /**
     * Accepted and ignored; every engine here acts as a live-broadcasting one.
     */
    public int setChannelProfile(int profile) {
        return Constants.ERR_OK;
    }

    /**
     * smooth and reportVad are ignored, and no VAD result is reported.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        handler.removeCallbacks(volumeIndication);
        volumeIndicationInterval = interval > 0 ? Math.max(interval, 200) : 0;
        if (channel != null && volumeIndicationInterval > 0) {
            handler.postDelayed(volumeIndication, volumeIndicationInterval);
        }
        return Constants.ERR_OK;
    }

    /**
     * The token is never checked. A zero uid takes the next number from a process-wide counter
     * starting at 1000000, instead of one that Agora's server assigns.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return Constants.ERR_INVALID_ARGUMENT;
        synchronized (CHANNELS) {
            if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            enter(channelName);
        }
        return Constants.ERR_OK;
    }

    public int switchChannel(String token, String channelName) {
        if (channelName == null || channelName.isEmpty()) return Constants.ERR_INVALID_ARGUMENT;
        synchronized (CHANNELS) {
            if (channel == null || role != Constants.CLIENT_ROLE_AUDIENCE) return Constants.ERR_REFUSED;
            exit();
            enter(channelName);
        }
        return Constants.ERR_OK;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel == null) return Constants.ERR_OK;
            exit();
        }
        stopAudioMixing();
        post(() -> eventHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED,
                Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return Constants.ERR_OK;
    }

    /**
     * No token ever expires here, so onRequestToken and onTokenPrivilegeWillExpire are never
     * raised.
     */
    public int renewToken(String token) {
        return channel == null ? Constants.ERR_NOT_READY : Constants.ERR_OK;
    }

    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        int oldRole;
        synchronized (CHANNELS) {
            oldRole = role;
            role = newRole;
            if (channel != null && oldRole != newRole) {
                for (RtcEngine other : others()) {
                    if (newRole == Constants.CLIENT_ROLE_BROADCASTER) {
                        other.post(() -> other.eventHandler.onUserJoined(uid, 0));
                    } else {
                        other.post(() -> other.eventHandler.onUserOffline(uid, Constants.USER_OFFLINE_BECOME_AUDIENCE));
                    }
                }
            }
        }
        if (channel != null && oldRole != newRole) {
            post(() -> eventHandler.onClientRoleChanged(oldRole, newRole));
        }
        return Constants.ERR_OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (CHANNELS) {
            localAudioMuted = muted;
            if (channel != null && role == Constants.CLIENT_ROLE_BROADCASTER) {
                for (RtcEngine other : others()) {
                    other.post(() -> other.eventHandler.onUserMuteAudio(uid, muted));
                }
            }
        }
        return Constants.ERR_OK;
    }

    public int muteRemoteAudioStream(int remoteUid, boolean muted) {
        if (muted) mutedRemoteUids.add(remoteUid);
        else mutedRemoteUids.remove(remoteUid);
        return Constants.ERR_OK;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return Constants.ERR_OK;
    }

    /**
     * loopback and replace are ignored. The music plays only on this device through MediaPlayer;
     * the other engines see only its volume, through outgoingVolume.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (filePath == null || filePath.isEmpty() || cycle == 0) return Constants.ERR_INVALID_ARGUMENT;
        releaseMixingPlayer();
        MediaPlayer player = new MediaPlayer();
        mixingPlayer = player;
        mixingCyclesLeft = cycle;
        player.setOnPreparedListener(mp -> {
            if (mp != mixingPlayer) return;
            applyMixingVolume();
            mp.start();
            setMixingPlaying(true, Constants.AUDIO_MIXING_STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mixingPlayer) return;
            if (mixingCyclesLeft < 0 || --mixingCyclesLeft > 0) {
                mp.seekTo(0);
                mp.start();
            } else {
                releaseMixingPlayer();
                setMixingPlaying(false, Constants.AUDIO_MIXING_STATE_STOPPED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mixingPlayer) {
                releaseMixingPlayer();
                setMixingPlaying(false, Constants.AUDIO_MIXING_STATE_FAILED);
            }
            return true;
        });
        try {
            player.setDataSource(filePath);
            player.prepareAsync();
        } catch (Exception e) {
            releaseMixingPlayer();
            setMixingPlaying(false, Constants.AUDIO_MIXING_STATE_FAILED);
        }
        return Constants.ERR_OK;
    }

    public int pauseAudioMixing() {
        if (mixingPlayer == null || !mixingPlaying) return Constants.ERR_FAILED;
        mixingPlayer.pause();
        setMixingPlaying(false, Constants.AUDIO_MIXING_STATE_PAUSED);
        return Constants.ERR_OK;
    }

    public int resumeAudioMixing() {
        if (mixingPlayer == null || mixingPlaying) return Constants.ERR_FAILED;
        mixingPlayer.start();
        setMixingPlaying(true, Constants.AUDIO_MIXING_STATE_PLAYING);
        return Constants.ERR_OK;
    }

    public int stopAudioMixing() {
        if (mixingPlayer == null) return Constants.ERR_OK;
        releaseMixingPlayer();
        setMixingPlaying(false, Constants.AUDIO_MIXING_STATE_STOPPED);
        return Constants.ERR_OK;
    }

    /**
     * Sets only the local MediaPlayer level, and the volume other engines report for this
     * broadcaster. For example, 40 plays at 0.4 and is reported as 40 * 255 / 100 = 102.
     */
    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return Constants.ERR_INVALID_ARGUMENT;
        mixingVolume = volume;
        applyMixingVolume();
        return Constants.ERR_OK;
    }

    public int getAudioMixingDuration() {
        try {
            return mixingPlayer == null ? Constants.ERR_FAILED : mixingPlayer.getDuration();
        } catch (IllegalStateException e) {
            return Constants.ERR_FAILED;
        }
    }

    public int getAudioMixingCurrentPosition() {
        try {
            return mixingPlayer == null ? Constants.ERR_FAILED : mixingPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return Constants.ERR_FAILED;
        }
    }

    public int setAudioMixingPosition(int positionMs) {
        if (mixingPlayer == null) return Constants.ERR_FAILED;
        try {
            mixingPlayer.seekTo(positionMs);
        } catch (IllegalStateException e) {
            return Constants.ERR_FAILED;
        }
        return Constants.ERR_OK;
    }

    // ---- in-process channel bookkeeping; callers hold CHANNELS ----

    private void enter(String channelName) {
        channel = channelName;
        List<RtcEngine> members = CHANNELS.get(channelName);
        if (members == null) {
            members = new ArrayList<>();
            CHANNELS.put(channelName, members);
        }
        final int myUid = uid;
        post(() -> eventHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, 0));
        post(() -> eventHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED,
                Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
        post(() -> eventHandler.onJoinChannelSuccess(channelName, myUid, 0));
        for (RtcEngine other : members) {
            if (other.role == Constants.CLIENT_ROLE_BROADCASTER) {
                int otherUid = other.uid;
                post(() -> eventHandler.onUserJoined(otherUid, 0));
            }
            if (role == Constants.CLIENT_ROLE_BROADCASTER) {
                other.post(() -> other.eventHandler.onUserJoined(myUid, 0));
            }
        }
        members.add(this);
        if (volumeIndicationInterval > 0) {
            handler.removeCallbacks(volumeIndication);
            handler.postDelayed(volumeIndication, volumeIndicationInterval);
        }
    }

    private void exit() {
        List<RtcEngine> members = CHANNELS.get(channel);
        if (members != null) {
            members.remove(this);
            if (members.isEmpty()) CHANNELS.remove(channel);
        }
        if (role == Constants.CLIENT_ROLE_BROADCASTER) {
            final int myUid = uid;
            for (RtcEngine other : members == null ? new ArrayList<RtcEngine>() : members) {
                other.post(() -> other.eventHandler.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
            }
        }
        handler.removeCallbacks(volumeIndication);
        channel = null;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> result = new ArrayList<>();
        List<RtcEngine> members = CHANNELS.get(channel);
        if (members != null) {
            for (RtcEngine engine : members) {
                if (engine != this) result.add(engine);
            }
        }
        return result;
    }

    /** What this engine sends: its music, when it is an unmuted broadcaster (0..255). */
    private int outgoingVolume() {
        if (role != Constants.CLIENT_ROLE_BROADCASTER || localAudioMuted || !mixingPlaying) return 0;
        return mixingVolume * 255 / 100;
    }

    private void reportVolumes() {
        List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
        int total = 0;
        synchronized (CHANNELS) {
            if (channel == null) return;
            if (role == Constants.CLIENT_ROLE_BROADCASTER) {
                speakers.add(volumeInfo(0, outgoingVolume()));
            }
            for (RtcEngine other : others()) {
                int volume = other.outgoingVolume();
                if (volume > 0 && !allRemoteAudioMuted && !mutedRemoteUids.contains(other.uid)) {
                    speakers.add(volumeInfo(other.uid, volume));
                }
            }
        }
        // totalVolume is the loudest single speaker here, not Agora's volume of all speakers
        // mixed.
        for (IRtcEngineEventHandler.AudioVolumeInfo info : speakers) total = Math.max(total, info.volume);
        eventHandler.onAudioVolumeIndication(speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]), total);
        handler.postDelayed(volumeIndication, volumeIndicationInterval);
    }

    private static IRtcEngineEventHandler.AudioVolumeInfo volumeInfo(int uid, int volume) {
        IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
        info.uid = uid;
        info.volume = volume;
        return info;
    }

    private void setMixingPlaying(boolean playing, int state) {
        mixingPlaying = playing;
        post(() -> eventHandler.onAudioMixingStateChanged(state, 0));
    }

    private void applyMixingVolume() {
        if (mixingPlayer == null) return;
        float level = mixingVolume / 100f;
        try {
            mixingPlayer.setVolume(level, level);
        } catch (IllegalStateException ignored) {
            // not prepared yet: applied again when it is
        }
    }

    private void releaseMixingPlayer() {
        MediaPlayer player = mixingPlayer;
        mixingPlayer = null;
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }

    private void post(Runnable callback) {
        if (eventHandler != null) handler.post(callback);
    }
}
