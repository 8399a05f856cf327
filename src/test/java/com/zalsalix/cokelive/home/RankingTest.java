/*
 * Exercises the rankings screen reached from the home tab, against one server shared by the class.
 * Some users send gifts, top up and follow through direct server calls, then a different user
 * opens the screen. The tests look for names on the list page of each ranking type, clicking tabs
 * so the later pages get a view. nameOn and waitForName do the lookup: they find the
 * RankingListFragment whose RANKING_TYPE argument matches and the row with the name in its list.
 * Two tests start RankingFragment directly as an activity: one draws the screen to see each tab
 * title, one compares the rules dialog with the server's article.
 */
package com.zalsalix.cokelive.home;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.createRoom;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.openMain;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.tab;
import static com.zalsalix.cokelive.AppTestSupport.topUp;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.waitForFragment;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static com.zalsalix.cokelive.home.HomeTestSupport.named;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.dialog.RankIntroDialog;
import com.zalsalix.cokelive.view.fragment.HomeFragment2;
import com.zalsalix.cokelive.view.fragment.RankingFragment;
import com.zalsalix.cokelive.view.fragment.ranking.RankingListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/** Job: the rankings page from the home tab, its tab titles, its wealth, charm and influence lists. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /**
     * One server for all tests, so the ranking lists also hold what earlier tests in the class
     * sent.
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

    /** The page of the type, once it shows the name (null when it never does). */
    private static View nameOn(RankingFragment ranking, RankingListFragment.RankingType type, String name) {
        // Pages without a view are skipped because a page not yet shown has no list to search.
        // Enum constants are single instances, so == is enough to match the type.
        for (Fragment page : ranking.getSupportFragmentManager().getFragments()) {
            if (page instanceof RankingListFragment && page.getView() != null
                    && page.requireArguments().getSerializable("RANKING_TYPE") == type) {
                return row(page.getView().findViewById(R.id.rv_ranking), name);
            }
        }
        // Reached when no page of the type has a view yet. Otherwise the result is whatever row()
        // gives for the name.
        return null;
    }

    private static void waitForName(RankingFragment ranking, RankingListFragment.RankingType type, String name)
            throws InterruptedException {
        // The message names both the person and the list, so a timeout says which list never
        // showed whom.
        waitFor(name + " on " + type, () -> nameOn(ranking, type, name) != null);
    }

    @Test
    public void theSpenderTopsTheWealthListTheReceiverTheCharmListTheFollowedTheInfluenceList() throws Exception {
        LoginBean spender = named(server, "13900000301", "阔少");
        LoginBean receiver = named(server, "13900000302", "女神");
        String roomId = createRoom(server, receiver, "女神的房间", "", "1");
        topUp(server, spender, "100");
        call(server, spender, "Live.enterRoom", "roomId", roomId);
        String to = String.valueOf(receiver.getId());
        // Gift 4 sent once is the coffee valued at 99 on the wealth list below. The receiver gets
        // it as charm, and the follow that comes next gives the receiver a follower for the
        // influence list.
        call(server, spender, "Live.sendGift", "room_id", roomId, "gift_id", "4", "num", "1", "touid", to, "giftids", "1");
        call(server, spender, "user.setAttent", "touid", to);

        // A third user opens the screen, so neither ranked user is the viewer.
        HomeFragment2 home = waitForFragment(openMain(signIn(server, "13900000303")).getSupportFragmentManager(), HomeFragment2.class);
        click(home.getView().findViewById(R.id.iv_rank));
        RankingFragment ranking = follow(RankingFragment.class);

        waitForName(ranking, RankingListFragment.RankingType.RICH, "阔少");
        TextView spent = nameOn(ranking, RankingListFragment.RankingType.RICH, "阔少").findViewById(R.id.tv_value_1);
        assertEquals("99", spent.getText().toString()); // one coffee
        // The receiver spent nothing, so her absence from the wealth list shows the lists are kept
        // apart.
        assertNull(nameOn(ranking, RankingListFragment.RankingType.RICH, "女神"));
        // Tab 1 is the charm list and tab 2 the influence list. Clicking a tab is what brings its
        // page up, so each wait comes after its click.
        click(tab(window(ranking), 1));
        waitForName(ranking, RankingListFragment.RankingType.CHARM, "女神");
        assertNull(nameOn(ranking, RankingListFragment.RankingType.CHARM, "阔少"));
        click(tab(window(ranking), 2));
        waitForName(ranking, RankingListFragment.RankingType.POWER, "女神");
    }

    @Test
    public void theFollowLabelOnARowBelowTheTopThreeFollowsThatUser() throws Exception {
        LoginBean host = named(server, "13900000310", "主播");
        String roomId = createRoom(server, host, "打赏的房间", "", "1");
        // For i from 1 to 4, each spender sends 5 - i roses: 4, 3, 2 and 1 roses, worth 40, 30, 20
        // and 10. 打赏4 therefore ranks last of these four, below the top three even if the other
        // test's spender were absent.
        for (int i = 1; i <= 4; i++) {
            LoginBean spender = named(server, "1390000031" + i, "打赏" + i);
            topUp(server, spender, "10");
            call(server, spender, "Live.enterRoom", "roomId", roomId);
            // roses (10 each), below the other test's coffee, so its spender still tops the list
            call(server, spender, "Live.sendGift", "room_id", roomId, "gift_id", "2", "num", String.valueOf(5 - i),
                    "touid", String.valueOf(host.getId()), "giftids", "1");
        }

        HomeFragment2 home = waitForFragment(openMain(signIn(server, "13900000319")).getSupportFragmentManager(), HomeFragment2.class);
        click(home.getView().findViewById(R.id.iv_rank));
        RankingFragment ranking = follow(RankingFragment.class);
        waitForName(ranking, RankingListFragment.RankingType.RICH, "打赏4");
        TextView label = nameOn(ranking, RankingListFragment.RankingType.RICH, "打赏4").findViewById(R.id.tv_attention);
        // The viewer follows nobody yet, so the label starts as 关注.
        assertEquals("关注", label.getText().toString());
        click(label);
        // The row is looked up again on every check, because the list may rebind and replace the
        // row view after the follow.
        waitFor("the followed row", () -> "已关注".equals(((TextView) nameOn(ranking, RankingListFragment.RankingType.RICH, "打赏4")
                .findViewById(R.id.tv_attention)).getText().toString()));
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the colour count below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTabTitlesShowOnTheirStrip() throws Exception {
        signIn(server, "13900000305");
        // The window's root view is measured and laid out at exactly 720 by 1280 and drawn into a
        // bitmap of that size. Window coordinates are therefore bitmap coordinates.
        View screen = window(Robolectric.buildActivity(RankingFragment.class).setup().get());
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap drawn = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(drawn));
        for (int i = 0; i < 3; i++) {
            View title = tab(screen, i);
            int[] at = new int[2];
            title.getLocationInWindow(at);
            // A title missing or drawn in its strip's colour leaves only one colour across its
            // rectangle. Any second colour shows the text stands out.
            Set<Integer> colours = new HashSet<>();
            for (int x = at[0]; x < at[0] + title.getWidth(); x++) {
                for (int y = at[1]; y < at[1] + title.getHeight(); y++) {
                    colours.add(drawn.getPixel(x, y));
                }
            }
            assertTrue("title " + i + " stands out from its strip", colours.size() > 1);
        }
    }

    @Test
    public void theRulesButtonShowsTheServersRankingRules() throws Exception {
        signIn(server, "13900000304");
        // The article is fetched first with the same session. Html.fromHtml reduces it to the
        // plain text the dialog's views show, and trim drops whitespace left around it.
        String article = Html.fromHtml(model().getArticleInfo("30").blockingFirst().getData().getInfo().getContent()).toString();
        RankingFragment ranking = Robolectric.buildActivity(RankingFragment.class).setup().get();
        click(ranking.findViewById(R.id.iv_rule));
        RankIntroDialog rules = waitForFragment(ranking.getSupportFragmentManager(), RankIntroDialog.class);
        // getDialog() is null until the dialog fragment has built its dialog, so it is checked
        // before the texts are read.
        waitFor("the rules", () -> rules.getDialog() != null && visibleTexts(window(rules.getDialog())).contains(article.trim()));
    }
}
