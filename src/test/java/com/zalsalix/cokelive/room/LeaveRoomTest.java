package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.LiveMoreDialog;
import com.zalsalix.cokelive.view.dialog.PwdDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** Jobs from the room's own controls: leave it (the server is told, no room stays open), keep it in a floating window and come back, lock it. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRoomTest {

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

    private static ActivityController<LiveRoomActivity> inOwnersRoom(String ownerPhone, String phone, String title) throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, ownerPhone);
        String roomId = EnterRoomTest.ownersRoom(server, owner, title, "");
        signIn(server, phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<LiveRoomActivity> room = EnterRoomTest.openRoom(roomId, null);
        waitFor("the room", () -> visibleTexts(window(room.get())).contains(title));
        return room;
    }

    private static String members(String roomId) throws Exception {
        return RoomCalls.call(server, SPHelper.getUid(), SPHelper.getToken(), "Live.getUserLists", "room_id", roomId);
    }

    @Test
    public void closingTheRoomTellsTheServerAndLeavesNoRoomOpen() throws Exception {
        LiveRoomActivity room = inOwnersRoom("13800000601", "13800000602", "Leaving room").get();
        String roomId = LiveRoomActivity.initialRoomId;
        assertTrue(members(roomId).contains("\"" + SPHelper.getUid() + "\""));

        RoomCalls.tap(RoomCalls.outsideLists(window(room), R.id.iv_live_more));
        waitFor("the menu", () -> RoomCalls.fragment(room, LiveMoreDialog.class) != null);
        Dialog menu = RoomCalls.fragment(room, LiveMoreDialog.class).getDialog();
        RoomCalls.tap(menu.findViewById(R.id.tv_close));

        waitFor("the room to close", room::isFinishing);
        assertNull(LiveRoomActivity.initialRoomId);
        assertFalse(members(roomId).contains("\"" + SPHelper.getUid() + "\""));
    }

    @Test
    public void minimizedTheRoomGoesOnInAFloatingWindowUntilItIsOpenedAgain() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<LiveRoomActivity> controller = inOwnersRoom("13800000603", "13800000604", "Floating room");
        LiveRoomActivity room = controller.get();
        String roomId = LiveRoomActivity.initialRoomId;

        RoomCalls.tap(RoomCalls.outsideLists(window(room), R.id.iv_close));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        controller.pause().stop();
        assertEquals(roomId, LiveRoomActivity.initialRoomId);

        ActivityHelper.getInstance().openLiveRoom(RuntimeEnvironment.getApplication());
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back).restart().resume();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertEquals(roomId, LiveRoomActivity.initialRoomId);
        assertTrue(members(roomId).contains("\"" + SPHelper.getUid() + "\""));
    }

    @Test
    public void theOwnerLocksTheRoomFromItsMenu() throws Exception {
        signIn(server, "13800000605");
        String created = RoomCalls.call(server, SPHelper.getUid(), SPHelper.getToken(), "Live.createRoom",
                "title", "My room", "type", "0", "spic", "", "password", "");
        String roomId = new JSONObject(created).getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("room_id");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains("My room"));

        RoomCalls.tap(RoomCalls.outsideLists(window(room), R.id.iv_live_more));
        waitFor("the menu", () -> RoomCalls.fragment(room, LiveMoreDialog.class) != null);
        RoomCalls.tap(RoomCalls.fragment(room, LiveMoreDialog.class).getDialog().findViewById(R.id.tv_settings));
        waitFor("the password dialog", () -> RoomCalls.fragment(room, PwdDialog.class) != null);
        Dialog dialog = RoomCalls.fragment(room, PwdDialog.class).getDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("2468");
        RoomCalls.tap(dialog.findViewById(R.id.tv_confirm));

        waitFor("the lock shown", () -> RoomCalls.outsideLists(window(room), R.id.iv_lock).getVisibility() == View.VISIBLE);
        LoginBean visitor = RoomCalls.otherUser(server, "13800000606");
        String refused = RoomCalls.call(server, visitor, "Live.enterRoom", "roomId", roomId);
        assertTrue(refused, refused.contains("\"code\":1"));
    }
}
