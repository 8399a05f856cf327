package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.ArrayList;
import java.util.List;

/** Job: go up to a seat: a listener asks the owner (or taps a free seat), a room admin takes a free seat and sees it taken. */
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

    /** Opens the room and taps the seat dialog's up-or-down button. */
    private static LiveRoomActivity upToASeat(String roomId, String title) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains(title));
        RoomCalls.tap(RoomCalls.outsideLists(window(room), R.id.iv_seat));
        waitFor("the seat dialog", () -> RoomCalls.fragment(room, HoldOnSeatDialog.class) != null
                && RoomCalls.fragment(room, HoldOnSeatDialog.class).getDialog() != null);
        RoomCalls.tap(RoomCalls.fragment(room, HoldOnSeatDialog.class).getDialog().findViewById(R.id.tv_up_or_down));
        return room;
    }

    @Test
    public void aListenersRequestReachesTheOwner() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000701");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Seat room", "");
        List<String> received = new ArrayList<>();
        RtmChannel ownerChannel = RoomChatTest.listen(owner, "room_" + roomId, received);
        signIn(server, "13800000702");

        LiveRoomActivity room = upToASeat(roomId, "Seat room");
        waitFor("the request at the owner", () -> received.toString().contains("app_applyUpMicro"));
        String queue = RoomCalls.call(server, owner, "live.user_apply_microphone_list", "room_id", roomId);
        assertTrue(queue, queue.contains("\"" + SPHelper.getUid() + "\""));
        assertEquals(View.VISIBLE, RoomCalls.outsideLists(window(room), R.id.iv_seat_tag).getVisibility());
        ownerChannel.release();
    }

    @Test
    public void anAdminTakesAFreeSeatAndSeesItTaken() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000703");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Admin room", "");
        signIn(server, "13800000704");
        RoomCalls.call(server, owner, "Live.setAdmin", "room_id", roomId, "user_id", SPHelper.getUid());

        LiveRoomActivity room = upToASeat(roomId, "Admin room");
        waitFor("my seat", () -> visibleTexts(room.findViewById(R.id.rv_seat)).contains(SPHelper.getNickname()));
    }

    @Test
    public void aListenerTapsAFreeSeatAndIsQueued() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000705");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Free seat room", "");
        signIn(server, "13800000706");
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains("Free seat room"));

        RecyclerView seats = room.findViewById(R.id.rv_seat);
        RoomCalls.tap(seats.getChildAt(0).findViewById(R.id.iv_icon));
        waitFor("the request", () -> queued(owner, roomId));
    }

    private static boolean queued(LoginBean owner, String roomId) {
        try {
            return RoomCalls.call(server, owner, "live.user_apply_microphone_list", "room_id", roomId).contains("\"" + SPHelper.getUid() + "\"");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
