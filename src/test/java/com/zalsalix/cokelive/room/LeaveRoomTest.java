/*
 * Exercises the room's own controls against a StandInServer: closing from the more menu,
 * minimizing into a floating window and reopening, and the owner setting a room password.
 * inOwnersRoom builds a room that another user has entered and opens it as the signed-in user.
 * members fetches the room's user list as the signed-in user, and the tests look for the quoted
 * uid in it. LiveRoomActivity.initialRoomId is the open room's id: it is null after a close and
 * unchanged while minimized.
 */
package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.callAsSignedIn;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.createRoom;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.outsideLists;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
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
import com.zalsalix.cokelive.service.ForegroundService;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.LiveMoreDialog;
import com.zalsalix.cokelive.view.dialog.PwdDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Jobs from the room's own controls: leave it (the server is told, no room stays open), keep it in a floating window and come back, lock it. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRoomTest {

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

    /**
     * Signing in comes after the owner's setup and before the room is entered, so the screen opens
     * as the test's user rather than the owner.
     */
    private static ActivityController<LiveRoomActivity> inOwnersRoom(String ownerPhone, String phone, String title) throws Exception {
        LoginBean owner = otherUser(server, ownerPhone);
        String roomId = EnterRoomTest.ownersRoom(server, owner, title);
        signIn(server, phone);
        return enterRoom(roomId);
    }

    private static String members(String roomId) {
        // Returns the raw response text; callers match the uid wrapped in quotes so that a longer
        // id that merely contains it does not count.
        return callAsSignedIn(server, "Live.getUserLists", "room_id", roomId);
    }

    @Test
    public void closingTheRoomTellsTheServerAndLeavesNoRoomOpen() throws Exception {
        LiveRoomActivity room = inOwnersRoom("13800000601", "13800000602", "Leaving room").get();
        String roomId = LiveRoomActivity.initialRoomId;
        assertTrue(members(roomId).contains("\"" + SPHelper.getUid() + "\""));

        click(outsideLists(window(room), R.id.iv_live_more));
        waitFor("the menu", () -> fragment(room, LiveMoreDialog.class) != null);
        Dialog menu = fragment(room, LiveMoreDialog.class).getDialog();
        click(menu.findViewById(R.id.tv_close));

        // The activity finishing shows that the close went through; only then are the static id
        // and the server's list checked.
        waitFor("the room to close", room::isFinishing);
        assertNull(LiveRoomActivity.initialRoomId);
        assertFalse(members(roomId).contains("\"" + SPHelper.getUid() + "\""));
    }

    @Test
    public void minimizedTheRoomGoesOnInAFloatingWindowUntilItIsOpenedAgain() throws Exception {
        // Grants the overlay permission before the room opens, so minimizing can use a floating
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<LiveRoomActivity> controller = inOwnersRoom("13800000603", "13800000604", "Floating room");
        LiveRoomActivity room = controller.get();
        String roomId = LiveRoomActivity.initialRoomId;
        // the room's foreground service, as the room started it, keeps it going and names it
        Intent service;
        // Started services are taken one at a time and skipped until the ForegroundService intent
        // comes up.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!ForegroundService.class.getName().equals(service.getComponent().getClassName()));
        // Creating and starting the service with that intent makes it run; its toast then carries
        // the room's title.
        Robolectric.buildService(ForegroundService.class, service).create().startCommand(0, 1);
        assertEquals("Floating room", ShadowToast.getTextOfLatestToast());

        click(outsideLists(window(room), R.id.iv_close));
        // Minimizing binds exactly one service connection to the application.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        // Stopping the screen does not leave the room: the open room's id survives.
        controller.pause().stop();
        assertEquals(roomId, LiveRoomActivity.initialRoomId);

        ActivityHelper.getInstance().openLiveRoom(RuntimeEnvironment.getApplication());
        // The intent the helper started is fed to the same controller, so the existing activity is
        // brought back instead of a new one being built.
        controller.newIntent(nextStarted(LiveRoomActivity.class)).restart().resume();
        // Coming back unbinds the connection, and the user is still among the room's members on
        // the server.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertEquals(roomId, LiveRoomActivity.initialRoomId);
        assertTrue(members(roomId).contains("\"" + SPHelper.getUid() + "\""));
    }

    @Test
    public void theOwnerLocksTheRoomFromItsMenu() throws Exception {
        // Here the signed-in user creates the room, so they are its owner and the menu offers the
        // settings entry.
        LiveRoomActivity room = enterRoom(createRoom(server, signIn(server, "13800000605"), "My room", "", "1")).get();

        click(outsideLists(window(room), R.id.iv_live_more));
        waitFor("the menu", () -> fragment(room, LiveMoreDialog.class) != null);
        click(fragment(room, LiveMoreDialog.class).getDialog().findViewById(R.id.tv_settings));
        waitFor("the password dialog", () -> fragment(room, PwdDialog.class) != null);
        Dialog dialog = fragment(room, PwdDialog.class).getDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("2468");
        click(dialog.findViewById(R.id.tv_confirm));

        waitFor("the lock shown", () -> outsideLists(window(room), R.id.iv_lock).getVisibility() == View.VISIBLE);
    }
}
