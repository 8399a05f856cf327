package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Jobs: send a gift from the room's gift panel (diamonds debited, the owner's charm and the room's rankings credited); the owner resets the room's charm. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void closeTheRooms() {
        EnterRoomTest.closeRooms();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static String call(String service, String... fields) throws Exception {
        return RoomCalls.call(server, SPHelper.getUid(), SPHelper.getToken(), service, fields);
    }

    /** The signed-in user in the owner's room, with the gift panel open; returns its diamond page. */
    private static GiftsFragment giftPanel(String roomId) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains("Gift room"));
        RoomCalls.tap(room.findViewById(R.id.btn_gift));
        waitFor("the gifts", () -> giftsPage(room) != null && giftsPage(room).getView() != null
                && ((RecyclerView) giftsPage(room).getView().findViewById(R.id.rv_gifts)).getAdapter() != null);
        return giftsPage(room);
    }

    private static GiftsFragment giftsPage(LiveRoomActivity room) {
        LiveRoomActivity.GiftPanel panel = RoomCalls.fragment(room, LiveRoomActivity.GiftPanel.class);
        if (panel == null) {
            return null;
        }
        for (Fragment page : panel.getChildFragmentManager().getFragments()) {
            if (page instanceof GiftsFragment) {
                return (GiftsFragment) page;
            }
        }
        return null;
    }

    @Test
    public void aGiftToTheOwnerCostsItsDiamondsAndCountsForTheRoom() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000401");
        signIn(server, "13800000402");
        call("Charge.getAliPay", "fee", "10", "body", "diamonds");
        server.markOrderPaid(server.lastOrderId(Integer.parseInt(SPHelper.getUid())));
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Gift room", "");
        View page = giftPanel(roomId).getView();
        assertTrue(visibleTexts(page).contains("钻石：100"));

        // the first gift (a box gift, 1 diamond) is picked and sent with the panel's visible send button
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_send2).getVisibility());
        RoomCalls.tap(page.findViewById(R.id.tv_send2));

        waitFor("the diamonds debited", () -> !balance().equals("100"));
        assertEquals("99", balance());
        JSONObject charm = new JSONObject(call("Home.roomCharmList", "room_id", roomId, "page", "1"));
        assertTrue(charm.toString(), charm.toString().contains(String.valueOf(owner.getId())));
        String wealth = call("Home.roomConsumeList", "room_id", roomId, "page", "1");
        assertTrue(wealth, wealth.contains(SPHelper.getUid()));
    }

    private static String balance() {
        try {
            return new JSONObject(call("User.getBalance")).getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("diamond");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theOwnerResetsTheRoomsCharm() throws Exception {
        LoginBean fan = RoomCalls.otherUser(server, "13800000405");
        RoomCalls.call(server, fan, "Charge.getAliPay", "fee", "10", "body", "diamonds");
        server.markOrderPaid(server.lastOrderId(fan.getId()));
        LoginBean owner = signIn(server, "13800000406");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Charm room", "");
        RoomCalls.call(server, fan, "Live.enterRoom", "roomId", roomId);
        RoomCalls.call(server, fan, "Live.sendGift", "room_id", roomId, "gift_id", "4", "num", "1",
                "touid", String.valueOf(owner.getId()), "giftids", "1");
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        TextView charm = room.findViewById(R.id.tv_owner_level);
        waitFor("the owner's charm", () -> visibleTexts(window(room)).contains("Charm room") && !"0".equals(charm.getText().toString()));

        RoomCalls.tap(room.findViewById(R.id.tv_charm_reset));
        waitFor("the reset's choices", () -> RoomCalls.fragment(room, ManagerDialog2.class) != null
                && RoomCalls.fragment(room, ManagerDialog2.class).getDialog() != null);
        RecyclerView choices = RoomCalls.fragment(room, ManagerDialog2.class).getDialog().findViewById(R.id.rv_manager);
        waitFor("the choices drawn", () -> choices.getChildCount() == 2);
        assertEquals(Arrays.asList("重置所有魅力值"), visibleTexts(choices.getChildAt(0)));
        RoomCalls.tap(choices.getChildAt(0));
        waitFor("the question", () -> RoomCalls.fragment(room, TipsDialog.class) != null
                && RoomCalls.fragment(room, TipsDialog.class).getDialog() != null);
        RoomCalls.tap(RoomCalls.fragment(room, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
        waitFor("the charm reset", () -> "0".equals(charm.getText().toString()));
        String list = call("Home.roomCharmList", "room_id", roomId, "page", "1");
        assertTrue(list, !list.contains(String.valueOf(owner.getId())));
    }

    @Test
    public void withoutEnoughDiamondsTheGiftOpensRechargeAndSendsNothing() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000403");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Gift room", "");
        signIn(server, "13800000404");
        RoomCalls.tap(giftPanel(roomId).getView().findViewById(R.id.tv_send2));

        assertEquals("钻石不足，请先充值哦", RoomCalls.toastText());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", balance());
        String wealth = call("Home.roomConsumeList", "room_id", roomId, "page", "1");
        assertTrue(wealth, !wealth.contains(SPHelper.getUid()));
    }
}
