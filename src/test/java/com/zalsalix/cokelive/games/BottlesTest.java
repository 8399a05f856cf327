/*
 * Exercises the bottles dialog opened from a room's treasure chest. State is prepared either by
 * recharging and calling the model directly or by tapping through the dialog's buy flow.
 * openBottles waits until the corkscrew count has loaded and returns the dialog's window, which
 * later steps read texts from; buyOnePack works on the separate buy dialog that the room shows
 * over it. The luck value follows the bottles opened: one opening gives 1, ten give 10, and ten
 * points convert into one corkscrew. luckyList reads one page of the ranking dialog, chosen by its
 * IS_TODAY argument.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.diamonds;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.topUp;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.GiftBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.bottle.BottlesBuyDialog;
import com.zalsalix.cokelive.view.bottle.BottlesConversionDialog;
import com.zalsalix.cokelive.view.bottle.BottlesDialog2;
import com.zalsalix.cokelive.view.bottle.BottlesLuckyListDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job: the bottles game in a room: its two tabs, buy a corkscrew with diamonds, open a bottle, the prize goes to the
 * backpack; the lucky lists of the day and of the week.
 */
@RunWith(RobolectricTestRunner.class)
public class BottlesTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** Opens the bottles from the room's treasure chest and waits for the corkscrew count; returns their window. */
    private static View openBottles(LiveRoomActivity room) throws InterruptedException {
        click(room.findViewById(R.id.iv_treasure_chest));
        // The dialog exists before its data arrives; the "开瓶器：" prefix on the count shows the
        // server's answer has been applied.
        waitFor("the bottles", () -> fragment(room, BottlesDialog2.class) != null
                && text(window(fragment(room, BottlesDialog2.class).getDialog()), R.id.tv_corkscrew).startsWith("开瓶器："));
        return window(fragment(room, BottlesDialog2.class).getDialog());
    }

    private static void buyOnePack(LiveRoomActivity room) throws InterruptedException {
        // The buy dialog is a fragment of the room, not of the bottles dialog, so it is looked up
        // on the room.
        waitFor("the packs", () -> fragment(room, BottlesBuyDialog.class) != null);
        View buy = window(fragment(room, BottlesBuyDialog.class).getDialog());
        RecyclerView packs = buy.findViewById(R.id.rv_corkscrew);
        // Waits for all three packs to be bound, so getChildAt(0) is a real row.
        waitFor("the pack list", () -> packs.getChildCount() == 3);
        click(packs.getChildAt(0));
        assertEquals("需支付：20钻", text(buy, R.id.tv_price));
        click(buy.findViewById(R.id.tv_buy));
    }

    @Test
    public void aCorkscrewBoughtOnTheSpecialTabOpensANormalBottleWhosePrizeGoesToTheBackpack() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000071");
        // The check of 80 diamonds after a 20-diamond pack means this recharge of "10" left 100
        // diamonds.
        topUp(server, "10");
        LiveRoomActivity room = enterRoom(roomId).get();
        View bottles = openBottles(room);

        // Buys on the special tab, to show that corkscrews bought there also serve the normal
        // bottle.
        click(bottles.findViewById(R.id.ll_special));
        click(bottles.findViewById(R.id.iv_buy2));
        buyOnePack(room);
        waitFor("the corkscrew", () -> "开瓶器：1个".equals(text(bottles, R.id.tv_corkscrew2)));
        assertEquals(80, diamonds());
        click(bottles.findViewById(R.id.btn_lottery2)); // the special bottle takes more than the one shown
        waitFor("the question", () -> fragment(room, TipsDialog.class) != null);

        // Back on the normal tab the same single corkscrew is counted, so both tabs share one
        // count.
        click(bottles.findViewById(R.id.ll_normal2));
        assertEquals("开瓶器：1个", text(bottles, R.id.tv_corkscrew));
        click(bottles.findViewById(R.id.btn_lottery));
        // The prize bubble and the lucky value update separately, so each one is awaited.
        waitFor("the prize's bubble", () -> "x1".equals(text(bottles, R.id.tv_gift)));
        waitFor("the lucky value", () -> "幸运值：1".equals(text(bottles, R.id.tv_lucky_value)));
        assertEquals("开瓶器：0个", text(bottles, R.id.tv_corkscrew));
        // The gift list asked with "1" holds the single prize in its package list.
        GiftBean bag = model().getGiftList(roomId, "1").blockingFirst().getData().getInfo();
        assertEquals(1, bag.getGiftPackageList().size());
    }

    @Test
    public void eachTabShowsOneSetOfControlsWithItsAmounts() throws Exception {
        LiveRoomActivity room = enterRoom(GameSupport.signInWithRoom(server, "13810000076")).get();
        View bottles = openBottles(room);
        // Only the normal tab's controls should be visible: one draw button and the amounts 1, 10,
        // 100 and auto.
        List<String> normal = visibleTexts(bottles);
        assertEquals(normal.toString(), 1, normal.stream().filter("抽奖"::equals).count());
        assertTrue(normal.toString(), normal.containsAll(Arrays.asList("1", "10", "100", "自动")));

        click(bottles.findViewById(R.id.ll_special));
        List<String> special = visibleTexts(bottles);
        assertEquals(special.toString(), 1, special.stream().filter("抽奖"::equals).count());
        // The special tab's amount group lists its choices in this order, with auto first.
        assertEquals(Arrays.asList("自动", "100", "10", "1"), visibleTexts(bottles.findViewById(R.id.rg_quantity2)));
        // Exactly one draw button is visible per tab; on the special tab it is btn_lottery2, never
        // both.
        assertTrue(bottles.findViewById(R.id.btn_lottery2).isShown() && !bottles.findViewById(R.id.btn_lottery).isShown());
    }

    @Test
    public void withoutCorkscrewsOpeningAsksToBuyFirst() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000072");
        LiveRoomActivity room = enterRoom(roomId).get();
        View bottles = openBottles(room);

        // With no corkscrews the draw asks a question instead of opening a bottle; confirming it
        // leads to the buy dialog.
        click(bottles.findViewById(R.id.btn_lottery));
        waitFor("the question", () -> fragment(room, TipsDialog.class) != null);
        click(fragment(room, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
        waitFor("the packs", () -> fragment(room, BottlesBuyDialog.class) != null);
    }

    @Test
    public void tenLuckPointsBuyOneCorkscrew() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000073");
        topUp(server, "20");
        // Buys ten corkscrews and opens ten bottles through the model, so the luck starts at 10
        // without any tapping.
        model().buyCorkscrew("10", "1").blockingFirst();
        model().raffle("1", "10", roomId).blockingFirst();
        LiveRoomActivity room = enterRoom(roomId).get();
        View bottles = openBottles(room);
        waitFor("the luck", () -> "幸运值：10".equals(text(bottles, R.id.tv_lucky_value)));

        click(bottles.findViewById(R.id.tv_convert));
        waitFor("the conversion", () -> fragment(room, BottlesConversionDialog.class) != null);
        click(fragment(room, BottlesConversionDialog.class).getDialog().findViewById(R.id.tv_convert));
        // Converting spends all ten points for one corkscrew, leaving 1 corkscrew and 0 luck.
        waitFor("the new counts", () -> "开瓶器：1个".equals(text(bottles, R.id.tv_corkscrew)));
        assertEquals("幸运值：0", text(bottles, R.id.tv_lucky_value));
    }

    /** The texts of the lucky list of today or of the week, once they show the user. */
    private static List<String> luckyList(BottlesLuckyListDialog lists, boolean today, String user) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        waitFor("the lucky list", () -> {
            // Lets queued main-looper work run for 20 ms on each poll, so the pages can bind their
            // data.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each poll starts afresh, so the list returned holds only the last pass's texts.
            texts.clear();
            for (Fragment page : lists.getChildFragmentManager().getFragments()) {
                // ViewPager2 can keep both pages' fragments alive at once; the IS_TODAY argument
                // tells today's page from the week's, and a page without a view yet is skipped.
                if (page.getView() != null && page.requireArguments().getBoolean("IS_TODAY") == today) {
                    texts.addAll(visibleTexts(page.getView()));
                }
            }
            return texts.contains(user);
        });
        return texts;
    }

    @Test
    public void theLuckyListsShowTheLuckEachUserWonTodayAndThisWeek() throws Exception {
        // The other user opens three bottles outside any room, with an empty room id.
        GameSupport.signInWithDiamonds(server, "13810000074", "10");
        model().buyCorkscrew("3", "1").blockingFirst();
        model().raffle("1", "3", "").blockingFirst();
        // Read now, before the next sign-in replaces the stored nickname.
        String other = SPHelper.getNickname();
        String roomId = GameSupport.signInWithRoom(server, "13810000075");
        topUp(server, "10");
        model().buyCorkscrew("2", "1").blockingFirst();
        model().raffle("1", "2", roomId).blockingFirst();
        String me = SPHelper.getNickname();
        LiveRoomActivity room = enterRoom(roomId).get();
        click(openBottles(room).findViewById(R.id.tv_ranking));
        waitFor("the lucky lists", () -> fragment(room, BottlesLuckyListDialog.class) != null);
        BottlesLuckyListDialog lists = fragment(room, BottlesLuckyListDialog.class);

        List<String> today = luckyList(lists, true, me);
        // Each nickname is followed by its luck, which equals the bottles opened: 3 for the other
        // user and 2 for me, on both lists.
        assertEquals("3", today.get(today.indexOf(other) + 1));
        assertEquals("2", today.get(today.indexOf(me) + 1));
        ((ViewPager2) lists.getDialog().findViewById(R.id.vp_ranking)).setCurrentItem(1);
        List<String> week = luckyList(lists, false, me);
        assertEquals("3", week.get(week.indexOf(other) + 1));
        assertEquals("2", week.get(week.indexOf(me) + 1));
    }
}
