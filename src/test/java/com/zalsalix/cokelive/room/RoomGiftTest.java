/*
 * Robolectric tests of gifts in a live room, against one server started for the class. The sending
 * tests top up a user, enter an owner's room, open the gift panel through giftPanel and send. They
 * then check the diamonds debited, the balance the panel shows, refusal toasts, and the room's
 * charm and spending rankings read back through the API. Other tests reset the owner's charm
 * through the reset choices and confirm dialog, and drive GiftPopView and GifView directly while
 * advancing the main looper's clock. After each test the app leaves the room.
 */
package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.callAsSignedIn;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.diamonds;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.render;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.topUp;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.wallet.RechargeActivity;
import com.zalsalix.cokelive.view.dialog.ManagerDialog2;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.view.fragment.live.GiftsFragment;
import com.zalsalix.cokelive.widget.GifView;
import com.zalsalix.cokelive.widget.GiftPopView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Jobs: send a gift from the room's gift panel (diamonds debited, the owner's charm and the room's rankings credited); the owner resets the room's charm; the gifts' banners and animations. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {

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

    /** The signed-in user in the room, with the gift panel open; returns its diamond page. */
    private static GiftsFragment giftPanel(LiveRoomActivity room) throws Exception {
        click(room.findViewById(R.id.btn_gift));
        // The wait covers the fragment, its view and the grid's adapter, so gift rows exist before
        // anything is clicked.
        waitFor("the gifts", () -> fragment(room, GiftsFragment.class) != null && fragment(room, GiftsFragment.class).getView() != null
                && ((RecyclerView) fragment(room, GiftsFragment.class).getView().findViewById(R.id.rv_gifts)).getAdapter() != null);
        return fragment(room, GiftsFragment.class);
    }

    @Test
    public void aGiftToTheOwnerCostsItsDiamondsAndCountsForTheRoom() throws Exception {
        LoginBean owner = otherUser(server, "13800000401");
        signIn(server, "13800000402");
        // A top-up of "10" gives 100 diamonds, shown in the panel as "钻石：100".
        topUp(server, "10");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Gift room");
        LiveRoomActivity room = enterRoom(roomId).get();
        View page = giftPanel(room).getView();
        assertTrue(visibleTexts(page).contains("钻石：100"));
        // at a phone's size the panel shows the gifts' grid, drawn, and the send row
        render(window(fragment(room, LiveRoomActivity.GiftPanel.class).getDialog()), new File("target/room/gift-panel.png"));
        RecyclerView gifts = page.findViewById(R.id.rv_gifts);
        assertTrue(gifts.getHeight() > 0 && gifts.getChildCount() > 0 && gifts.getChildAt(0).getHeight() > 0);
        assertTrue(page.findViewById(R.id.tv_send2).getHeight() > 0);

        // the first gift (a box gift, 1 diamond) is picked and sent with the panel's visible send button
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_send2).getVisibility());
        click(page.findViewById(R.id.tv_send2));

        // 100 − 1 for the box gift leaves 99.
        waitFor("the diamonds debited", () -> diamonds() != 100);
        assertEquals(99, diamonds());
        waitFor("the open panel's balance", () -> visibleTexts(page).contains("钻石：99"));
        // the panel checks the balance it shows: after a coffee (99) a second one is refused here
        View coffee = null;
        // This keeps the last row that shows "咖啡". Sending it costs the remaining 99, leaving 0,
        // so the next send is refused by the panel's own balance check.
        for (int i = 0; i < gifts.getChildCount(); i++) {
            if (visibleTexts(gifts.getChildAt(i)).contains("咖啡")) {
                coffee = gifts.getChildAt(i);
            }
        }
        click(coffee);
        click(page.findViewById(R.id.tv_send2));
        waitFor("the balance spent", () -> visibleTexts(page).contains("钻石：0"));
        click(page.findViewById(R.id.tv_send2));
        assertEquals("钻石不足，请先充值哦", toastText());
        TextView ownersCharm = room.findViewById(R.id.tv_owner_level);
        waitFor("the owner's charm on the room's screen", () -> !"0".equals(ownersCharm.getText().toString()));
        // The owner must appear in the room's charm list and the sender's uid in its spending
        // list.
        String charm = callAsSignedIn(server, "Home.roomCharmList", "room_id", roomId, "page", "1");
        assertTrue(charm, charm.contains(String.valueOf(owner.getId())));
        String wealth = callAsSignedIn(server, "Home.roomConsumeList", "room_id", roomId, "page", "1");
        assertTrue(wealth, wealth.contains(SPHelper.getUid()));
    }

    @Test
    public void theOwnerResetsTheRoomsCharm() throws Exception {
        LoginBean fan = otherUser(server, "13800000405");
        // The fan is topped up, enters and sends gift id 4 through the API before the owner opens
        // the room, so the owner's charm is already non-zero on entering.
        topUp(server, fan, "10");
        LoginBean owner = signIn(server, "13800000406");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Charm room");
        call(server, fan, "Live.enterRoom", "roomId", roomId);
        call(server, fan, "Live.sendGift", "room_id", roomId, "gift_id", "4", "num", "1",
                "touid", String.valueOf(owner.getId()), "giftids", "1");
        LiveRoomActivity room = enterRoom(roomId).get();
        TextView charm = room.findViewById(R.id.tv_owner_level);
        waitFor("the owner's charm", () -> !"0".equals(charm.getText().toString()));

        click(room.findViewById(R.id.tv_charm_reset));
        waitFor("the reset's choices", () -> fragment(room, ManagerDialog2.class) != null
                && fragment(room, ManagerDialog2.class).getDialog() != null);
        RecyclerView choices = fragment(room, ManagerDialog2.class).getDialog().findViewById(R.id.rv_manager);
        // The list draws two children, and the first is the reset-all choice; confirming the
        // TipsDialog sets the charm to 0 and removes the owner from the charm list.
        waitFor("the choices drawn", () -> choices.getChildCount() == 2);
        assertEquals(Arrays.asList("重置所有魅力值"), visibleTexts(choices.getChildAt(0)));
        click(choices.getChildAt(0));
        waitFor("the question", () -> fragment(room, TipsDialog.class) != null
                && fragment(room, TipsDialog.class).getDialog() != null);
        click(fragment(room, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
        waitFor("the charm reset", () -> "0".equals(charm.getText().toString()));
        String list = callAsSignedIn(server, "Home.roomCharmList", "room_id", roomId, "page", "1");
        assertTrue(list, !list.contains(String.valueOf(owner.getId())));
    }

    @Test
    public void aGiftBannerThatEndsBeforeItsFadeOutLeavesTheNextOneShown() throws Exception {
        LoginBean owner = otherUser(server, "13800000407");
        signIn(server, "13800000408");
        LiveRoomActivity room = enterRoom(EnterRoomTest.ownersRoom(server, owner, "Banner room")).get();
        GiftPopView banner = room.findViewById(R.id.gift);
        // each banner lasts 2 s, ending before the fade-out its 3 s hold would start
        banner.showGift(new GiftPopView.GiftEntity("", "Ann", "", "玫瑰", 2000, "1"));
        banner.showGift(new GiftPopView.GiftEntity("", "Bob", "", "咖啡", 2000, "1"));
        // Trace: Ann shows from 0 to 2000 ms and Bob from 2000 ms. Ann's fade would start at 3000
        // ms, so at 3300 ms Bob must still be shown, fully opaque and not shifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        assertEquals("Bob", ((TextView) banner.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1f, banner.getAlpha(), 0f);
        assertEquals(0f, banner.getTranslationY(), 0f);
    }

    @Test
    public void aWideGiftAnimationAfterATallOneGetsThePlayersWholeWidthBack() throws Exception {
        LoginBean owner = otherUser(server, "13800000409");
        signIn(server, "13800000410");
        LiveRoomActivity room = enterRoom(EnterRoomTest.ownersRoom(server, owner, "Animation room")).get();
        GifView animation = room.findViewById(R.id.gif_gift);
        View player = animation.findViewById(R.id.gif_image_view);
        // The layout width is kept so it can be compared once the wide GIF replaces the tall one.
        int width = player.getLayoutParams().width;
        animation.show(cachedGif("tall", 20, 60));
        // Advancing 1500 ms passes the tall GIF's one-second run, and the player's width has been
        // set to a positive value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(player.getLayoutParams().width > 0);
        animation.show(cachedGif("wide", 60, 20));
        assertEquals(width, player.getLayoutParams().width);
    }

    /** A one-second gift animation whose GIF is already in the download folder. */
    private static GifView.GiftEntity cachedGif(String name, int width, int height) throws Exception {
        GifView.GiftEntity gift = new GifView.GiftEntity(server.getApiUrl() + "static/" + name + ".gif");
        gift.setDuration("1");
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("download");
        folder.mkdirs();
        // A blank RGB image of the given size is written; only its width and height matter. The
        // file name is built from getUrlMd5 of the gift's URL.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "gif",
                new File(folder, "GIF_" + gift.getUrlMd5() + ".gif"));
        return gift;
    }

    @Test
    public void withoutEnoughDiamondsTheGiftOpensRechargeAndSendsNothing() throws Exception {
        LoginBean owner = otherUser(server, "13800000403");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Gift room");
        signIn(server, "13800000404");
        // No top-up is done, so the balance is 0 and the first send is refused.
        click(giftPanel(enterRoom(roomId).get()).getView().findViewById(R.id.tv_send2));

        assertEquals("钻石不足，请先充值哦", toastText());
        // The refusal also starts RechargeActivity, and neither the balance nor the room's
        // spending list changes.
        nextStarted(RechargeActivity.class);
        assertEquals(0, diamonds());
        String wealth = callAsSignedIn(server, "Home.roomConsumeList", "room_id", roomId, "page", "1");
        assertTrue(wealth, !wealth.contains(SPHelper.getUid()));
    }
}
