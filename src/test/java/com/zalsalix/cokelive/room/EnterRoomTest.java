/*
 * Drives the live room screen under Robolectric against a StandInServer that is started once for
 * the class. Another user creates and enters a room, then the test's user signs in and opens it.
 * The screen is checked for the title, the owner's nickname, its seats and its online list.
 * ownersRoom and onlineList are reused by the other room tests to build rooms and read online
 * users. The room is left after each test, so the next test starts with none open.
 */
package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.createRoom;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.find;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job: the live voice room: entered, it shows its owner, seats and online users. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {

    /**
     * Shared by every test in the class, so accounts and rooms made in one test remain on the
     * server for the next; each test therefore uses its own phone numbers.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** A room of the user's, which its owner has entered; returns its id. */
    static String ownersRoom(StandInServer server, LoginBean owner, String title) {
        String roomId = createRoom(server, owner, title, "", "1");
        // Entering through the server call puts the owner among the room's online users, which is
        // why the list later counts two.
        call(server, owner, "Live.enterRoom", "roomId", roomId);
        return roomId;
    }

    @After
    public void leaveTheRoom() {
        leaveRoom();
    }

    @Test
    public void anEnteredRoomShowsItsOwnerSeatsAndOnlineUsers() throws Exception {
        LoginBean owner = otherUser(server, "13800000201");
        String roomId = ownersRoom(server, owner, "Jazz corner");
        signIn(server, "13800000202");

        LiveRoomActivity room = enterRoom(roomId).get();
        assertTrue(visibleTexts(window(room)).containsAll(Arrays.asList("Jazz corner", owner.getUser_nicename())));
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        // Eight seat entries are expected for a fresh room.
        assertEquals(8, seats.getAdapter().getItemCount());

        click(room.findViewById(R.id.tv_online_quantity));
        waitFor("the online users", () -> onlineList() != null);
        // Two users are online: the owner, who entered through the server call, and the signed-in
        // user, who entered through the screen.
        assertEquals(2, onlineList().getAdapter().getItemCount());
    }

    /** The room's online-user list when it is shown, or null. */
    static RecyclerView onlineList() {
        // Only the latest dialog is checked, so any dialog opened after the list hides it from
        // this lookup and yields null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(window(dialog), RecyclerView.class);
    }
}
