package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.AppTestSupport;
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

    private static TipsDialog confirmation(AdminsActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TipsDialog) {
                return (TipsDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void anAppointedAdminIsListedAndTheOwnerRemovesThem() throws Exception {
        String admin = String.valueOf(GameSupport.otherUser(server, "13810000011").getId());
        String roomId = GameSupport.signInWithRoom(server, "13810000012");
        assertEquals("已设为管理员", GameSupport.model().setAdmin(roomId, admin).blockingFirst().getData().getMsg());

        click(AppTestSupport.roomInfo(GameSupport.enterRoom(roomId)).findViewById(R.id.rl_admins));
        AdminsActivity screen = GameSupport.started(AdminsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_admins);
        waitFor("the admin", () -> visibleTexts(window(screen)).contains("ID：" + admin));

        click(list.getChildAt(0).findViewById(R.id.tv_remove));
        waitFor("the confirmation", () -> confirmation(screen) != null);
        click(confirmation(screen).getDialog().findViewById(R.id.tv_confirm));
        waitFor("the removal", () -> "已取消管理员".equals(GameSupport.toastText()));
        waitFor("the emptied list", () -> !visibleTexts(window(screen)).contains("ID：" + admin));
        assertEquals(0, GameSupport.model().getAdminList(roomId).blockingFirst().getData().getInfoArray().length);
    }
}
