package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job: the live voice room: entered, it shows its owner, seats and online users. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** Another user's room, which its owner has entered; returns its id. */
    static String ownersRoom(StandInServer server, LoginBean owner, String title, String password) throws Exception {
        String created = RoomCalls.call(server, owner, "Live.createRoom", "title", title, "type", "0", "spic", "", "password", password);
        String roomId = new JSONObject(created).getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("room_id");
        RoomCalls.call(server, owner, "Live.enterRoom", "roomId", roomId);
        return roomId;
    }

    /** Opens the room the way the room lists do (ActivityHelper), as the signed-in user, who lets it use the mic. */
    static ActivityController<LiveRoomActivity> openRoom(String roomId, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityHelper.getInstance().enterRoomById(RuntimeEnvironment.getApplication(), roomId, password);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), open.getComponent().getClassName());
        return opened(Robolectric.buildActivity(LiveRoomActivity.class, open).setup());
    }

    /** Keeps the room screen to close it after the test. */
    static ActivityController<LiveRoomActivity> opened(ActivityController<LiveRoomActivity> room) {
        OPEN.add(room);
        return room;
    }

    private static final List<ActivityController<LiveRoomActivity>> OPEN = new ArrayList<>();

    /** Closes the rooms a test opened: the room, its channel and the app's one open room go with the screen. */
    static void closeRooms() {
        for (ActivityController<LiveRoomActivity> room : OPEN) {
            room.pause().stop().destroy();
        }
        OPEN.clear();
    }

    @After
    public void closeTheRooms() {
        closeRooms();
    }

    @Test
    public void anEnteredRoomShowsItsOwnerSeatsAndOnlineUsers() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000201");
        String roomId = ownersRoom(server, owner, "Jazz corner", "");
        signIn(server, "13800000202");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        LiveRoomActivity room = openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains("Jazz corner"));
        assertTrue(visibleTexts(window(room)).contains(owner.getUser_nicename()));
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        assertEquals(8, seats.getAdapter().getItemCount());

        RoomCalls.tap(room.findViewById(R.id.tv_online_quantity));
        waitFor("the online users", () -> onlineList() != null);
        assertEquals(2, onlineList().getAdapter().getItemCount());
    }

    /** The room's online-user list when it is shown, or null. */
    static RecyclerView onlineList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : RoomCalls.find(dialog.getWindow().getDecorView(), RecyclerView.class);
    }
}
