/*
 * Tests going up to a seat, with several accounts in one app. otherUser makes an owner account
 * without switching the app to it. signIn switches the app's session, and leaving the room and
 * signing in again turns the same app from listener into owner. Server API calls such as setAdmin,
 * enterRoom and top_microphone set up roles and seats directly, so each test drives only the step
 * it checks through the screen. An RTM channel opened as the owner collects raw room messages, to
 * show that requests and emojis are broadcast.
 */
package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.find;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.outsideLists;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job: go up to a seat: a listener asks the owner (a seat's tap or the seat button), the owner accepts, a room admin
 * takes a free seat and sees it taken; an emoji sent by a seated user shows on the seat and reaches the room.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void leaveTheRoom() {
        leaveRoom();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** A manager taps the room's seat button; returns the seat dialog. */
    private static Dialog seatDialog(LiveRoomActivity room) throws Exception {
        // Clicks the room's seat button; the dialog that opens is the manager's view of the seat
        // queue.
        click(outsideLists(window(room), R.id.iv_seat));
        // The dialog fragment is added asynchronously, so the test waits for both the fragment and
        // its Dialog.
        waitFor("the seat dialog", () -> fragment(room, HoldOnSeatDialog.class) != null
                && fragment(room, HoldOnSeatDialog.class).getDialog() != null);
        return fragment(room, HoldOnSeatDialog.class).getDialog();
    }

    @Test
    public void aListenersTapOnAnEmptySeatReachesTheOwner() throws Exception {
        // The owner is only registered here. The app is still not signed in as them, so they act
        // only through the API and the RTM channel.
        LoginBean owner = otherUser(server, "13800000701");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Seat room");
        List<String> received = new ArrayList<>();
        RtmChannel ownerChannel = RoomChatTest.listen(owner, "room_" + roomId, received);
        signIn(server, "13800000702");

        LiveRoomActivity room = enterRoom(roomId).get();
        // The room is new, so seat 0 is empty, and tapping its icon sends a request to go up.
        click(((RecyclerView) room.findViewById(R.id.rv_seat)).getChildAt(0).findViewById(R.id.iv_icon));
        waitFor("the request at the owner", () -> received.toString().contains("app_applyUpMicro"));
        // The owner's apply queue on the server must hold the listener's uid as a quoted string,
        // which shows the request was recorded and not only broadcast.
        String queue = call(server, owner, "live.user_apply_microphone_list", "room_id", roomId);
        assertTrue(queue, queue.contains("\"" + SPHelper.getUid() + "\""));
        // The seat tag marks that this listener has a request waiting.
        assertEquals(View.VISIBLE, outsideLists(window(room), R.id.iv_seat_tag).getVisibility());
        ownerChannel.release();
    }

    @Test
    public void aListenerAppliesWithTheSeatButtonAndTheOwnerAccepts() throws Exception {
        LoginBean owner = otherUser(server, "13800000709");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Accept room");
        // The nickname is kept to find the listener later in the owner's applicant list and in the
        // seat grid.
        String listener = signIn(server, "13800000710").getUser_nicename();
        LiveRoomActivity asListener = enterRoom(roomId).get();
        click(outsideLists(window(asListener), R.id.iv_seat));
        waitFor("my request", () -> outsideLists(window(asListener), R.id.iv_seat_tag).getVisibility() == View.VISIBLE);
        // For a listener the seat button sends the request directly; no HoldOnSeatDialog opens as
        // it does for managers.
        assertEquals(null, fragment(asListener, HoldOnSeatDialog.class));
        // Leaves the room so the same app can come back in as the owner.
        leaveRoom();

        // Signing in with the owner's number switches the app's session to the owner.
        signIn(server, "13800000709");
        LiveRoomActivity asOwner = enterRoom(roomId).get();
        RecyclerView applicants = seatDialog(asOwner).findViewById(R.id.rv_users);
        waitFor("the request", () -> visibleTexts(applicants).contains(listener));
        // The listener is the only applicant, so the first row is theirs.
        click(applicants.getChildAt(0).findViewById(R.id.tv_hold_on_seat));
        waitFor("the listener seated", () -> visibleTexts(asOwner.findViewById(R.id.rv_seat)).contains(listener));
    }

    @Test
    public void anAdminTakesAFreeSeatAndSeesItTaken() throws Exception {
        LoginBean owner = otherUser(server, "13800000703");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Admin room");
        signIn(server, "13800000704");
        // The user is made an admin before entering the room, so the room opens with manager
        // rights.
        call(server, owner, "Live.setAdmin", "room_id", roomId, "user_id", SPHelper.getUid());

        LiveRoomActivity room = enterRoom(roomId).get();
        // An admin gets the manager seat dialog, and tv_up_or_down takes a free seat for
        // themselves.
        click(seatDialog(room).findViewById(R.id.tv_up_or_down));
        waitFor("my seat", () -> visibleTexts(room.findViewById(R.id.rv_seat)).contains(SPHelper.getNickname()));
    }

    /** Picks the first emoji of the room's emoji panel. */
    private static void sendEmoji(LiveRoomActivity room) throws Exception {
        click(outsideLists(window(room), R.id.iv_emoji));
        // A one-element array, so the lambda can hand back the RecyclerView it finds, since locals
        // it captures must be effectively final.
        RecyclerView[] emojis = new RecyclerView[1];
        waitFor("the emojis", () -> {
            // Advances the main looper 20 ms on each poll, so the panel's posted work runs between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Dialog panel = ShadowDialog.getLatestDialog();
            // The latest dialog counts as the emoji panel only while it is showing.
            emojis[0] = panel == null || !panel.isShowing() ? null : find(window(panel), RecyclerView.class);
            return emojis[0] != null && emojis[0].getChildCount() > 0;
        });
        click(emojis[0].getChildAt(0));
    }

    @Test
    public void aSeatedListenersEmojiShowsOnTheirSeatAndReachesTheRoom() throws Exception {
        LoginBean owner = otherUser(server, "13800000705");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Emoji room");
        List<String> received = new ArrayList<>();
        RtmChannel ownerChannel = RoomChatTest.listen(owner, "room_" + roomId, received);
        LoginBean me = signIn(server, "13800000706");
        // The user enters through the API and the owner seats them by id, so the room opens with
        // this user already on a seat.
        call(server, me, "Live.enterRoom", "roomId", roomId);
        call(server, owner, "Live.top_microphone", "room_id", roomId, "user_id", String.valueOf(me.getId()));
        LiveRoomActivity room = enterRoom(roomId).get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        waitFor("my seat", () -> visibleTexts(seats).contains(SPHelper.getNickname()));

        sendEmoji(room);
        waitFor("the emoji on my seat", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Finds the first seat whose emoji view is visible. The poll passes only if that seat
            // shows my nickname, so an emoji on someone else's seat fails it.
            for (int i = 0; i < seats.getChildCount(); i++) {
                View seat = seats.getChildAt(i);
                if (seat.findViewById(R.id.iv_emoji).getVisibility() == View.VISIBLE) {
                    return visibleTexts(seat).contains(SPHelper.getNickname());
                }
            }
            return false;
        });
        // The owner's channel must receive an app_sendEmoji message, which shows the emoji was
        // broadcast as well as drawn.
        waitFor("the emoji at the owner", () -> received.toString().contains("app_sendEmoji"));
        ownerChannel.release();
    }
}
