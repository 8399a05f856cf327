/*
 * Runs the voice live room screen. readExtras supplies either a ready EnterRoomBean or a room id
 * to fetch. enterRoom shows the room, starts the foreground service and joins the channel;
 * switchRoom reuses the screen and the channel manager for another room. Taps go through
 * onViewClicked to PChatRoom, whose show callbacks update the screen and tell the room through
 * AgoraChatUtils. ChatRoomEventListener callbacks bring in other users' changes, mostly by
 * reloading room info. Static flags share the open room's state with other screens, and
 * releaseRoom resets them.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JPermission;
import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.PermissionAspect;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.manager.AgoraChatUtils;
import com.zalsalix.cokelive.agora.manager.ChatRoomEventListener;
import com.zalsalix.cokelive.agora.manager.ChatRoomManager;
import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.agora.model.MessageEntity;
import com.zalsalix.cokelive.agora.model.Seat;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICChatRoom;
import com.zalsalix.cokelive.contract.IMusic;
import com.zalsalix.cokelive.entity.BoxEntity;
import com.zalsalix.cokelive.entity.CollectBean;
import com.zalsalix.cokelive.entity.ContributionBean;
import com.zalsalix.cokelive.entity.DetermineIsHaveRoomBean;
import com.zalsalix.cokelive.entity.DownMicBean;
import com.zalsalix.cokelive.entity.EmoticonBean;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.GiftBean;
import com.zalsalix.cokelive.entity.GiftEffectsBean;
import com.zalsalix.cokelive.entity.InviteCountBean;
import com.zalsalix.cokelive.entity.KickOutBean;
import com.zalsalix.cokelive.entity.LaheBean;
import com.zalsalix.cokelive.entity.MenuBean;
import com.zalsalix.cokelive.entity.MgrButtonEntity;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.entity.RankingBean;
import com.zalsalix.cokelive.entity.SeatStatusBean;
import com.zalsalix.cokelive.entity.SendEmoticonBean;
import com.zalsalix.cokelive.entity.SetAdminBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.SetMicBean;
import com.zalsalix.cokelive.entity.SetMusicBean;
import com.zalsalix.cokelive.entity.ShowEmojiBean;
import com.zalsalix.cokelive.entity.ShutUpBean;
import com.zalsalix.cokelive.entity.TopMicBean;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.entity.UserPopInfoBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.model.event_bus.event.SendGiftEntity;
import com.zalsalix.cokelive.model.event_bus.event.SwitchChannelEvent;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.presenter.PChatRoom;
import com.zalsalix.cokelive.service.FloatWindowService;
import com.zalsalix.cokelive.service.ForegroundService;
import com.zalsalix.cokelive.util.UMShareUtils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.activity.live.holder.AdminStrategy;
import com.zalsalix.cokelive.view.activity.live.holder.AnchorStrategy;
import com.zalsalix.cokelive.view.activity.live.holder.GeneralStrategy;
import com.zalsalix.cokelive.view.activity.live.holder.IUserStrategy;
import com.zalsalix.cokelive.view.adapter.EmoticonAdapter;
import com.zalsalix.cokelive.view.adapter.MenuAdapter;
import com.zalsalix.cokelive.view.adapter.MessageAdapter;
import com.zalsalix.cokelive.view.adapter.MinLeaderboardAdapter;
import com.zalsalix.cokelive.view.adapter.OnlineMemberAdapter;
import com.zalsalix.cokelive.view.adapter.SeatAdapter;
import com.zalsalix.cokelive.view.bottle.BottlesDialog2;
import com.zalsalix.cokelive.view.dialog.HoldOnSeatDialog;
import com.zalsalix.cokelive.view.dialog.InputDialog;
import com.zalsalix.cokelive.view.dialog.InviteFansDialog;
import com.zalsalix.cokelive.view.dialog.LiveMoreDialog;
import com.zalsalix.cokelive.view.dialog.ManagerDialog2;
import com.zalsalix.cokelive.view.dialog.MyMusicDialog;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.view.dialog.UserInfoDialog;
import com.zalsalix.cokelive.view.fragment.live.GiftsFragment;
import com.zalsalix.cokelive.widget.FloatingScreenView;
import com.zalsalix.cokelive.widget.FullChannelFloatingScreenView;
import com.zalsalix.cokelive.widget.GifView;
import com.zalsalix.cokelive.widget.GiftPopView;
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The voice live room: seats, room chat, online users, gifts and their animations, the role
 * strategies, the floating window while minimized, and leaving. The room is served by
 * ChatRoomManager (Agora RTC/RTM and the chat socket) and by PChatRoom for the server calls.
 */
public class LiveRoomActivity extends BaseMvpActivity<PChatRoom> implements ICChatRoom.View,
        ChatRoomEventListener, HoldOnSeatDialog.OnClickListener {

    static final String TAG = LiveRoomActivity.class.getSimpleName();

    /** Id of the open room; null while no room is open. */
    public static String initialRoomId;
    /** Id of the room whose channel is joined now. */
    public static String currentRoomId;
    /** A room sub-page is open; leaving it reopens the room. */
    public static boolean awaitingOverlayPermission;
    /** The room is kept as a floating window; the next start of a screen brings it back. */
    public static boolean isFloatingActive;
    /** The next start of the room re-enters the room that is open. */
    public static boolean isReentering;
    /** A channel switch is under way. */
    public static boolean isSwitchingChannel;
    /** A user's home page is opened from the room, which stays open. */
    public static boolean jumpToHomePage;
    /** The room is being left. */
    public static boolean exitRoom;
    /** A room is open and its audio goes on. */
    public static boolean isLiving;

    /**
     * AspectJ static parts and cached annotations for the four advised methods. Each public entry
     * point builds a join point from its static part and hands it to its aspect. Each annotation
     * is read by reflection once and kept here.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    private static Annotation onViewClickedAnnotation;
    private static JoinPoint.StaticPart joinRoomChannelStaticPart;
    private static Annotation joinRoomChannelAnnotation;
    private static JoinPoint.StaticPart switchRoomChannelStaticPart;
    private static Annotation switchRoomChannelAnnotation;
    private static JoinPoint.StaticPart shareStaticPart;
    private static Annotation shareAnnotation;

    LinearLayout ivClose;
    TextView tvRoomName;
    ImageView ivLock;
    TextView tvRoomId;
    TextView tvOnlineQuantity;
    ImageView ivCollect;
    ImageView ivMore;
    ConstraintLayout clTop;
    ImageView ivHostAvatar;
    ImageView ivHostAvatarFrame;
    ImageView mSpeakView;
    ImageView mSpeakView2;
    ImageView ivHostEmoji;
    ImageView ivMute;
    TextView tvHostName;
    ImageView ivHostSex;
    TextView tvHostCharm;
    TextView tvSetNotice;
    EasyConstraintLayout clOwner;
    RecyclerView rvLeaderboard;
    LinearLayout llLeaderboard;
    TextView tvCharmReset;
    RecyclerView rvSeat;
    RecyclerView rvMessage;
    ImageView ivLuckeyList;
    ImageView ivTreasureChest;
    TextView tvBottle;
    ImageView ivLiveMore;
    ImageView btnGift;
    TextView tvMessage;
    ConstraintLayout clBottom;
    GiftPopView gift;
    GifView mGifView;
    FloatingScreenView mFloatingScreenView;
    FullChannelFloatingScreenView mFullChannelFloatingScreenView;
    ImageView ivLiveMoreBackground;
    EasyConstraintLayout clChatRoom;
    View vTop;
    ImageView ivEmoji;
    ImageView ivSeat;
    View ivSeatTag;
    ImageView ivMic;
    View ivMicTag;
    ImageView ivSpeaker;
    View ivSpeakerTag;

    String roomId;
    EnterRoomBean roomInfo;
    SeatAdapter seatAdapter;
    MessageAdapter messageAdapter;
    IUserStrategy userStrategy;
    /**
     * The user that the next seat, mic, kick, gift or follow reply is about. Reply handlers such
     * as showSetMic and showDownMic read it after the server answers.
     */
    String selectedUserId;
    /**
     * The seat that goes with selectedUserId. "0" stands for the owner's place.
     */
    String selectedSiteId;
    /**
     * When true, showUserPopInfo takes the seat from selectedSiteId instead of looking it up. It
     * is cleared after each use.
     */
    boolean isSeatUserClick;
    boolean isRoomManager;
    boolean isOnMic;
    boolean isApplying;
    boolean isInvited;
    boolean isRoomLocked;
    boolean isNoticeSent;

    private String password;
    private ChatRoomManager chatRoomManager;
    private MinLeaderboardAdapter leaderboardAdapter;
    private ProgressDialog progressDialog;
    private boolean isAnchor;
    private boolean isMicMuted;
    private boolean isSpeakerMuted;
    private boolean isGiftEffectsOff;
    private boolean isMinimized;
    /**
     * Set by onApplyUpMicro for managers, and cleared when the seat button is tapped.
     */
    private boolean hasMicApplications;
    /**
     * Text waiting for the server's room-status reply. showResponse sends it and then clears it.
     */
    private String pendingMessage;
    /**
     * "0" for the owner, the seat's site id for a seated user, and null for a listener.
     */
    private String mySiteId;
    private FloatWindowConnection floatWindowConnection;
    private GiftPanel giftPanel;
    /**
     * Created with the activity, so its list, index and mode survive closing and reopening the
     * music dialog.
     */
    private final MusicPlayer musicPlayer = new MusicPlayer();
    /** The floating window's close button leaves the room. */
    private final Observer<Boolean> floatWindowCloseObserver = close -> {
        // The isLiving check ignores a close that arrives after the room was already released.
        if (Boolean.TRUE.equals(close) && isLiving) {
            leaveMicAndChannel();
        }
    };

    static {
        // The join-point descriptions are built when the class loads, before any advised method
        // can run.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveRoomActivity.java", LiveRoomActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.zalsalix.cokelive.view.activity.live.LiveRoomActivity", "android.view.View", "view", "", "void"), 1);
        joinRoomChannelStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "joinRoomChannel",
                "com.zalsalix.cokelive.view.activity.live.LiveRoomActivity", "", "", "", "void"), 1);
        switchRoomChannelStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "switchRoomChannel",
                "com.zalsalix.cokelive.view.activity.live.LiveRoomActivity", "", "", "", "void"), 1);
        shareStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("0", "share",
                "com.zalsalix.cokelive.view.activity.live.LiveRoomActivity", "com.umeng.socialize.bean.SHARE_MEDIA",
                "media", "", "void"), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected PChatRoom createPresenter() {
        return new PChatRoom(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Extras are read here for the first start and again from onNewIntent; both paths go
        // through readExtras.
        readExtras(getIntent());
    }

    private void readExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras every field keeps its value. loadRoom then finishes the screen when no
        // room id is known.
        if (bundle == null) {
            return;
        }
        roomId = bundle.getString("ROOM_ID");
        password = bundle.getString("PASSWORD");
        EnterRoomBean bean = bundle.getParcelable("LIVE_ROOM_INFO");
        // A missing bean keeps the previous roomInfo. onNewIntent clears roomInfo itself before
        // calling this.
        if (bean != null) {
            roomInfo = bean;
        }
        // The bean's id fills roomId only when the intent gave none, so an explicit ROOM_ID wins.
        // loadRoom later checks that the two agree.
        if (TextUtils.isEmpty(roomId) && roomInfo != null && roomInfo.getRoomInfo() != null) {
            roomId = roomInfo.getRoomInfo().getId();
        }
    }

    @Override
    protected void initData() {
        // A newly created screen is never floating. onStart and releaseRoom clear this flag the
        // same way.
        isFloatingActive = false;
        seatAdapter = new SeatAdapter(R.layout.item_seat, new ArrayList<>());
        seatAdapter.setClickListener(new LiveRoomActivity$7(this));
        // Seats are laid out four to a row.
        rvSeat.setLayoutManager(new GridLayoutManager(this, 4));
        rvSeat.setAdapter(seatAdapter);

        messageAdapter = new MessageAdapter(R.layout.item_message, new ArrayList<>());
        messageAdapter.setChildClickListener(new LiveRoomActivity$8(this));
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);

        leaderboardAdapter = new MinLeaderboardAdapter(R.layout.item_min_leaderboard, new ArrayList<>());
        leaderboardAdapter.setOnItemClickListener((adapter, view, position) -> openRanking());
        // A horizontal strip that showRanking fills with at most three avatars.
        rvLeaderboard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvLeaderboard.setAdapter(leaderboardAdapter);

        // A tap on a full-channel banner goes to the room it came from.
        mFullChannelFloatingScreenView.setFloatingClickListener((type, data) -> {
            // The banner's data is the room id given to it in showGiftAnimation. A banner from the
            // room already joined is ignored.
            String bannerRoomId = String.valueOf(data);
            if (!TextUtils.isEmpty(bannerRoomId) && !bannerRoomId.equals(currentRoomId)) {
                presenter.joinRoom(bannerRoomId, null);
            }
        });

        observeEvents();
        loadRoom();
    }

    /**
     * Enters with the bean the caller already has, or asks the server for the room first.
     */
    private void loadRoom() {
        // The bean is used directly only when it belongs to roomId; otherwise the server is asked,
        // with the password. For example, a ROOM_ID of A with a bean for room B ignores the bean
        // and fetches room A.
        if (roomInfo != null && TextUtils.equals(roomId, roomInfo.getRoomInfo().getId())) {
            enterRoom(roomInfo);
        } else if (!TextUtils.isEmpty(roomId)) {
            presenter.getRoomInfo(roomId, password);
        } else {
            finish();
        }
    }

    private void observeEvents() {
        LiveEventBusHelper helper = LiveEventBusHelper.getInstance();
        helper.observeSwitchChannel().observe(this, this::onSwitchChannel);
        helper.observeSendGift().observe(this, this::sendGift);
        helper.observeBox().observe(this, this::showBox);
        // Songs were added in the catalogue: the open music dialog gets the new list.
        helper.observeSexOn().observe(this, added -> {
            // Only a dialog that is already open is refreshed; this event never opens one.
            if (openMusicDialog() != null) {
                presenter.getMusicList();
            }
        });
        // Observed while stopped too: the floating window shows while the room is in the back.
        helper.observeShareDesOn().observeForever(floatWindowCloseObserver);
        // The room's info was edited on its info page.
        helper.observeLoggedIn().observe(this, changed -> {
            // Without a room there is nothing to reload. The modify message makes the other users
            // reload as well.
            if (roomId != null) {
                presenter.loadRankingAndEnterInfo(roomId);
                if (chatRoomManager != null) {
                    AgoraChatUtils.sendModifyRoomInfoMessage(chatRoomManager);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with no extras leaves the current room and intent untouched.
        if (intent.getExtras() == null) {
            return;
        }
        // Later getIntent calls see the new extras.
        setIntent(intent);
        if (isReentering) {
            // The open room was chosen again: only its data is reloaded.
            isReentering = false;
            if (roomId != null) {
                presenter.loadRankingAndEnterInfo(roomId);
            }
            return;
        }
        if (initialRoomId == null) {
            // No room is open any more: enter the new one as on a fresh start.
            roomInfo = null;
            readExtras(intent);
            loadRoom();
        }
        // Otherwise ActivityHelper posted observeSwitchChannel, which switches the channel.
    }

    @Override
    protected void onStart() {
        // Cleared before the lifecycle callback sees this start, so the room does not reopen
        // itself.
        isFloatingActive = false;
        // Coming back to the room ends the sub-page or settings visit that set this flag.
        awaitingOverlayPermission = false;
        super.onStart();
        // isMinimized is set by minimize and by onStop. Returning removes the floating window
        // those two showed.
        if (isMinimized) {
            isMinimized = false;
            hideFloatWindow();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // jumpToHomePage is consumed here. A stop for any other reason shows no window.
        if (jumpToHomePage && isLiving) {
            // The room stays open behind the user's home page, reachable from the floating window.
            jumpToHomePage = false;
            isMinimized = true;
            showFloatWindow();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes a live room directly. minimize keeps the room going and finishes the
        // screen only when no room is live.
        minimize();
    }

    @Override
    protected void onDestroy() {
        // Removed first because the observer was added with observeForever and would otherwise
        // keep the activity alive.
        LiveEventBusHelper.getInstance().observeShareDesOn().removeObserver(floatWindowCloseObserver);
        hideFloatWindow();
        dismissProgress();
        // The room is released only when this screen holds the channel or owns the open room. A
        // screen that never entered leaves another screen's room alone.
        if (isLiving && (chatRoomManager != null || TextUtils.equals(roomId, initialRoomId))) {
            releaseRoom();
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- entering and leaving

    /**
     * Shows the room and joins its channel, asking for the microphone first.
     */
    private void enterRoom(EnterRoomBean bean) {
        roomInfo = bean;
        roomId = bean.getRoomInfo().getId();
        // Both ids are static, so other screens and the banner tap can tell which room is open.
        initialRoomId = roomId;
        currentRoomId = roomId;
        isLiving = true;
        // exitRoom is reset so an earlier leave does not mark the new room as being left.
        exitRoom = false;
        // Each channel gets its own notice line through addNotice.
        isNoticeSent = false;
        showRoom(bean);
        presenter.getRanking(roomId);
        // The room name becomes the foreground service's text. releaseRoom stops the service.
        startService(new Intent(this, ForegroundService.class).putExtra("Foreground", bean.getRoomInfo().getRoomName()));
        // Joining comes last because initChatManager reads the roomInfo and roomId set above.
        joinRoomChannel();
    }

    /**
     * Switches to another room while this one is open: the new room's data is shown and the
     * channel is changed without leaving the screen.
     */
    private void switchRoom(EnterRoomBean bean) {
        isSwitchingChannel = true;
        if (chatRoomManager != null && isOnMic) {
            // The new room is entered as a listener.
            chatRoomManager.toAudience(SPHelper.getUid(), SPHelper.getNickname(), SPHelper.getLevel());
        }
        // The local stream is unmuted, so the new room starts with the mic open, matching
        // isMicMuted being reset below.
        if (chatRoomManager != null && isMicMuted) {
            chatRoomManager.getRtcManager().muteLocalAudioStream(false);
        }
        isMicMuted = false;
        roomInfo = bean;
        roomId = bean.getRoomInfo().getId();
        initialRoomId = roomId;
        currentRoomId = roomId;
        isNoticeSent = false;
        isOnMic = false;
        isApplying = false;
        // Cleared so gifts and actions do not go to a user from the previous room; giftReceiverId
        // then falls back to the owner.
        selectedUserId = null;
        showRoom(bean);
        presenter.getRanking(roomId);
        // Without a manager there is no channel to switch, so a fresh join is made.
        if (chatRoomManager == null) {
            joinRoomChannel();
        } else {
            switchRoomChannel();
        }
    }

    private void onSwitchChannel(SwitchChannelEvent event) {
        // An event for the room already open is ignored. For example, switching to A while roomId
        // is A does nothing.
        if (event == null || TextUtils.equals(event.getRoomId(), roomId)) {
            return;
        }
        isSwitchingChannel = true;
        if (event.getEnterRoomBean() != null) {
            // With a ready bean this room is left first, and showExitRoom receives the bean to
            // switch to.
            presenter.exitRoom(roomId, event.getEnterRoomBean());
        } else {
            // With initialRoomId set, PChatRoom leaves this room and hands the new one to
            // showExitRoom.
            presenter.enterRoom(event.getRoomId(), event.getPassword());
        }
    }

    /**
     * The body is initChatManager, called through the closure once PermissionAspect lets the call
     * proceed for RECORD_AUDIO.
     */
    @JPermission({"android.permission.RECORD_AUDIO"})
    private void joinRoomChannel() {
        try {
            JoinPoint point = Factory.makeJP(joinRoomChannelStaticPart, this, this);
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new LiveRoomActivity$InitChatManagerClosure(state).linkClosureAndJoinPoint(69648);
            if (joinRoomChannelAnnotation == null) {
                // The annotation is looked up once by reflection and cached in a static field.
                joinRoomChannelAnnotation = LiveRoomActivity.class.getDeclaredMethod("joinRoomChannel")
                        .getAnnotation(JPermission.class);
            }
            PermissionAspect.getInstance().requestPermission(proceedingPoint, (JPermission) joinRoomChannelAnnotation);
        } catch (Throwable thrown) {
            // sneakyThrow passes on anything thrown by the aspect or the body unchanged, including
            // checked exceptions this method does not declare.
            throw sneakyThrow(thrown);
        }
    }

    // Body of joinRoomChannel, run by the permission aspect through the closure
    static final void initChatManager(LiveRoomActivity activity, JoinPoint point) {
        activity.chatRoomManager = ChatRoomManager.instance(activity.getApplicationContext(), SPHelper.getAgoraAppid());
        // This activity receives room events until releaseRoom sets the listener to null.
        activity.chatRoomManager.setListener(activity);
        // The adapter shows the manager's own message list. Messages the manager adds appear once
        // onMessageAdded notifies the adapter.
        activity.messageAdapter.setNewInstance(activity.chatRoomManager.getChannelData().getMessageList());
        EnterRoomBean.RoomInfoBean room = activity.roomInfo.getRoomInfo();
        activity.chatRoomManager.setRoomInfo(room.getLiveId(), room.getNickname(), activity.roomId, room.isLive());
        EnterRoomBean.OwnerInfoBean me = activity.roomInfo.getUserInfo();
        activity.showProgress();
        // Both tokens come from the user part of the server's enter reply. Identity comes from
        // buildMyInfo.
        activity.chatRoomManager.joinChannel(activity.buildMyInfo(), me.getRtmtoken(), me.getRtctoken(),
                room.getChannelName(), activity.roomId, new LiveRoomActivity$10(activity));
    }

    @JPermission({"android.permission.RECORD_AUDIO"})
    private void switchRoomChannel() {
        try {
            JoinPoint point = Factory.makeJP(switchRoomChannelStaticPart, this, this);
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new LiveRoomActivity$SetupRoomClosure(state).linkClosureAndJoinPoint(69648);
            if (switchRoomChannelAnnotation == null) {
                switchRoomChannelAnnotation = LiveRoomActivity.class.getDeclaredMethod("switchRoomChannel")
                        .getAnnotation(JPermission.class);
            }
            PermissionAspect.getInstance().requestPermission(proceedingPoint, (JPermission) switchRoomChannelAnnotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Body of switchRoomChannel, run by the permission aspect through the closure
    static final void setupRoom(LiveRoomActivity activity, JoinPoint point) {
        EnterRoomBean.RoomInfoBean room = activity.roomInfo.getRoomInfo();
        // The adapter already shows the manager's message list, so only a redraw is needed before
        // switching.
        activity.messageAdapter.notifyDataSetChanged();
        activity.chatRoomManager.setRoomInfo(room.getLiveId(), room.getNickname(), activity.roomId, room.isLive());
        activity.showProgress();
        // Unlike joinChannel, only the RTC token, channel name and room id are passed.
        activity.chatRoomManager.switchChannel(activity.roomInfo.getUserInfo().getRtctoken(), room.getChannelName(),
                activity.roomId, new SwitchChannelCallback(activity));
    }

    private InfoEntity buildMyInfo() {
        // Identity fields come from SPHelper. Level, anchor level, mount and user type come from
        // the server's reply for this room.
        EnterRoomBean.OwnerInfoBean me = roomInfo.getUserInfo();
        InfoEntity info = new InfoEntity();
        info.setUserId(SPHelper.getUid());
        info.setNickname(SPHelper.getNickname());
        info.setAvatar(SPHelper.getAvatar());
        info.setSex(SPHelper.getSex());
        info.setLevel(me.getLevel());
        info.setLevelAnchor(me.getLevelAnchor());
        info.setRoomId(roomId);
        info.setUserType(roomInfo.getUserType());
        info.setIsMount(me.getIsMount());
        info.setMountUrl(me.getMountUrl());
        info.setMountName(me.getMountName());
        return info;
    }

    /**
     * Leaves the mic and the room: the server is told first, the channel is left in showExitRoom.
     */
    void leaveMicAndChannel() {
        // exitRoom stays true until enterRoom resets it.
        exitRoom = true;
        // The user steps down in the channel before the server is told about the leave.
        if (isOnMic && chatRoomManager != null) {
            chatRoomManager.toAudience(SPHelper.getUid(), SPHelper.getNickname(), SPHelper.getLevel());
        }
        // Without a room id or a presenter nothing is sent, and the room is released and the
        // screen closed at once.
        if (roomId != null && presenter != null) {
            presenter.exitRoom(roomId, null);
        } else {
            releaseRoom();
            finish();
        }
    }

    private void releaseRoom() {
        if (chatRoomManager != null) {
            // The listener is cleared before leaving, so callbacks from the leave do not reach a
            // screen that is closing.
            chatRoomManager.setListener(null);
            chatRoomManager.leaveChannel2();
            chatRoomManager = null;
        }
        // Resetting the static state here is what lets onNewIntent and onDestroy see that no room
        // is open.
        initialRoomId = null;
        currentRoomId = null;
        isLiving = false;
        isFloatingActive = false;
        awaitingOverlayPermission = false;
        isSwitchingChannel = false;
        hideFloatWindow();
        stopService(new Intent(this, ForegroundService.class));
    }

    // ---------------------------------------------------------------- floating window

    /**
     * Keeps the room open behind a floating window and leaves the screen.
     */
    private void minimize() {
        // With no live room there is nothing to keep, so back simply closes.
        if (!isLiving) {
            finish();
            return;
        }
        // Overlay permission exists only from Android 6.0 (API 23); on older systems the window is
        // shown without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // Without the permission the room still goes on; the notification brings it back.
            TipsDialog.newInstance()
                    .setContent("开启悬浮窗权限后，可通过悬浮窗回到房间")
                    .setConfirmText("去开启")
                    .setCancelText("直接离开")
                    .setOnConfirmCallback(() -> {
                        // Settings is treated like a room sub-page, so leaving it brings the room
                        // back. onStart clears the flag.
                        awaitingOverlayPermission = true;
                        startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())));
                    })
                    .setOnCancelCallback(() -> moveTaskToBack(true))
                    .showDialog(getSupportFragmentManager());
            return;
        }
        // The window is shown and the flag set before the task moves back, so the next screen to
        // start sees isFloatingActive.
        isMinimized = true;
        showFloatWindow();
        isFloatingActive = true;
        moveTaskToBack(true);
    }

    private void showFloatWindow() {
        // At most one binding is kept, and without room data there is nothing to show.
        if (floatWindowConnection != null || roomInfo == null) {
            return;
        }
        EnterRoomBean.RoomInfoBean room = roomInfo.getRoomInfo();
        Intent intent = new Intent(this, FloatWindowService.class);
        intent.putExtra("avatar", room.getAvatar());
        // The window gets the room's good number, the same one tvRoomId shows, not the internal
        // id.
        intent.putExtra("room_id", room.getRoomGoodNum());
        intent.putExtra("room_name", room.getRoomName());
        floatWindowConnection = new FloatWindowConnection();
        // With BIND_AUTO_CREATE the service exists while a binding holds it, unless it is also
        // started elsewhere.
        bindService(intent, floatWindowConnection, Context.BIND_AUTO_CREATE);
    }

    private void hideFloatWindow() {
        if (floatWindowConnection != null) {
            // unbindService throws for a connection that is not bound. Nulling the field keeps it
            // to one unbind per bind.
            unbindService(floatWindowConnection);
            floatWindowConnection = null;
        }
    }

    /**
     * Nothing from the binder is used. The binding only keeps the floating-window service running.
     */
    static class FloatWindowConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "float window shown");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "float window gone");
        }
    }

    // ---------------------------------------------------------------- showing the room

    private void showRoom(EnterRoomBean bean) {
        EnterRoomBean.RoomInfoBean room = bean.getRoomInfo();
        EnterRoomBean.OwnerInfoBean me = bean.getUserInfo();
        tvRoomName.setText(room.getRoomName());
        // The public good number is shown, not the internal room id.
        tvRoomId.setText("ID:" + room.getRoomGoodNum());
        tvOnlineQuantity.setText(room.getNums());
        isRoomLocked = room.isLock();
        ivLock.setVisibility(isRoomLocked ? View.VISIBLE : View.GONE);
        ImgLoader.loadAvatar(room.getAvatar(), ivHostAvatar);
        ImgLoader.loadImage(room.getAvatarFrame(), ivHostAvatarFrame);
        ImgLoader.loadImage(room.getBackground(), ivLiveMoreBackground);
        tvHostName.setText(room.getNickname());
        ivHostSex.setImageResource(room.isGirl() ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        tvHostCharm.setText(room.getVotestotal());
        ivMute.setVisibility(room.isMicOff() ? View.VISIBLE : View.GONE);
        if (me != null) {
            // Without user info, the collect button and the gift-effect setting keep their
            // previous state.
            ivCollect.setVisibility(me.showCollectBtn() ? View.VISIBLE : View.GONE);
            ivCollect.setSelected(me.isCollect());
            isGiftEffectsOff = me.isGiftEffectsOff();
        }

        // The role is worked out again on every showRoom. For example, an admin change made
        // through setOrCancelAdmin applies once the reloaded info arrives.
        isAnchor = TextUtils.equals(SPHelper.getUid(), room.getLiveId());
        // user_auth: "1" owner, "2" admin, anything else a listener.
        boolean isAdmin = !isAnchor && TextUtils.equals("2", bean.getUserType());
        isRoomManager = isAnchor || isAdmin;
        // A new strategy object replaces the old one on each call.
        if (isAnchor) {
            userStrategy = new AnchorStrategy(this, presenter, roomId, SPHelper.getUid());
        } else if (isAdmin) {
            userStrategy = new AdminStrategy(this, presenter, roomId, SPHelper.getUid());
        } else {
            userStrategy = new GeneralStrategy(this, presenter, roomId, SPHelper.getUid());
        }
        tvSetNotice.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        tvCharmReset.setVisibility(isRoomManager ? View.VISIBLE : View.GONE);
        showSeats(bean.getSeats());
    }

    private void showSeats(List<Seat> seats) {
        // Copied so the adapter owns its list, and the bean's list is not shared with it.
        List<Seat> list = seats == null ? new ArrayList<>() : new ArrayList<>(seats);
        seatAdapter.setNewInstance(list);
        int index = seatAdapter.getSeatIndexByUserId(SPHelper.getUid());
        // The owner counts as on mic with site "0", though the owner is not in the seat list. A
        // listener found at index 2 gets that seat's site id. A listener not found gets null and
        // isOnMic false.
        isOnMic = isAnchor || index >= 0;
        mySiteId = isAnchor ? "0" : index >= 0 ? list.get(index).getSiteId() : null;
        if (index >= 0) {
            isApplying = false;
            // The seat's mic state is the server's: a manager may have turned it off or on.
            boolean micOff = list.get(index).isMicOff();
            // Applied only when it differs, so a reload does not send the same mute again.
            if (micOff != isMicMuted && chatRoomManager != null) {
                isMicMuted = micOff;
                chatRoomManager.getRtcManager().muteLocalAudioStream(micOff);
            }
        }
        updateBottomBar();
    }

    private void updateBottomBar() {
        ivMic.setVisibility(isOnMic ? View.VISIBLE : View.GONE);
        // The muted tag appears only for a seated user.
        ivMicTag.setVisibility(isOnMic && isMicMuted ? View.VISIBLE : View.GONE);
        ivMic.setSelected(isMicMuted);
        ivSpeaker.setSelected(isSpeakerMuted);
        ivSpeakerTag.setVisibility(isSpeakerMuted ? View.VISIBLE : View.GONE);
        ivSeat.setSelected(isOnMic);
        // The seat dot means either my own request is pending or, for managers, someone has asked
        // to go up.
        ivSeatTag.setVisibility(isApplying || hasMicApplications ? View.VISIBLE : View.GONE);
        ivEmoji.setVisibility(isOnMic ? View.VISIBLE : View.GONE);
    }

    /** Shows the room's notice. */
    void showNotice() {
        TipsDialog.newInstance()
                .setTitle("房间公告")
                .setContent(roomInfo.getRoomInfo().getNotice())
                .setShowCancel(false)
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Puts the room notice at the top of the chat once per channel.
     */
    void addNotice() {
        // enterRoom and switchRoom reset isNoticeSent, so the notice appears once per channel and
        // again after a switch.
        if (isNoticeSent || chatRoomManager == null || roomInfo == null) {
            return;
        }
        isNoticeSent = true;
        InfoEntity info = new InfoEntity();
        info.setRoomId(roomId);
        info.setNotice(roomInfo.getRoomInfo().getNotice());
        chatRoomManager.addMessage(new MessageEntity(new MessageEntity.DataBean(info), "app_systemNoti"));
    }

    /**
     * Reloads the seats (and the room data) after a seat was changed here; with notifyOthers the
     * room is told to reload as well.
     */
    void updateSeatStatus(boolean notifyOthers) {
        // The reload returns through showEnterRoomInfo, which redraws the seats through showRoom
        // and showSeats.
        presenter.loadRankingAndEnterInfo(roomId);
        if (notifyOthers && chatRoomManager != null) {
            AgoraChatUtils.sendModifyRoomInfoMessage(chatRoomManager);
        }
    }

    boolean isCurrentUser(String userId) {
        return TextUtils.equals(userId, SPHelper.getUid());
    }

    void showProgress() {
        // Built once and reused. It cannot be cancelled, so the user cannot dismiss it while
        // joining.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("进入房间中…");
        }
        // Showing a dialog on a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void scrollToLastMessage() {
        int count = messageAdapter.getItemCount();
        // An empty list has no last position to scroll to.
        if (count > 0) {
            rvMessage.scrollToPosition(count - 1);
        }
    }

    // ---------------------------------------------------------------- clicks

    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // The body runs in handleViewClick, and SingleClickAspect.aroundClick decides whether
            // the tap goes through.
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            Object[] state = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new LiveRoomActivity$HandleViewClickClosure(state).linkClosureAndJoinPoint(69648);
            if (onViewClickedAnnotation == null) {
                onViewClickedAnnotation = LiveRoomActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
            }
            SingleClickAspect.getInstance().aroundClick(proceedingPoint, (JSingleClick) onViewClickedAnnotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Body of onViewClicked, run by the click aspect through the closure
    static final void handleViewClick(LiveRoomActivity activity, View view, JoinPoint point) {
        // Before room data arrives only close works, because the other branches read roomInfo.
        if (activity.roomInfo == null && view.getId() != R.id.iv_close) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                activity.minimize();
                break;
            case R.id.tv_online_quantity:
                activity.presenter.loadRankingAndUsers(activity.roomId);
                break;
            case R.id.iv_collect:
                activity.presenter.getCollectInfo(activity.roomId);
                break;
            case R.id.iv_more:
                activity.showMenu();
                break;
            case R.id.iv_owner_avatar:
            case R.id.iv_owner_avatar_frame:
                // Tapping the owner selects the owner with site "0", so a following gift goes to
                // the owner. userStrategy.dismissDialog then gets the owner's id.
                activity.selectedUserId = activity.roomInfo.getRoomInfo().getLiveId();
                activity.selectedSiteId = "0";
                activity.userStrategy.dismissDialog(activity.selectedUserId);
                break;
            case R.id.tv_set_notice:
                activity.userStrategy.showMenu();
                break;
            case R.id.ll_leaderboard:
                activity.openRanking();
                break;
            case R.id.tv_charm_reset:
                ManagerDialog2.newInstance()
                        .setStrategy(activity.userStrategy)
                        .setTargetUserId(activity.roomInfo.getRoomInfo().getLiveId())
                        .setCharmValue(activity.tvHostCharm.getText().toString())
                        .showDialog(activity.getSupportFragmentManager());
                break;
            case R.id.iv_luckey_list:
                // openSubPage marks the room to be reopened when the ranking page is left.
                activity.openSubPage();
                ActivityHelper.getInstance().openLotteryRanking(activity);
                break;
            case R.id.iv_treasure_chest:
                BottlesDialog2.newInstance()
                        .setSource(activity.roomId)
                        .setChatRoomManager(activity.chatRoomManager)
                        .showInManager(activity.getSupportFragmentManager());
                break;
            case R.id.iv_live_more:
                LiveMoreDialog.newInstance()
                        .setUserStrategy(activity.userStrategy)
                        .setOnItemClickListener(new LiveRoomActivity$11(activity))
                        .showDialog(activity.getSupportFragmentManager());
                break;
            case R.id.btn_gift:
                // The gift list is loaded for the current receiver. showGift opens the panel or
                // refreshes it.
                activity.presenter.loadGiftList(activity.roomId, activity.giftReceiverId());
                break;
            case R.id.tv_message:
                InputDialog.newInstance()
                        .setHint("说点什么吧")
                        .setOnClickListener(activity.new MessageInputListener())
                        .showDialog(activity.getSupportFragmentManager());
                break;
            case R.id.iv_emoji:
                activity.presenter.getEmoticons();
                break;
            case R.id.iv_seat:
                // Opening the seat controls clears the pending-applications dot.
                activity.hasMicApplications = false;
                activity.updateBottomBar();
                if (!activity.isRoomManager) {
                    // A listener's seat button is the dialog's own up-or-down: apply, withdraw, go down.
                    activity.onSeatToggle();
                    break;
                }
                HoldOnSeatDialog.newInstance()
                        .setHostMode(activity.isRoomManager)
                        .setRoomId(activity.roomId)
                        .setOnClickListener(activity)
                        .show4(activity.getSupportFragmentManager());
                break;
            case R.id.iv_mic:
                activity.toggleMic();
                break;
            case R.id.iv_speaker:
                // muteAllRemoteAudioStreams stops only what this device plays. The state is kept
                // even without a manager and shown in the bar.
                activity.isSpeakerMuted = !activity.isSpeakerMuted;
                if (activity.chatRoomManager != null) {
                    activity.chatRoomManager.getRtcManager().muteAllRemoteAudioStreams(activity.isSpeakerMuted);
                }
                activity.updateBottomBar();
                break;
            case R.id.tv_notice2:
                activity.showNotice();
                break;
            default:
                break;
        }
    }

    /**
     * Marks the room to be reopened when the sub-page that opens next is left.
     */
    private static void openSubPage() {
        // Static, so the static openReport can use it too. Both flags are read by other screens.
        awaitingOverlayPermission = true;
        isFloatingActive = false;
    }

    /**
     * The report is written on the feedback page; leaving that page comes back to the room.
     */
    public static void openReport(Context context) {
        openSubPage();
        ActivityHelper.getInstance().openFeedback(context);
    }

    private void openRanking() {
        openSubPage();
        ActivityHelper.getInstance().openLiveRoomRanking(this, roomId);
    }

    private void toggleMic() {
        // Listeners have no mic, and without a manager there is no audio to mute.
        if (!isOnMic || chatRoomManager == null) {
            return;
        }
        if (isAnchor) {
            // The owner's seat is not one of the server's seats: the mic is only muted here.
            isMicMuted = !isMicMuted;
            chatRoomManager.muteMic(SPHelper.getUid(), isMicMuted);
            updateBottomBar();
        } else {
            // live.set_mic turns a seated user's mic off or on; showSetMic follows it.
            selectedUserId = SPHelper.getUid();
            presenter.setMic(roomId, SPHelper.getUid());
        }
    }

    /** The first open seat, or "0" to let the server choose. */
    private String freeSiteId() {
        // Seats are scanned in adapter order. For example, seats [taken, banned, empty "3"] give
        // "3", and all taken or banned give "0".
        for (Seat seat : seatAdapter.getData()) {
            if (seat != null && !seat.isSomeone() && !seat.isBanned()) {
                return seat.getSiteId();
            }
        }
        return "0";
    }

    /** The gift goes to the user last picked in the room, or to the owner. */
    private String giftReceiverId() {
        // Picking yourself never makes you the receiver; the gift falls back to the owner.
        if (!TextUtils.isEmpty(selectedUserId) && !isCurrentUser(selectedUserId)) {
            return selectedUserId;
        }
        return roomInfo.getRoomInfo().getLiveId();
    }

    /**
     * The room's menu: the room's own entries (info or my room, lock, notice), then gift effects
     * on or off, music, turntable.
     */
    private void showMenu() {
        AppCompatDialog dialog = new AppCompatDialog(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        // roomMenus is kept apart because its size splits the positions, and both lists reuse the
        // same tag values. With three room entries, position 4 is the second extra entry.
        List<MenuBean> roomMenus = DataModel.getLiveRoomMenus(userStrategy);
        List<MenuBean> menus = new ArrayList<>(roomMenus);
        menus.addAll(DataModel.getGiftEffectMenus(userStrategy, !isGiftEffectsOff));
        MenuAdapter adapter = new MenuAdapter(R.layout.item_menu, menus);
        adapter.setOnItemClickListener((a, v, position) -> {
            dialog.dismiss();
            if (position < roomMenus.size()) {
                // The room's entries by id: 0 info (the owner) or my own room, 1 lock, 2 notice.
                switch (adapter.getItem(position).getTag()) {
                    case 0:
                        userStrategy.onUserKicked(roomId);
                        break;
                    case 1:
                        // Tag 1 runs the same onSettingsClick as the more dialog's listener.
                        new LiveRoomActivity$11(this).onSettingsClick();
                        break;
                    default:
                        // The owner edits the notice; the others read it, as on the room's notice label.
                        if (isAnchor) {
                            userStrategy.showMenu();
                        } else {
                            showNotice();
                        }
                        break;
                }
                return;
            }
            switch (adapter.getItem(position).getTag()) {
                case 0:
                    userStrategy.clearMessages();
                    break;
                case 1:
                    presenter.getMusicList();
                    break;
                case 3:
                    // The turntable opens as a sub-page, so leaving it reopens the room.
                    openSubPage();
                    ActivityHelper.getInstance().openTurntable(this, roomId);
                    break;
                default:
                    break;
            }
        });
        list.setAdapter(adapter);
        showBottomPanel(dialog, list);
    }

    private void showBottomPanel(AppCompatDialog dialog, View content) {
        // The menu, the emoticons and the online users all use the same dark bottom panel.
        content.setBackgroundColor(0xFF2B2640);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The panel is full width, anchored to the bottom, and as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    // ---------------------------------------------------------------- share

    @JSingleClick
    void share(SHARE_MEDIA media) {
        try {
            JoinPoint point = Factory.makeJP(shareStaticPart, this, this, media);
            Object[] state = {this, media, point};
            ProceedingJoinPoint proceedingPoint = new LiveRoomActivity$ShareToPlatformClosure(state).linkClosureAndJoinPoint(69648);
            if (shareAnnotation == null) {
                shareAnnotation = LiveRoomActivity.class.getDeclaredMethod("share", SHARE_MEDIA.class)
                        .getAnnotation(JSingleClick.class);
            }
            SingleClickAspect.getInstance().aroundClick(proceedingPoint, (JSingleClick) shareAnnotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Body of share, run by the click aspect through the closure
    static final void shareToPlatform(LiveRoomActivity activity, SHARE_MEDIA media, JoinPoint point) {
        // With no configured share link, nothing is shared.
        String link = SPHelper.getShareLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // A base that already contains "?" gets "&room_id=" plus the id appended; any other base
        // gets "?room_id=".
        String url = link + (link.contains("?") ? "&" : "?") + "room_id=" + activity.roomId;
        new UMShareUtils(activity).share2(url, activity.roomInfo.getRoomInfo().getThumb(),
                SPHelper.getShareTitle(), SPHelper.getShareDes(), media);
    }

    // ---------------------------------------------------------------- gifts and effects

    private void sendGift(SendGiftEntity entity) {
        // Gifts sent before the room has loaded are dropped.
        if (entity == null || roomInfo == null) {
            return;
        }
        // Live.sendGift takes room, gift, count, receivers and the gift's source ("1" diamond,
        // "2" backpack, "3" box).
        presenter.getInfo2(roomId, entity.getGiftId(), entity.getCount(), giftReceiverId(), entity.getType());
    }

    private void showBox(BoxEntity box) {
        // Box animations are skipped when effects are off or there is no animation URL.
        if (box == null || TextUtils.isEmpty(box.getSwf()) || isGiftEffectsOff) {
            return;
        }
        GifView.GiftEntity entity = new GifView.GiftEntity(box.getSwf());
        entity.setDuration(box.getSwfTime());
        mGifView.show(entity);
    }

    private void showGiftAnimation(InfoEntity entity) {
        if (entity == null || entity.getGiftInfo() == null || entity.getGiftInfo().isEmpty()) {
            return;
        }
        // Only the first gift entry is shown.
        InfoEntity.GiftInfoBean giftInfo = entity.getGiftInfo().get(0);
        InfoEntity.SendUserInfoBean sender = entity.getSendUserInfo();
        // A missing sender shows a blank name and avatar.
        String senderName = sender == null ? "" : sender.getUserNicename();
        String senderAvatar = sender == null ? "" : sender.getAvatarX();
        // A gift sent in another room only shows here as a full-channel banner.
        if (entity.getRoomId() == null || TextUtils.equals(entity.getRoomId(), roomId)) {
            gift.showGift(new GiftPopView.GiftEntity(senderAvatar, senderName, giftInfo.getGifticon(),
                    giftInfo.getGiftname(), 3000, entity.getGiftcount()));
            if (!isGiftEffectsOff && !TextUtils.isEmpty(giftInfo.getSwfX())) {
                GifView.GiftEntity gif = new GifView.GiftEntity(giftInfo.getSwfX());
                gif.setDuration(giftInfo.getSwftime());
                mGifView.show(gif);
            }
            // A special gift gets the in-room floating banner only when it does not get the
            // full-channel one, so both are never shown together.
            if (giftInfo.isSpecialDisplay() && !giftInfo.isFullChannelNotification()) {
                mFloatingScreenView.showEntity(new FloatingScreenView.FloatingScreenEntity(senderAvatar, senderName,
                        giftInfo.getGiftname(), "", "", sender == null ? "" : sender.getUserId()));
            }
        }
        // The full-channel banner is shown even for gifts from other rooms.
        if (giftInfo.isFullChannelNotification()) {
            // The count falls back to 1 when giftcount is not a number, for example null or "x1".
            int count = 1;
            try {
                count = Integer.parseInt(entity.getGiftcount());
            } catch (NumberFormatException ignored) {
            }
            String receiverName = "";
            String receiverAvatar = "";
            if (entity.getAcceptUsersList() != null && !entity.getAcceptUsersList().isEmpty()) {
                receiverName = entity.getAcceptUsersList().get(0).getUserNicename();
                receiverAvatar = entity.getAcceptUsersList().get(0).getAvatarX();
            }
            // The banner shows the gift icon from its second argument and the receiver's avatar
            // from its fifth; a tap hands back the third, the room the gift was sent in.
            mFullChannelFloatingScreenView.show(new FullChannelFloatingScreenView.FloatingScreenEntity(senderName,
                    giftInfo.getGifticon(), entity.getRoomId(), senderAvatar, receiverAvatar, receiverName, count, true));
        }
    }

    /**
     * The gift panel: diamond gifts and the backpack, each a GiftsFragment page.
     */
    public static class GiftPanel extends DialogFragment {
        private GiftBean giftBean;
        /**
         * The two pages are created on first use and kept, so switching tabs reuses the same
         * fragment.
         */
        private final Fragment[] pages = new Fragment[2];
        private FrameLayout container;

        /**
         * A public no-argument constructor lets the system recreate the dialog fragment.
         */
        public GiftPanel() {
        }

        @Override
        public void onCreate(@Nullable Bundle state) {
            super.onCreate(state);
            setStyle(STYLE_NO_TITLE, 0);
        }

        void setGiftBean(GiftBean giftBean) {
            this.giftBean = giftBean;
            // Only pages already added get the new bean. Pages created later get it from
            // newInstance in showPage.
            for (Fragment page : pages) {
                if (page instanceof GiftsFragment && page.isAdded()) {
                    ((GiftsFragment) page).setGiftBean(giftBean);
                }
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle state) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFF2B2640);
            LinearLayout tabs = new LinearLayout(getContext());
            tabs.addView(tab("礼物", 0), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs.addView(tab("背包", 1), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(tabs);
            container = new FrameLayout(getContext());
            // replace needs a container id, and a generated id is unique in the view tree.
            container.setId(View.generateViewId());
            root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return root;
        }

        private TextView tab(String title, int page) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setTextColor(0xFFFFFFFF);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> showPage(page));
            return tab;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
            super.onViewCreated(view, state);
            // The gifts tab opens first.
            showPage(0);
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() == null ? null : getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        private void showPage(int page) {
            if (pages[page] == null) {
                // Page 0 is created with true (diamond gifts) and page 1 with false (the
                // backpack).
                pages[page] = GiftsFragment.newInstance(giftBean, page == 0);
            }
            // commitAllowingStateLoss lets a tab tap made after state saving still commit instead
            // of throwing.
            getChildFragmentManager().beginTransaction().replace(container.getId(), pages[page]).commitAllowingStateLoss();
        }
    }

    // ---------------------------------------------------------------- chat input

    class MessageInputListener implements InputDialog.OnClickListener {
        @Override
        public void cancel() {
        }

        @Override
        public void onConfirm(String text) {
            // Empty and whitespace-only text is dropped.
            if (TextUtils.isEmpty(text) || text.trim().isEmpty()) {
                return;
            }
            // The shut-up flag is kept current by the shutUp event handler.
            if (roomInfo.getUserInfo() != null && roomInfo.getUserInfo().isShutUp()) {
                showMessage("你已被禁言");
                return;
            }
            // The server checks the text may be sent; the reply sends it in showResponse.
            pendingMessage = text;
            // pendingMessage holds one text. A second confirm before the reply replaces the first
            // text.
            presenter.getRoomStatus(roomId);
        }
    }

    // ---------------------------------------------------------------- mic queue dialog

    @Override
    public void onSeatToggle() {
        // The user is selected as the target, so showSetMic and showDownMic know the change is
        // about them.
        selectedUserId = SPHelper.getUid();
        if (isOnMic) {
            // On mic, the strategy takes the user down from their own seat. Off mic, the request
            // is toggled: the first tap sets isApplying and sends set_mic, and a second tap before
            // being seated clears it and sends again, which showSetMic treats as a withdrawal.
            userStrategy.resetState(SPHelper.getUid(), mySiteId);
        } else {
            isInvited = false;
            isApplying = !isApplying;
            selectedSiteId = freeSiteId();
            presenter.setMic(roomId, SPHelper.getUid());
        }
    }

    @Override
    public void onMicToggle(String uid) {
        if (isCurrentUser(uid)) {
            toggleMic();
        } else {
            // A manager turns a seated user's mic off or on through live.set_mic.
            selectedUserId = uid;
            presenter.setMic(roomId, uid);
        }
    }

    @Override
    public void onInviteToSeat(String id) {
        selectedUserId = id;
        // 抱人上麦: Live.top_microphone with the seat to take.
        userStrategy.sendMessage(id, freeSiteId());
    }

    @Override
    public void onDownSeat(String id) {
        int index = seatAdapter.getSeatIndexByUserId(id);
        // An unknown user gets an empty site id.
        String siteId = index >= 0 ? seatAdapter.getItem(index).getSiteId() : "";
        selectedUserId = id;
        userStrategy.resetState(id, siteId);
    }

    // ---------------------------------------------------------------- music

    /**
     * Plays the owner's collected music into the channel.
     */
    class MusicPlayer implements IMusic {
        private final List<MusicBean> musicList = new ArrayList<>();
        /**
         * -1 means nothing has been selected yet.
         */
        private int currentIndex = -1;
        /**
         * 1 plays at random, 2 repeats the song, and any other value plays in list order. The
         * dialog sets it through setProgress.
         */
        private int playMode;
        private boolean playing;
        private boolean paused;

        /** The music dialog's remove confirm: the song leaves my collection, then the list is loaded again. */
        @Override
        public void playMusic(String musicId, int removeIndex) {
            presenter.setMusic(musicId);
        }

        @Override
        public void release() {
            if (chatRoomManager != null) {
                chatRoomManager.getRtcManager().stopAudioMixing();
            }
            playing = false;
            paused = false;
        }

        @Override
        public void pause() {
            if (chatRoomManager == null || !playing) {
                return;
            }
            // Each call toggles: the first pauses, the next resumes.
            if (paused) {
                chatRoomManager.getRtcManager().resumeAudioMixing();
            } else {
                chatRoomManager.getRtcManager().pauseAudioMixing();
            }
            paused = !paused;
        }

        @Override
        public void previous() {
            if (!musicList.isEmpty()) {
                // The index wraps around. From index 0 it goes to the last song; from -1 with five
                // songs, (-1-1+5)%5 gives 3.
                selectMusic((currentIndex - 1 + musicList.size()) % musicList.size());
            }
        }

        @Override
        public void selectMusic(int position) {
            if (chatRoomManager == null || position < 0 || position >= musicList.size()) {
                return;
            }
            currentIndex = position;
            // The current track is stopped first, so only one track mixes at a time.
            chatRoomManager.getRtcManager().stopAudioMixing();
            // startAudioMixing returns 0 on success, so playing is true only when the track really
            // started.
            playing = chatRoomManager.getRtcManager().startAudioMixing(musicList.get(position).getFileUrl()) == 0;
            paused = false;
        }

        @Override
        public void next() {
            if (musicList.isEmpty()) {
                return;
            }
            // Play mode 1 is random, the others go on in list order.
            int index = playMode == 1 ? (int) (Math.random() * musicList.size()) : (currentIndex + 1) % musicList.size();
            selectMusic(index);
        }

        @Override
        public void setProgress(int progress) {
            playMode = progress;
        }

        @Override
        public void switchTo(int progress) {
            if (chatRoomManager != null) {
                // The value is passed straight through as the mixing volume.
                chatRoomManager.getRtcManager().adjustAudioMixingVolume(progress);
            }
        }

        void onMixingOver() {
            // A stopped or failed track does not move on to another when mixing ends.
            if (!playing) {
                return;
            }
            // Play mode 2 repeats the song.
            if (playMode == 2) {
                selectMusic(currentIndex);
            } else {
                next();
            }
        }

        String currentMusicId() {
            // Null when nothing has played or the list has shrunk below the index.
            return currentIndex >= 0 && currentIndex < musicList.size() ? musicList.get(currentIndex).getId() : null;
        }
    }

    // ---------------------------------------------------------------- ICChatRoom.View

    @Override
    public void showChatMessage(String str) {
        showMessage(str);
    }

    @Override
    public void showCollect(CollectBean collectBean) {
        // The icon flips on every reply, and only a new collect is announced to the room.
        ivCollect.setSelected(!ivCollect.isSelected());
        if (ivCollect.isSelected() && chatRoomManager != null) {
            AgoraChatUtils.sendFollowAnchorMessage(chatRoomManager);
        }
        showMessage(ivCollect.isSelected() ? "收藏成功" : "已取消收藏");
    }

    @Override
    public void showRoomCheck(DetermineIsHaveRoomBean bean) {
        if (bean == null) {
            return;
        }
        // If the user has a room, it is entered. Otherwise the create-room page opens as a
        // sub-page.
        if (bean.isHaveRoom()) {
            ActivityHelper.getInstance().enterRoomById(this, bean.getRoomId(), null);
        } else {
            openSubPage();
            ActivityHelper.getInstance().openCreateLiveRoom(this);
        }
    }

    @Override
    public void showDownMic(DownMicBean downMicBean) {
        // selectedUserId says whose seat was taken down. If it is me, my audio role changes;
        // anyone else is told through a message.
        if (chatRoomManager != null && selectedUserId != null) {
            if (isCurrentUser(selectedUserId)) {
                chatRoomManager.toAudience(SPHelper.getUid(), SPHelper.getNickname(), SPHelper.getLevel());
            } else {
                AgoraChatUtils.sendTakeOtherUpOrDownMicMessage(chatRoomManager, false, selectedUserId, "", "");
            }
        }
        updateSeatStatus(false);
    }

    @Override
    public void showEmoticon(EmoticonBean emoticonBean) {
        if (emoticonBean == null || emoticonBean.getExpressionlist() == null) {
            return;
        }
        AppCompatDialog dialog = new AppCompatDialog(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 5));
        EmoticonAdapter adapter = new EmoticonAdapter(R.layout.item_emoticon, emoticonBean.getExpressionlist());
        adapter.setOnItemClickListener((a, v, position) -> {
            dialog.dismiss();
            // Only seated users can send an emoticon; for everyone else a tap just closes the
            // panel.
            if (isOnMic) {
                userStrategy.showButtons(adapter.getItem(position).getName(), SPHelper.getUid());
            }
        });
        list.setAdapter(adapter);
        showBottomPanel(dialog, list);
    }

    @Override
    public void showEnterRoomResult(EnterRoomBean enterRoomBean, String password) {
        // Another room was joined from the chat or a banner: this one is left first, and
        // showExitRoom switches to the new one.
        this.password = password;
        presenter.exitRoom(roomId, enterRoomBean);
    }

    @Override
    public void showExitRoom(ExitRoomBean exitRoomBean, EnterRoomBean enterRoomBean) {
        // A bean means switch and null means leave. This one callback ends both the switch flows
        // and leaveMicAndChannel.
        if (enterRoomBean != null) {
            switchRoom(enterRoomBean);
            return;
        }
        releaseRoom();
        finish();
    }

    @Override
    public void showGift(GiftBean giftBean) {
        // An open panel is refreshed instead of stacking another one.
        if (giftPanel != null && giftPanel.isAdded()) {
            giftPanel.setGiftBean(giftBean);
            return;
        }
        giftPanel = new GiftPanel();
        giftPanel.setGiftBean(giftBean);
        giftPanel.show(getSupportFragmentManager(), "GiftPanel");
    }

    @Override
    public void showGiftEffects(GiftEffectsBean giftEffectsBean) {
        // Without a bean the state is simply toggled.
        isGiftEffectsOff = giftEffectsBean != null ? giftEffectsBean.isCloseEffects() : !isGiftEffectsOff;
        showMessage(isGiftEffectsOff ? "礼物特效已关闭" : "礼物特效已开启");
    }

    @Override
    public void showInviteCount(InviteCountBean inviteCountBean) {
        InviteFansDialog.newInstance()
                .setTips("邀请你的粉丝来房间")
                .setRemainingTimes(inviteCountBean.getCount())
                .setOnConfirmListener(() -> presenter.postCommand(roomId))
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showKickOut(KickOutBean kickOutBean) {
        if (chatRoomManager != null && selectedUserId != null) {
            // The kick is announced for selectedUserId, the user last picked.
            AgoraChatUtils.sendKickOutMessage(chatRoomManager, selectedUserId, "");
        }
        updateSeatStatus(false);
    }

    @Override
    public void showLahe(LaheBean laheBean) {
        if (laheBean != null && chatRoomManager != null && laheBean.getUserInfo() != null) {
            AgoraChatUtils.sendPullBlackMessage(chatRoomManager, laheBean.getUserInfo().getId(),
                    laheBean.getUserInfo().getNickname());
        }
        showMessage(laheBean != null && laheBean.isKickOut() ? "已拉黑" : "已取消拉黑");
    }

    @Override
    public void showRanking(RankingBean rankingBean) {
        List<String> avatars = new ArrayList<>();
        if (rankingBean != null && rankingBean.getUserInfoList() != null) {
            for (UserInfoBean user : rankingBean.getUserInfoList()) {
                // At most three avatars are kept.
                if (avatars.size() >= 3) {
                    break;
                }
                avatars.add(user.getAvatar());
            }
        }
        leaderboardAdapter.setNewInstance(avatars);
    }

    @Override
    public void showSeatStatus(SeatStatusBean seatStatusBean) {
        if (seatStatusBean != null && chatRoomManager != null) {
            AgoraChatUtils.sendSeatStateChangeMessage(chatRoomManager, seatStatusBean.getSiteId(), seatStatusBean.getType());
        }
        updateSeatStatus(false);
    }

    @Override
    public void showSendEmoticon(SendEmoticonBean bean) {
        if (bean == null) {
            return;
        }
        if (chatRoomManager != null) {
            // The same URL fills all three link arguments.
            AgoraChatUtils.sendEmojiMessage(chatRoomManager, bean.getSeatId(), bean.getEmotId(), bean.getUrl(), bean.getUrl(), bean.getUrl());
        }
        // The sender shows the emoticon locally as well as sending it.
        showEmoji(new ShowEmojiBean(SPHelper.getUid(), bean.getSeatId(), bean.getEmotId(), bean.getUrl()));
    }

    private void showEmoji(ShowEmojiBean bean) {
        // Seat "0" is the owner's avatar; all other seats go to the seat adapter.
        if (TextUtils.equals("0", bean.getSeatId())) {
            ImgLoader.loadImage(bean.getLink(), ivHostEmoji);
            ivHostEmoji.setVisibility(View.VISIBLE);
            ivHostEmoji.postDelayed(() -> {
                // The view may already be unbound when the delayed hide runs.
                if (ivHostEmoji != null) {
                    ivHostEmoji.setVisibility(View.GONE);
                }
            }, 3000);
        } else {
            seatAdapter.showEmoji(bean);
        }
    }

    @Override
    public void showSetAttentionResult(SetAttentionBean setAttentionBean) {
        // Only a follow of the owner is announced to the room.
        if (setAttentionBean != null && setAttentionBean.isAttention() && chatRoomManager != null
                && TextUtils.equals(selectedUserId, roomInfo.getRoomInfo().getLiveId())) {
            AgoraChatUtils.sendFollowAnchorMessage(chatRoomManager);
        }
        showMessage(setAttentionBean != null && setAttentionBean.isAttention() ? "关注成功" : "已取消关注");
        // The open card's follow button follows, as after a follow on a user's home page.
        LiveEventBusHelper.getInstance().observeCoinChanged().post(setAttentionBean != null && setAttentionBean.isAttention());
    }

    @Override
    public void showSetMic(SetMicBean setMicBean) {
        if (setMicBean == null || chatRoomManager == null) {
            return;
        }
        String siteId = setMicBean.getSeatId();
        // Branches are checked in this order: another user, then my own seat, then no seat, then a
        // seat taken. For example, an applying listener gets siteId "0" and the request goes to
        // the owner. A reply with siteId "5" that is not mySiteId seats me.
        if (selectedUserId != null && !isCurrentUser(selectedUserId)) {
            // Another user's mic: that user follows the message.
            AgoraChatUtils.sendTakeOtherMicStateMessage(chatRoomManager, selectedUserId, siteId, roomId);
            updateSeatStatus(false);
        } else if (isOnMic && TextUtils.equals(siteId, mySiteId)) {
            // A seated user's mic was turned off or on.
            isMicMuted = setMicBean.isOffMic();
            chatRoomManager.muteMic(SPHelper.getUid(), isMicMuted);
            updateBottomBar();
            updateSeatStatus(false);
        } else if (TextUtils.isEmpty(siteId) || "0".equals(siteId)) {
            // No seat given: the request to go up was sent to the owner, or withdrawn (isApplying
            // was set with the request: a seat tap or onSeatToggle).
            if (isApplying) {
                // The request carries the seat chosen by freeSiteId or by the tap.
                AgoraChatUtils.sendApplyUpMicMessage(chatRoomManager, roomInfo.getRoomInfo().getLiveId(), selectedSiteId);
            }
            updateBottomBar();
        } else {
            // A seat was taken: the audio role follows and the room is told.
            isApplying = false;
            chatRoomManager.toBroadcaster(SPHelper.getUid(), SPHelper.getNickname(), SPHelper.getLevel());
            updateSeatStatus(false);
        }
    }

    @Override
    public void showSetMusic(SetMusicBean setMusicBean) {
        showMessage(setMusicBean != null && setMusicBean.isAdd() ? "已收藏" : "已取消收藏");
        // The list is reloaded so the open dialog shows the change.
        presenter.getMusicList();
    }

    @Override
    public void showShutUp(ShutUpBean shutUpBean) {
        if (shutUpBean != null && shutUpBean.getUserInfo() != null && chatRoomManager != null) {
            AgoraChatUtils.sendShutUpMessage(chatRoomManager, shutUpBean.getUserInfo().getId(),
                    shutUpBean.getUserInfo().getNickname(), shutUpBean.isShutUp());
        }
    }

    @Override
    public void showTopMic(TopMicBean topMicBean) {
        if (topMicBean != null && topMicBean.getUserInfo() != null && chatRoomManager != null) {
            UserInfoBean user = topMicBean.getUserInfo();
            if (isCurrentUser(user.getId())) {
                chatRoomManager.toBroadcaster(user.getId(), user.getNickname(), user.getLevel());
            } else {
                AgoraChatUtils.sendTakeOtherUpOrDownMicMessage(chatRoomManager, true, user.getId(), user.getNickname(), user.getLevel());
            }
        }
        updateSeatStatus(false);
    }

    @Override
    public void showUserPopInfo(UserPopInfoBean userPopInfoBean) {
        if (userPopInfoBean == null) {
            return;
        }
        UserPopInfoBean.ButtonBean button = userPopInfoBean.getButton();
        // When the server sends no buttons, the entity is null.
        MgrButtonEntity buttonEntity = button == null ? null : new MgrButtonEntity(button.getIsMicrophone(),
                button.getIsAdminButton(), button.getSetAdmin(), button.getSetShutup());
        // Falls back to selectedUserId when the reply has no user info.
        String userId = userPopInfoBean.getUserInfo() != null ? userPopInfoBean.getUserInfo().getId() : selectedUserId;
        int index = seatAdapter.getSeatIndexByUserId(userId);
        // A seat tap already stored the seat; otherwise the user's seat is looked up.
        String siteId = isSeatUserClick ? selectedSiteId : index >= 0 ? seatAdapter.getItem(index).getSiteId() : null;
        // Used once, then cleared for the next card.
        isSeatUserClick = false;
        UserInfoDialog.newInstance()
                .setPopInfo(userPopInfoBean)
                .setStrategy(userStrategy)
                .setSource(SPHelper.getUid())
                .setRemark(siteId)
                .setExtra(roomId)
                .setButtonEntity(buttonEntity)
                .showIn(getSupportFragmentManager());
    }

    @Override
    public void showResponse(ResponseBean responseBean) {
        // Replies that do not belong to a pending message are ignored.
        if (pendingMessage == null || chatRoomManager == null) {
            return;
        }
        AgoraChatUtils.sendBarrageMessage(chatRoomManager, pendingMessage);
        pendingMessage = null;
    }

    @Override
    public void showUserList(List<UserInfoBean> userInfoBeans, String str) {
        showOnlineUsers(userInfoBeans);
    }

    @Override
    public void showContributions(ContributionBean[] contributionBean) {
        presenter.getRanking(roomId);
    }

    @Override
    public void showEnterRoomInfo(EnterRoomBean enterRoomBean) {
        // Replies for a room this screen has left are ignored, such as a late reload after a
        // switch.
        if (enterRoomBean == null || !TextUtils.equals(enterRoomBean.getRoomInfo().getId(), roomId)) {
            return;
        }
        // The user's own tokens, flags and role are kept from entering.
        if (enterRoomBean.getUserInfo() == null) {
            enterRoomBean.setUserInfo(roomInfo.getUserInfo());
        }
        if (enterRoomBean.getUserType() == null) {
            enterRoomBean.setUserType(roomInfo.getUserType());
        }
        roomInfo = enterRoomBean;
        showRoom(enterRoomBean);
    }

    @Override
    public void showAdminSet(SetAdminBean setAdminBean) {
        if (setAdminBean != null && setAdminBean.getUserInfo() != null && chatRoomManager != null) {
            AgoraChatUtils.sendSetOrCancelAdminMessage(chatRoomManager, setAdminBean.getUserInfo().getId(),
                    setAdminBean.getUserInfo().getNickname(), setAdminBean.isSetAdmin());
        }
    }

    @Override
    public void showMusicList(MusicBean[] musicBeans) {
        // The list is replaced while currentIndex is kept, so the index now points at whichever
        // song holds that position.
        musicPlayer.musicList.clear();
        if (musicBeans != null) {
            musicPlayer.musicList.addAll(Arrays.asList(musicBeans));
        }
        // An open music dialog gets the new list.
        MyMusicDialog dialog = openMusicDialog();
        if (dialog == null) {
            dialog = MyMusicDialog.newInstance()
                    .setCurrentMusicId(musicPlayer.currentMusicId())
                    .setPlayMode(musicPlayer.playMode)
                    .setPlaying(musicPlayer.playing)
                    .setMusicListener(musicPlayer)
                    .setChatRoomManager(chatRoomManager);
            dialog.show5(getSupportFragmentManager());
            // Pending transactions run now, so the dialog is attached before onMusicListLoaded.
            getSupportFragmentManager().executePendingTransactions();
        }
        dialog.onMusicListLoaded(new ArrayList<>(musicPlayer.musicList));
    }

    private MyMusicDialog openMusicDialog() {
        // This finds the dialog only if it was added under its simple class name as the tag.
        return (MyMusicDialog) getSupportFragmentManager().findFragmentByTag(MyMusicDialog.class.getSimpleName());
    }

    /**
     * The reply to Live.setRoomPass: the room is locked with the new password.
     */
    @Override
    public void showRoomError(String str) {
        showMessage(str);
        presenter.loadRankingAndEnterInfo(roomId);
        if (chatRoomManager != null) {
            AgoraChatUtils.sendLockAndUnlockInTheLiveRoomMessage(chatRoomManager, true);
        }
    }

    /**
     * The reply to Live.cancelRoomPass: the room is unlocked.
     */
    @Override
    public void showToast(String str) {
        showMessage(str);
        presenter.loadRankingAndEnterInfo(roomId);
        if (chatRoomManager != null) {
            AgoraChatUtils.sendLockAndUnlockInTheLiveRoomMessage(chatRoomManager, false);
        }
    }

    @Override
    public void showRoomState(EnterRoomBean enterRoomBean) {
        enterRoom(enterRoomBean);
    }

    @Override
    public void showUserListUpdate(UserInfoBean[] userInfoBeans) {
        showOnlineUsers(userInfoBeans == null ? new ArrayList<>() : Arrays.asList(userInfoBeans));
    }

    private void showOnlineUsers(List<UserInfoBean> users) {
        List<UserInfoBean> list = users == null ? new ArrayList<>() : new ArrayList<>(users);
        // The count label follows the size of the list shown.
        tvOnlineQuantity.setText(String.valueOf(list.size()));
        AppCompatDialog dialog = new AppCompatDialog(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OnlineMemberAdapter adapter = new OnlineMemberAdapter(R.layout.item_online_member, list);
        adapter.setOnItemClickListener((a, v, position) -> {
            dialog.dismiss();
            selectedUserId = adapter.getItem(position).getId();
            userStrategy.dismissDialog(selectedUserId);
        });
        recyclerView.setAdapter(adapter);
        showBottomPanel(dialog, recyclerView);
    }

    @Override
    public void showNotice(String str) {
        showMessage(str);
    }

    @Override
    public void showWarning(String str) {
        showMessage(str);
        presenter.loadRankingAndEnterInfo(roomId);
        if (chatRoomManager != null) {
            AgoraChatUtils.sendUpdateVotesMessage(chatRoomManager);
        }
    }

    @Override
    public void showEnterRoomState(EnterRoomBean enterRoomBean) {
        if (enterRoomBean == null) {
            // A null reply closes the screen.
            finish();
            return;
        }
        enterRoom(enterRoomBean);
    }

    @Override
    public void showInfo(InfoEntity infoEntity) {
        if (infoEntity != null && chatRoomManager != null) {
            // The gift is sent to the room through the manager before the sender's own animation
            // plays.
            chatRoomManager.sendGift(infoEntity);
        }
        if (infoEntity != null && infoEntity.getSendUserInfo() != null) {
            // The open gift panel's label shows the sender's balance after the gift.
            LiveEventBusHelper.getInstance().observeAvatarFrame().post(infoEntity.getSendUserInfo().getDiamond());
        }
        showGiftAnimation(infoEntity);
        // The others reload on the gift's message (sendGift); the sender's own room reloads here.
        presenter.loadRankingAndEnterInfo(roomId);
    }

    @Override
    public void showInfo(String str) {
        showMessage(str);
        presenter.loadRankingAndEnterInfo(roomId);
        if (chatRoomManager != null) {
            AgoraChatUtils.sendUpdateVotesMessage(chatRoomManager);
        }
    }

    @Override
    public void showHint(String str) {
        // The room in str is locked: join again with its password.
        PwdDialog.newInstance()
                .setTitle("请输入房间密码")
                .setOnConfirmListener(pwd -> presenter.joinRoom(str, pwd))
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showTip(String str) {
        showMessage(str);
    }

    // ---------------------------------------------------------------- ChatRoomEventListener

    @Override
    public void onApplyUpMicro() {
        // Only managers get the pending-applications dot.
        if (isRoomManager) {
            hasMicApplications = true;
            updateBottomBar();
        }
    }

    @Override
    public void followAnchor(InfoEntity entity) {
    }

    @Override
    public void pullBlack(InfoEntity entity) {
        // Being blacklisted removes me from the room.
        if (entity != null && isCurrentUser(entity.getTouid())) {
            showMessage("你已被移出房间");
            leaveMicAndChannel();
        }
    }

    @Override
    public void openOrCloseMic(InfoEntity entity) {
        updateSeatStatus(false);
    }

    @Override
    public void takeOtherOpenOrCloseMic(InfoEntity entity) {
        // The reloaded seat carries the mic state, which showSeats applies.
        updateSeatStatus(false);
    }

    @Override
    public void changeLive(InfoEntity entity) {
        presenter.loadRankingAndEnterInfo(roomId);
    }

    @Override
    public void sendGift(InfoEntity entity) {
        showGiftAnimation(entity);
        // The room's info carries the seats' and the owner's charm, which the gift changed.
        presenter.loadRankingAndEnterInfo(roomId);
    }

    @Override
    public void sendLottery(InfoEntity entity) {
    }

    @Override
    public void sendLottery2(String giftname, String needcoin, String giftcount, String show_type, String is_raffle_inform, int anthorNo) {
        // Called with nickname, game, prize, avatar, room id and count.
        mFullChannelFloatingScreenView.show(new FullChannelFloatingScreenView.FloatingScreenEntity(giftname, giftcount,
                needcoin, show_type, is_raffle_inform, anthorNo));
    }

    @Override
    public void shutUp(InfoEntity entity, int type) {
        onMessageAdded(type);
        if (entity != null && isCurrentUser(entity.getTouid()) && roomInfo.getUserInfo() != null) {
            // This is the local flag that MessageInputListener checks before sending.
            roomInfo.getUserInfo().setIsShutup(entity.isShutUp() ? "1" : "0");
        }
    }

    @Override
    public void setOrCancelAdmin(InfoEntity entity, int isSet) {
        onMessageAdded(isSet);
        presenter.loadRankingAndEnterInfo(roomId);
        if (entity != null && !isAnchor) {
            // The owner's role never changes through admin messages. "2" means admin and "0" means
            // none.
            roomInfo.setUserType(entity.isSetAdmin() ? "2" : "0");
        }
    }

    @Override
    public void kickOut(InfoEntity entity, int isKick) {
        onMessageAdded(isKick);
        if (entity != null && isCurrentUser(entity.getTouid())) {
            showMessage("你已被踢出房间");
            leaveMicAndChannel();
        }
    }

    @Override
    public void setOrCancelRoomKey(InfoEntity entity) {
        presenter.loadRankingAndEnterInfo(roomId);
    }

    @Override
    public void openOrCloseSeat(InfoEntity entity) {
        updateSeatStatus(false);
    }

    @Override
    public void onEnterOrLeave(InfoEntity entity, int i) {
        // The notice is added when my own enter message arrives.
        if (entity != null && entity.isEnterRoom() && isCurrentUser(entity.getUserId())) {
            addNotice();
        }
        // The mount animation plays only when gift effects are on.
        if (entity != null && entity.isEnterRoom() && entity.isMount() && !isGiftEffectsOff
                && !TextUtils.isEmpty(entity.getMountUrl())) {
            mGifView.show(new GifView.GiftEntity(entity.getMountUrl()));
        }
    }

    @Override
    public void buyGuard(InfoEntity entity) {
    }

    @Override
    public void changeSeat() {
        updateSeatStatus(false);
    }

    @Override
    public void onTokenPrivilegeWillExpire() {
    }

    @Override
    public void modifyNotice(int code) {
        presenter.loadRankingAndEnterInfo(roomId);
    }

    @Override
    public void sendEmji(InfoEntity entity, int type) {
        if (entity != null) {
            showEmoji(new ShowEmojiBean(entity.getUserId(), entity.getSeatId(), entity.getEmojiId(), entity.getEmojiAnimLink()));
        }
    }

    @Override
    public void sendBarrage(int type) {
    }

    @Override
    public void andhorOpenOrStopLive(InfoEntity entity) {
        presenter.loadRankingAndEnterInfo(roomId);
    }

    @Override
    public void onConnectionStateChanged(int state, String reason) {
        Log.d(TAG, "connection state " + state + ": " + reason);
    }

    @Override
    public void onAudioVolumeIndication(String userNo, int volume) {
        // Silence is ignored. Each report shows the owner's indicator for about 800 ms.
        if (volume <= 0 || roomInfo == null) {
            return;
        }
        // The owner's indicator sits by the avatar; other speakers are marked in the seat adapter.
        if (TextUtils.equals(userNo, roomInfo.getRoomInfo().getLiveId())) {
            mSpeakView.setVisibility(View.VISIBLE);
            mSpeakView2.setVisibility(View.VISIBLE);
            mSpeakView.postDelayed(() -> {
                if (mSpeakView != null) {
                    mSpeakView.setVisibility(View.INVISIBLE);
                    mSpeakView2.setVisibility(View.INVISIBLE);
                }
            }, 800);
        } else {
            seatAdapter.setSpeakerUserId(userNo);
        }
    }

    @Override
    public void onAudioMixingStateChanged(boolean isOver) {
        if (isOver) {
            musicPlayer.onMixingOver();
        }
    }

    @Override
    public void onOtherLeave(String userNo) {
    }

    @Override
    public void onUserOffline(String userNo) {
    }

    @Override
    public void onUserStatusChanged(String userId, Boolean online) {
    }

    @Override
    public void onMessageAdded(int type) {
        // Events may arrive before initData has built the adapter.
        if (messageAdapter == null) {
            return;
        }
        messageAdapter.notifyDataSetChanged();
        scrollToLastMessage();
    }

    @Override
    public void onRequestToken() {
    }

    @Override
    public void onMemberListUpdated(String error) {
    }

    @Override
    public void onConnectionLost() {
        showMessage("网络连接已断开");
    }

    @Override
    public void upOrDownMic(InfoEntity entity, int type) {
        onMessageAdded(type);
        updateSeatStatus(false);
    }

    @Override
    public void takeOtherUpOrDownMic(InfoEntity entity) {
        // Only messages about me change my audio role.
        if (entity != null && isCurrentUser(entity.getTouid()) && chatRoomManager != null) {
            // Moved on or off a seat by a manager: the audio role follows.
            if (entity.isUpMic()) {
                chatRoomManager.toBroadcaster(SPHelper.getUid(), SPHelper.getNickname(), SPHelper.getLevel());
            } else {
                chatRoomManager.toAudience(SPHelper.getUid(), SPHelper.getNickname(), SPHelper.getLevel());
            }
        }
        updateSeatStatus(false);
    }

    @Override
    public void updateVotes(InfoEntity entity) {
        presenter.loadRankingAndEnterInfo(roomId);
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged without breaking Java's checked-exception rule.
        throw (T) thrown;
    }
}
