/*
 * Checks a room's contribution ranking after a single gift. The owner creates the room, and a
 * second user who has diamonds sends the owner a gift. The ranking screen is then opened for that
 * room, and its day, week and total tabs are visited in turn. Each tab is a fragment in a
 * ViewPager2, read by its fragment tag. The test waits for the pager to move and for the page to
 * show the sender's nickname before it checks the amounts.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.tab;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomRankingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job: a room's contribution ranking, by day, week and in all. */
@RunWith(RobolectricTestRunner.class)
public class RoomRankingTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static List<String> page(LiveRoomRankingActivity screen, int index) {
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which is the
        // position under the default ids, so tab 1's page is "f1".
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
        // An empty list stands in while the page has not been made or has no view, so waitFor can
        // keep polling without a null check.
        return page == null || page.getView() == null ? new ArrayList<>() : visibleTexts(page.getView());
    }

    @Test
    public void aGiftsSenderLeadsTheDayWeekAndTotalTabs() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000031");
        // Read while the owner is still signed in; the next sign-in replaces the session.
        String owner = SPHelper.getUid();
        GameSupport.signInWithDiamonds(server, "13810000032", "10");
        // The sender gives the owner one gift, and every tab is later expected to show 10 for it.
        model().sendGift(roomId, "2", "1", owner, "0").blockingFirst();
        // Read after the sender's sign-in, so this is the sender's nickname.
        String me = SPHelper.getNickname();

        ActivityHelper.getInstance().openLiveRoomRanking(RuntimeEnvironment.getApplication(), roomId);
        LiveRoomRankingActivity screen = follow(LiveRoomRankingActivity.class);
        ViewPager2 pages = screen.findViewById(R.id.vp_ranking);
        for (int i = 0; i < 3; i++) {
            click(tab(window(screen), i));
            // A copy of the loop counter that the lambda can capture, since i changes.
            int index = i;
            waitFor("tab " + i, () -> pages.getCurrentItem() == index && page(screen, index).contains(me));
            List<String> texts = page(screen, index);
            // With a single gift, the sender ranks first with 10 on all three tabs. The page's
            // texts become the failure message.
            assertTrue(texts.toString(), texts.contains("10") && texts.contains("我的排名：1    10"));
        }
    }
}
