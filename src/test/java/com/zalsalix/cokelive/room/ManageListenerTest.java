package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import io.agora.rtm.RtmChannel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs of a user's card in the room: a listener follows the owner; the owner manages a listener from the card's
 * settings: they offer the owner's actions, each reaches the server and the room.
 */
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
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The owner's room with the listener in it, open on the owner's screen. */
    private static LiveRoomActivity openWith(String roomId, LoginBean listener, String title) throws Exception {
        RoomCalls.call(server, listener, "Live.enterRoom", "roomId", roomId);
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains(title));
        return room;
    }

    /** From the online list, the user's card, then its settings: taps the action and confirms it. */
    private static List<String> act(LiveRoomActivity room, String nickname, String action) throws Exception {
        RoomCalls.tap(room.findViewById(R.id.tv_online_quantity));
        waitFor("the user online", () -> row(EnterRoomTest.onlineList(), nickname) != null);
        RoomCalls.tap(row(EnterRoomTest.onlineList(), nickname));
        waitFor("the card", () -> RoomCalls.fragment(room, UserInfoDialog.class) != null);
        RoomCalls.tap(RoomCalls.fragment(room, UserInfoDialog.class).getDialog().findViewById(R.id.iv_set));
        waitFor("the settings", () -> RoomCalls.fragment(room, ManagerDialog.class) != null
                && RoomCalls.fragment(room, ManagerDialog.class).getDialog() != null);
        RecyclerView actions = RoomCalls.fragment(room, ManagerDialog.class).getDialog().findViewById(R.id.rv_manager);
        waitFor("the actions", () -> row(actions, "拉黑") != null);
        List<String> offered = visibleTexts(actions);
        assertTrue(offered.toString(), row(actions, action) != null);
        RoomCalls.tap(row(actions, action));
        waitFor("the question", () -> RoomCalls.fragment(room, TipsDialog.class) != null
                && RoomCalls.fragment(room, TipsDialog.class).getDialog() != null);
        RoomCalls.tap(RoomCalls.fragment(room, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
        waitFor("the question closed", () -> RoomCalls.fragment(room, TipsDialog.class) == null);
        return offered;
    }

    @Test
    public void theOwnerKicksAListenerFromTheCard() throws Exception {
        LoginBean owner = signIn(server, "13800000801");
        LoginBean listener = RoomCalls.otherUser(server, "13800000802");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Card room", "");
        LiveRoomActivity room = openWith(roomId, listener, "Card room");

        List<String> offered = act(room, listener.getUser_nicename(), "踢出直播间");
        assertTrue(offered.toString(), offered.contains("管理员列表") && offered.contains("抱 Ta 上麦"));
        waitFor("the kick", () -> {
            try {
                return RoomCalls.call(server, listener, "Live.enterRoom", "roomId", roomId).contains("踢出");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void theOwnerMutesLetsSpeakAndAppointsAListenerFromTheCard() throws Exception {
        LoginBean owner = signIn(server, "13800000803");
        LoginBean listener = RoomCalls.otherUser(server, "13800000804");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Owner's room", "");
        LiveRoomActivity room = openWith(roomId, listener, "Owner's room");
        List<String> received = new ArrayList<>();
        RtmChannel listenerChannel = RoomChatTest.listen(listener, "room_" + roomId, received);
        String name = listener.getUser_nicename();

        act(room, name, "禁言");
        waitFor("the mute told to the room", () -> received.toString().contains("\"isShutUp\":\"1\""));
        act(room, name, "取消禁言");
        waitFor("the unmute told to the room", () -> received.toString().contains("\"isShutUp\":\"0\""));
        act(room, name, "设为管理员");
        waitFor("the new admin told to the room", () -> received.toString().contains("\"isSetAdmin\":\"1\""));
        act(room, name, "取消管理员");
        waitFor("the admin gone, told to the room", () -> received.toString().contains("\"isSetAdmin\":\"2\""));
        listenerChannel.release();
    }

    @Test
    public void theOwnerTakesASeatedListenerDownFromTheCard() throws Exception {
        LoginBean owner = signIn(server, "13800000805");
        LoginBean listener = RoomCalls.otherUser(server, "13800000806");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Seat card room", "");
        RoomCalls.call(server, listener, "Live.enterRoom", "roomId", roomId);
        RoomCalls.call(server, owner, "Live.top_microphone", "room_id", roomId, "user_id", String.valueOf(listener.getId()));
        LiveRoomActivity room = openWith(roomId, listener, "Seat card room");
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        String name = listener.getUser_nicename();
        waitFor("the listener seated", () -> visibleTexts(seats).contains(name));

        act(room, name, "抱 Ta 下麦");
        waitFor("the seat freed", () -> !visibleTexts(seats).contains(name));
        String off = RoomCalls.call(server, owner, "live.getEmbraceUserLists", "id", roomId);
        assertTrue(off, off.contains("\"" + listener.getId() + "\""));
    }

    @Test
    public void aListenerFollowsTheOwnerFromTheCard() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000807");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Follow room", "");
        signIn(server, "13800000808");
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
}
