package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.ManagerDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.view.dialog.UserInfoDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs of a user's card in the room: a listener follows the owner; the owner manages a listener from its settings (the owner's actions; a kick and a take-down reach the server and the room). */
@RunWith(RobolectricTestRunner.class)
public class ManageListenerTest {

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

    /** The row of the list whose texts hold the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The owner, with a user's card asked for, opens its settings; returns the actions' list, drawn. */
    private static RecyclerView cardsActions(LiveRoomActivity room) throws Exception {
        waitFor("the card", () -> RoomCalls.fragment(room, UserInfoDialog.class) != null
                && RoomCalls.fragment(room, UserInfoDialog.class).getDialog() != null);
        RoomCalls.tap(RoomCalls.fragment(room, UserInfoDialog.class).getDialog().findViewById(R.id.iv_set));
        waitFor("the settings", () -> RoomCalls.fragment(room, ManagerDialog.class) != null
                && RoomCalls.fragment(room, ManagerDialog.class).getDialog() != null);
        RecyclerView actions = RoomCalls.fragment(room, ManagerDialog.class).getDialog().findViewById(R.id.rv_manager);
        waitFor("the actions", () -> row(actions, "拉黑") != null);
        return actions;
    }

    /** Taps the action and confirms its question. */
    private static void confirm(LiveRoomActivity room, RecyclerView actions, String action) throws Exception {
        assertTrue(visibleTexts(actions).toString(), row(actions, action) != null);
        RoomCalls.tap(row(actions, action));
        waitFor("the question", () -> RoomCalls.fragment(room, TipsDialog.class) != null
                && RoomCalls.fragment(room, TipsDialog.class).getDialog() != null);
        RoomCalls.tap(RoomCalls.fragment(room, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void theOwnerTakesASeatedListenerDownFromTheCard() throws Exception {
        LoginBean owner = signIn(server, "13800000805");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Seat card room", "");
        LoginBean listener = RoomCalls.otherUser(server, "13800000806");
        RoomCalls.call(server, listener, "Live.enterRoom", "roomId", roomId);
        RoomCalls.call(server, owner, "Live.top_microphone", "room_id", roomId, "user_id", String.valueOf(listener.getId()), "is_close", "1");
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        String name = listener.getUser_nicename();
        waitFor("the listener seated", () -> visibleTexts(seats).contains(name));

        RoomCalls.tap(seats.getChildAt(0).findViewById(R.id.iv_icon));
        confirm(room, cardsActions(room), "抱 Ta 下麦");
        waitFor("the seat freed", () -> !visibleTexts(seats).contains(name));
        String off = RoomCalls.call(server, owner, "live.getEmbraceUserLists", "id", roomId);
        assertTrue(off, off.contains("\"" + listener.getId() + "\""));
    }

    @Test
    public void aListenerFollowsTheOwnerFromTheCard() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000803");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Follow room", "");
        signIn(server, "13800000804");
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains("Follow room"));

        RoomCalls.tap(room.findViewById(R.id.iv_owner_avatar));
        waitFor("the card", () -> RoomCalls.fragment(room, UserInfoDialog.class) != null
                && RoomCalls.fragment(room, UserInfoDialog.class).getDialog() != null);
        TextView follow = RoomCalls.fragment(room, UserInfoDialog.class).getDialog().findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());
        RoomCalls.tap(follow);
        waitFor("the followed label", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", RoomCalls.toastText());
    }

    @Test
    public void theOwnerKicksAListenerFromTheCard() throws Exception {
        LoginBean owner = signIn(server, "13800000801");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Card room", "");
        LoginBean listener = RoomCalls.otherUser(server, "13800000802");
        RoomCalls.call(server, listener, "Live.enterRoom", "roomId", roomId);
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains("Card room"));

        RoomCalls.tap(room.findViewById(R.id.tv_online_quantity));
        String name = listener.getUser_nicename();
        waitFor("the listener online", () -> {
            Dialog online = ShadowDialog.getLatestDialog();
            return online != null && online.isShowing()
                    && row(RoomCalls.find(online.getWindow().getDecorView(), RecyclerView.class), name) != null;
        });
        RoomCalls.tap(row(RoomCalls.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), name));
        RecyclerView actions = cardsActions(room);
        List<String> texts = visibleTexts(actions);
        assertTrue(texts.toString(), texts.contains("管理员列表") && texts.contains("拉黑"));
        confirm(room, actions, "踢出直播间");
        waitFor("the kick", () -> {
            try {
                return RoomCalls.call(server, listener, "Live.enterRoom", "roomId", roomId).contains("踢出");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
