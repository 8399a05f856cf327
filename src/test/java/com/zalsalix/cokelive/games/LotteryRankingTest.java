/*
 * Puts two users on the lottery ranking by opening bottles through the model, then opens the
 * ranking screen and reads its podium. openBottles signs in afresh each time and returns that
 * user's nickname, read before the next sign-in replaces it.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LotteryRankingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the lottery winners ranking: the luckiest bottle openers on the podium, with the gap to the one above. */
@RunWith(RobolectricTestRunner.class)
public class LotteryRankingTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** Signs in, buys corkscrews for the plain bottle and opens that many; returns the nickname. */
    private static String openBottles(String phone, int times) throws InterruptedException {
        GameSupport.signInWithDiamonds(server, phone, "10");
        // The same count goes to buying and to opening, so every corkscrew bought is used.
        model().buyCorkscrew(String.valueOf(times), "1").blockingFirst();
        model().raffle("1", String.valueOf(times), "").blockingFirst();
        return SPHelper.getNickname();
    }

    @Test
    public void theLuckiestOpenersStandOnThePodium() throws Exception {
        String first = openBottles("13810000041", 3);
        String second = openBottles("13810000042", 1);

        ActivityHelper.getInstance().openLotteryRanking(RuntimeEnvironment.getApplication());
        LotteryRankingActivity screen = follow(LotteryRankingActivity.class);
        // The podium loads after the screen opens, hence the wait on first place.
        waitFor("the podium", () -> first.equals(text(screen, R.id.tv_top_one_name)));
        assertEquals(second, text(screen, R.id.tv_top_two_name));
        // The gap to the one above: first place opened 3 and second place 1, so 3 − 1 = 2.
        assertEquals("2", text(screen, R.id.tv_top_two_distance));
        // Only two users opened bottles, so third place shows the placeholder text.
        assertEquals("虚位以待", text(screen, R.id.tv_top_three_name));
    }
}
