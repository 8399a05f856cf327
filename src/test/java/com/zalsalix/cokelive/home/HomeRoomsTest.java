/*
 * Checks the home tab's room lists against rooms that other users create on the class's shared
 * server, then taps rows. Robolectric only records started activities, so an entry is checked
 * through the LiveRoomActivity intent taken by nextStarted. Refusals are checked through their
 * toast and through nextScreen() being null. Rows are tapped through rowToTap, which looks the row
 * up again at the moment of the tap. Rooms from earlier tests stay on the server, which is why
 * every title and phone number is unique.
 */
package com.zalsalix.cokelive.home;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.createRoom;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.openMain;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.tab;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.waitForFragment;
import static com.zalsalix.cokelive.home.HomeTestSupport.rowToTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.google.gson.JsonParser;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.zalsalix.cokelive.view.fragment.HomeFragment2;
import com.zalsalix.cokelive.view.fragment.home.HistoryFragment;
import com.zalsalix.cokelive.view.fragment.home.HomeFragmentNew;
import com.zalsalix.cokelive.view.fragment.home.LiveRoomListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs of the home tab: the room lists from the server, entering a room from them. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoomsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** The home tab's room list (the default class) once the room shows; its row is tapped. */
    private static void tapRoomInTheList(MainActivity main, String title) throws InterruptedException {
        // The fragment may attach after the main screen opens, so it is polled for; rowToTap then
        // waits for the title's row.
        LiveRoomListFragment list = waitForFragment(main.getSupportFragmentManager(), LiveRoomListFragment.class);
        RecyclerView rooms = list.getView().findViewById(R.id.rv_live);
        click(rowToTap(rooms, title));
    }

    private static void typePassword(MainActivity main, String password) throws InterruptedException {
        PwdDialog dialog = waitForFragment(main.getSupportFragmentManager(), PwdDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.et_pwd)).setText(password);
        click(dialog.getDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void theHomeTabListsTheServersRoomsAndATapEntersOne() throws Exception {
        // createRoom's last three arguments are the title, the password ("" for none) and the room
        // class, "1" here.
        String roomId = createRoom(server, otherUser(server, "13900000101"), "周末聊天室", "", "1");
        MainActivity main = openMain(signIn(server, "13900000102"));

        tapRoomInTheList(main, "周末聊天室");

        Intent entered = nextStarted(LiveRoomActivity.class);
        // The room reaches LiveRoomActivity as the "ROOM_ID" extra.
        assertEquals(roomId, entered.getStringExtra("ROOM_ID"));
    }

    @Test
    public void theRecommendedPageShowsTheServersBannersAndEachRoomClassItsOwnRooms() throws Exception {
        LoginBean owner = otherUser(server, "13900000107");
        createRoom(server, owner, "交友的房间", "", "1");
        createRoom(server, otherUser(server, "13900000108"), "电台的房间", "", "2");
        // The banner count is read from the server's own home.getSlide answer, at
        // data.info[0].banners, so the indicator is expected to have one dot per banner.
        int banners = JsonParser.parseString(call(server, owner, "home.getSlide")).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("info").get(0).getAsJsonObject().getAsJsonArray("banners").size();
        MainActivity main = openMain(signIn(server, "13900000109"));

        HomeFragmentNew recommended = waitForFragment(main.getSupportFragmentManager(), HomeFragmentNew.class);
        RecyclerView bannerDots = recommended.getView().findViewById(R.id.rv_banner_indicator);
        // The indicator's adapter is set only once the banners arrive, so both the adapter and its
        // count are polled.
        waitFor("the banners", () -> bannerDots.getAdapter() != null && bannerDots.getAdapter().getItemCount() == banners);
        // Class "1" is the default tab; its page must hold the class 1 room but not the class 2
        // one.
        RecyclerView friendly = roomsOfClass(recommended, "1");
        waitFor("the default class's room", () -> row(friendly, "交友的房间") != null);
        assertNull(row(friendly, "电台的房间"));
        click(tab(recommended.getView(), 1)); // the classes 交友, 电台, K歌, 游戏 from the config
        // Only after the switch to tab 1 does the class "2" page exist with a view.
        RecyclerView radio = roomsOfClass(recommended, "2");
        waitFor("the radio room", () -> row(radio, "电台的房间") != null);
        assertNull(row(radio, "交友的房间"));
    }

    private static RecyclerView roomsOfClass(HomeFragmentNew recommended, String classId) throws InterruptedException {
        // A one-slot array lets the lambda pass out what it finds, since it cannot assign a local
        // variable.
        RecyclerView[] found = new RecyclerView[1];
        waitFor("the rooms of class " + classId, () -> {
            for (Fragment page : recommended.getChildFragmentManager().getFragments()) {
                // Pages are matched by their CLAZZ_ID argument, not by position, and only once
                // their view exists; if several match, the last one wins.
                if (page.getView() != null && classId.equals(page.requireArguments().getString("CLAZZ_ID"))) {
                    found[0] = page.getView().findViewById(R.id.rv_live);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aLockedRoomAsksForItsPasswordAndOnlyTheRightOneEnters() throws Exception {
        String roomId = createRoom(server, otherUser(server, "13900000103"), "上锁的房间", "2468", "1");
        MainActivity main = openMain(signIn(server, "13900000104"));

        tapRoomInTheList(main, "上锁的房间");
        // Clearing the started activities from the tap means the nextScreen() check below sees
        // only what the wrong password might start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        typePassword(main, "1357");
        waitFor("the refusal", () -> "房间密码错误".equals(toastText()));
        // nextScreen() being null means nothing was started.
        assertNull("a wrong password enters nothing", nextScreen());

        typePassword(main, "2468");
        Intent entered = nextStarted(LiveRoomActivity.class);
        assertEquals(roomId, entered.getStringExtra("ROOM_ID"));
        // The typed password travels to the room in the "PASSWORD" extra.
        assertEquals("2468", entered.getStringExtra("PASSWORD"));
    }

    @Test
    public void aRefusedEntryShowsTheServersReasonAndEntersNothing() throws Exception {
        LoginBean owner = otherUser(server, "13900000110");
        String roomId = createRoom(server, owner, "拉黑我的房间", "", "1");
        // The owner blacklists the second user before that user signs in, so the entry is refused
        // by the server.
        call(server, owner, "Live.setBlack", "room_id", roomId, "user_id", String.valueOf(otherUser(server, "13900000111").getId()));
        MainActivity main = openMain(signIn(server, "13900000111"));

        tapRoomInTheList(main, "拉黑我的房间");
        waitFor("the refusal", () -> "你已被禁止进入该房间".equals(toastText()));
        assertNull(nextScreen());
    }

    @Test
    public void aNewUserComingBackIsTakenIntoTheBusiestRoomWithoutAPassword() throws Exception {
        LoginBean lockedOwner = otherUser(server, "13900000112");
        String locked = createRoom(server, lockedOwner, "热闹的密室", "1111", "1");
        LoginBean busyOwner = otherUser(server, "13900000113");
        String busy = createRoom(server, busyOwner, "热闹的大厅", "", "1");
        createRoom(server, otherUser(server, "13900000114"), "冷清的房间", "", "1");
        // The locked room gets four entries (its owner and three users with "1111"), the open busy
        // room three (its owner and two), and the quiet room none. The expected room is the open
        // one, so a locked room is passed over even when more users have entered it.
        call(server, lockedOwner, "Live.enterRoom", "roomId", locked);
        for (String phone : new String[] {"13900000117", "13900000118", "13900000119"}) {
            call(server, otherUser(server, phone), "Live.enterRoom", "roomId", locked, "roomPass", "1111");
        }
        call(server, busyOwner, "Live.enterRoom", "roomId", busy);
        for (String phone : new String[] {"13900000115", "13900000120"}) {
            call(server, otherUser(server, phone), "Live.enterRoom", "roomId", busy);
        }
        LoginBean me = signIn(server, "13900000116");

        MainActivity first = openMain(me);
        click(first.findViewById(R.id.tv_mine)); // the mine tab learns from the server that the user is new
        // The flag is set only after the mine tab hears back from the server, so it is polled
        // before the app is started again.
        waitFor("the new user's mark", () -> SPHelper.getIsNew() == 1);
        HomeFragmentNew.autoScrollEnabled = true; // a static: another test's new user may have used it up
        openMain(me); // the next start of the app

        // The second start goes straight into the busy room: its id is in the first
        // LiveRoomActivity intent.
        assertEquals(busy, nextStarted(LiveRoomActivity.class).getStringExtra("ROOM_ID"));
    }

    @Test
    public void theRecentPageListsTheRoomsVisitedAndATapEntersAgain() throws Exception {
        String roomId = createRoom(server, otherUser(server, "13900000105"), "去过的房间", "", "1");
        LoginBean me = signIn(server, "13900000106");
        // Entering through the server records the visit, which the recent page then lists.
        call(server, me, "Live.enterRoom", "roomId", roomId);
        MainActivity main = openMain(me);

        HomeFragment2 home = waitForFragment(main.getSupportFragmentManager(), HomeFragment2.class);
        click(tab(home.getView(), 1)); // 推荐, 最近
        // HistoryFragment is a child of HomeFragment2, so it is looked up in that fragment's child
        // manager.
        HistoryFragment recent = waitForFragment(home.getChildFragmentManager(), HistoryFragment.class);
        RecyclerView rooms = recent.getView().findViewById(R.id.rv_history);
        click(rowToTap(rooms, "去过的房间"));

        Intent entered = nextStarted(LiveRoomActivity.class);
        assertEquals(roomId, entered.getStringExtra("ROOM_ID"));
    }
}
