/*
 * Checks the admins screen reached from a room's info page against a StandInServer. One user is
 * created to be appointed, then the room owner signs in, and the appointment is made through the
 * model. The UI must list the admin, remove them after a confirmation, and leave the server's list
 * empty.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.roomInfo;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.AdminsActivity;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: manage a room's admins from the room's info page: one appointed on the server shows in the list and is removed from it. */
@RunWith(RobolectricTestRunner.class)
public class AdminsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void anAppointedAdminIsListedAndTheOwnerRemovesThem() throws Exception {
        // Created before the owner signs in, so setAdmin below runs under the owner's sign-in.
        String admin = String.valueOf(otherUser(server, "13810000011").getId());
        String roomId = GameSupport.signInWithRoom(server, "13810000012");
        // Appoints through the model, so the screen's listing and removal are the only parts
        // driven through the UI.
        model().setAdmin(roomId, admin).blockingFirst();

        click(roomInfo(enterRoom(roomId).get()).findViewById(R.id.rl_admins));
        AdminsActivity screen = follow(AdminsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_admins);
        // Rows show the admin's id after an "ID：" prefix; the list loads asynchronously, hence the
        // wait.
        waitFor("the admin", () -> visibleTexts(window(screen)).contains("ID：" + admin));

        // The appointed admin is the only one, so they sit in the first row.
        click(list.getChildAt(0).findViewById(R.id.tv_remove));
        waitFor("the confirmation", () -> fragment(screen, TipsDialog.class) != null);
        click(fragment(screen, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
        waitFor("the removal", () -> "已取消管理员".equals(toastText()));
        waitFor("the emptied list", () -> !visibleTexts(window(screen)).contains("ID：" + admin));
        // The server itself must hold no admins, not just the screen.
        assertEquals(0, model().getAdminList(roomId).blockingFirst().getData().getInfoArray().length);
    }
}
