package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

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

    private static View tab(LiveRoomRankingActivity screen, int index) {
        MagicIndicator indicator = screen.findViewById(R.id.indicator);
        return ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer().getChildAt(index);
    }

    private static List<String> page(LiveRoomRankingActivity screen, int index) {
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + index);
        return page == null || page.getView() == null ? new ArrayList<>() : visibleTexts(page.getView());
    }

    @Test
    public void aGiftsSenderLeadsTheDayWeekAndTotalTabs() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000031");
        String owner = SPHelper.getUid();
        GameSupport.signInWithDiamonds(server, "13810000032", "10");
        GameSupport.model().sendGift(roomId, "2", "1", owner, "0").blockingFirst();
        String me = SPHelper.getNickname();

        ActivityHelper.getInstance().openLiveRoomRanking(RuntimeEnvironment.getApplication(), roomId);
        LiveRoomRankingActivity screen = GameSupport.started(LiveRoomRankingActivity.class);
        ViewPager2 pages = screen.findViewById(R.id.vp_ranking);
        for (int i = 0; i < 3; i++) {
            click(tab(screen, i));
            int index = i;
            waitFor("tab " + i, () -> pages.getCurrentItem() == index && page(screen, index).contains(me));
            List<String> texts = page(screen, index);
            assertTrue(texts.toString(), texts.contains("10") && texts.contains("我的排名：1    10"));
        }
    }
}
