package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.HoldOnSeatDialog;

import io.agora.rtm.RtmChannel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job: go up to a seat: a listener asks the owner (a seat's tap or the seat button), the owner accepts, a room admin
 * takes a free seat and sees it taken; an emoji sent by a seated user shows on the seat, the owner's reaches the room at
 * the owner's place.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void closeTheRooms() {
        EnterRoomTest.closeRooms();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static LiveRoomActivity open(String roomId, String title) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains(title));
        return room;
    }

    /** A manager taps the room's seat button; returns the seat dialog. */
    private static Dialog seatDialog(LiveRoomActivity room) throws Exception {
        RoomCalls.tap(RoomCalls.outsideLists(window(room), R.id.iv_seat));
        waitFor("the seat dialog", () -> RoomCalls.fragment(room, HoldOnSeatDialog.class) != null
                && RoomCalls.fragment(room, HoldOnSeatDialog.class).getDialog() != null);
        return RoomCalls.fragment(room, HoldOnSeatDialog.class).getDialog();
    }

    @Test
    public void aListenersTapOnAnEmptySeatReachesTheOwner() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000701");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Seat room", "");
        List<String> received = new ArrayList<>();
        RtmChannel ownerChannel = RoomChatTest.listen(owner, "room_" + roomId, received);
        signIn(server, "13800000702");

        LiveRoomActivity room = open(roomId, "Seat room");
        RoomCalls.tap(((RecyclerView) room.findViewById(R.id.rv_seat)).getChildAt(0).findViewById(R.id.iv_icon));
        waitFor("the request at the owner", () -> received.toString().contains("app_applyUpMicro"));
        String queue = RoomCalls.call(server, owner, "live.user_apply_microphone_list", "room_id", roomId);
        assertTrue(queue, queue.contains("\"" + SPHelper.getUid() + "\""));
        assertEquals(View.VISIBLE, RoomCalls.outsideLists(window(room), R.id.iv_seat_tag).getVisibility());
        ownerChannel.release();
    }

    @Test
    public void aListenerAppliesWithTheSeatButtonAndTheOwnerAccepts() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000709");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Accept room", "");
        String listener = signIn(server, "13800000710").getUser_nicename();
        LiveRoomActivity asListener = open(roomId, "Accept room");
        RoomCalls.tap(RoomCalls.outsideLists(window(asListener), R.id.iv_seat));
        waitFor("my request", () -> RoomCalls.outsideLists(window(asListener), R.id.iv_seat_tag).getVisibility() == View.VISIBLE);
        assertEquals(null, RoomCalls.fragment(asListener, HoldOnSeatDialog.class));
        EnterRoomTest.closeRooms();

        signIn(server, "13800000709");
        LiveRoomActivity asOwner = open(roomId, "Accept room");
        RecyclerView applicants = seatDialog(asOwner).findViewById(R.id.rv_users);
        waitFor("the request", () -> visibleTexts(applicants).contains(listener));
        RoomCalls.tap(applicants.getChildAt(0).findViewById(R.id.tv_hold_on_seat));
        waitFor("the listener seated", () -> visibleTexts(asOwner.findViewById(R.id.rv_seat)).contains(listener));
    }

    @Test
    public void anAdminTakesAFreeSeatAndSeesItTaken() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000703");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Admin room", "");
        signIn(server, "13800000704");
        RoomCalls.call(server, owner, "Live.setAdmin", "room_id", roomId, "user_id", SPHelper.getUid());

        LiveRoomActivity room = open(roomId, "Admin room");
        RoomCalls.tap(seatDialog(room).findViewById(R.id.tv_up_or_down));
        waitFor("my seat", () -> visibleTexts(room.findViewById(R.id.rv_seat)).contains(SPHelper.getNickname()));
    }

    /** Picks the first emoji of the room's emoji panel. */
    private static void sendEmoji(LiveRoomActivity room) throws Exception {
        RoomCalls.tap(RoomCalls.outsideLists(window(room), R.id.iv_emoji));
        RecyclerView[] emojis = new RecyclerView[1];
        waitFor("the emojis", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Dialog panel = ShadowDialog.getLatestDialog();
            emojis[0] = panel == null || !panel.isShowing() ? null : RoomCalls.find(panel.getWindow().getDecorView(), RecyclerView.class);
            return emojis[0] != null && emojis[0].getChildCount() > 0;
        });
        RoomCalls.tap(emojis[0].getChildAt(0));
    }

    @Test
    public void aSeatedListenersEmojiShowsOnTheirSeat() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000705");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Emoji room", "");
        LoginBean me = signIn(server, "13800000706");
        RoomCalls.call(server, me, "Live.enterRoom", "roomId", roomId);
        RoomCalls.call(server, owner, "Live.top_microphone", "room_id", roomId, "user_id", String.valueOf(me.getId()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        waitFor("my seat", () -> visibleTexts(seats).contains(SPHelper.getNickname()));

        sendEmoji(room);
        waitFor("the emoji on my seat", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < seats.getChildCount(); i++) {
                View seat = seats.getChildAt(i);
                if (seat.findViewById(R.id.iv_emoji).getVisibility() == View.VISIBLE) {
                    return visibleTexts(seat).contains(SPHelper.getNickname());
                }
            }
            return false;
        });
    }

    @Test
    public void theOwnersEmojiReachesTheRoom() throws Exception {
        LoginBean owner = signIn(server, "13800000707");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Owner's emoji room", "");
        List<String> received = new ArrayList<>();
        RtmChannel listenerChannel = RoomChatTest.listen(RoomCalls.otherUser(server, "13800000708"), "room_" + roomId, received);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains("Owner's emoji room"));

        sendEmoji(room);
        waitFor("the emoji at the listener", () -> received.toString().contains("app_sendEmoji"));
        assertTrue(received.toString(), received.toString().contains("\"site_id\":\"0\""));
        listenerChannel.release();
    }
}
