/*
 * Checks what the owner and a listener can do from a user's card in the room. act walks the UI
 * from the online count to the user's row, then the card, its settings sheet and the confirmation,
 * and returns the action labels offered. The owner test calls act once per action in a fixed
 * order. After each action it waits for the listener's RTM channel, opened through
 * RoomChatTest.listen, to receive the matching room message. The follow test uses only the owner's
 * avatar and the card's follow label.
 */
package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * settings: each action (mute, admin, take down, kick) reaches the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageListenerTest {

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

    /** From the online list, the user's card, then its settings: taps the action and confirms it. Returns the actions offered. */
    private static List<String> act(LiveRoomActivity room, String nickname, String action) throws Exception {
        click(room.findViewById(R.id.tv_online_quantity));
        waitFor("the user online", () -> EnterRoomTest.onlineList() != null && row(EnterRoomTest.onlineList(), nickname) != null);
        click(row(EnterRoomTest.onlineList(), nickname));
        waitFor("the card", () -> fragment(room, UserInfoDialog.class) != null);
        click(fragment(room, UserInfoDialog.class).getDialog().findViewById(R.id.iv_set));
        waitFor("the settings", () -> fragment(room, ManagerDialog.class) != null
                && fragment(room, ManagerDialog.class).getDialog() != null);
        RecyclerView actions = fragment(room, ManagerDialog.class).getDialog().findViewById(R.id.rv_manager);
        waitFor("the actions", () -> row(actions, "拉黑") != null);
        List<String> offered = visibleTexts(actions);
        click(row(actions, action));
        waitFor("the question", () -> fragment(room, TipsDialog.class) != null
                && fragment(room, TipsDialog.class).getDialog() != null);
        click(fragment(room, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
        // Waiting for the confirmation to be gone keeps the next call from finding the old dialog.
        waitFor("the question closed", () -> fragment(room, TipsDialog.class) == null);
        return offered;
    }

    @Test
    public void theOwnerMutesAppointsTakesDownAndKicksASeatedListenerFromTheCard() throws Exception {
        LoginBean owner = signIn(server, "13800000803");
        LoginBean listener = otherUser(server, "13800000804");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Owner's room");
        // The listener enters and is seated through server calls before the owner's screen opens,
        // so the seat list should show them once loaded.
        call(server, listener, "Live.enterRoom", "roomId", roomId);
        call(server, owner, "Live.top_microphone", "room_id", roomId, "user_id", String.valueOf(listener.getId()));
        List<String> received = new ArrayList<>();
        // Messages sent to the room's channel are collected here as the listener receives them.
        RtmChannel listenerChannel = RoomChatTest.listen(listener, "room_" + roomId, received);
        LiveRoomActivity room = enterRoom(roomId).get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        String name = listener.getUser_nicename();
        waitFor("the listener seated", () -> visibleTexts(seats).contains(name));

        // Actions run in pairs, each undoing the one before, and each waits for its own message;
        // cancelling admin is sent with isSetAdmin set to 2, not 0.
        act(room, name, "禁言");
        waitFor("the mute told to the room", () -> received.toString().contains("\"isShutUp\":\"1\""));
        act(room, name, "取消禁言");
        waitFor("the unmute told to the room", () -> received.toString().contains("\"isShutUp\":\"0\""));
        act(room, name, "设为管理员");
        waitFor("the new admin told to the room", () -> received.toString().contains("\"isSetAdmin\":\"1\""));
        act(room, name, "取消管理员");
        waitFor("the admin gone, told to the room", () -> received.toString().contains("\"isSetAdmin\":\"2\""));
        act(room, name, "抱 Ta 下麦");
        waitFor("the seat freed", () -> !visibleTexts(seats).contains(name));
        // The listener is off the seat by now, so this sheet offers putting them back on a seat,
        // along with the admin list; the kick is the last action.
        List<String> offered = act(room, name, "踢出直播间");
        assertTrue(offered.toString(), offered.contains("管理员列表") && offered.contains("抱 Ta 上麦"));
        waitFor("the kick told to the room", () -> received.toString().contains("app_kickUser"));
        listenerChannel.release();
    }

    @Test
    public void aListenerFollowsTheOwnerFromTheCard() throws Exception {
        String roomId = EnterRoomTest.ownersRoom(server, otherUser(server, "13800000807"), "Follow room");
        signIn(server, "13800000808");
        LiveRoomActivity room = enterRoom(roomId).get();

        // The signed-in user is a listener here, so the card is the owner's and shows the follow
        // label.
        click(room.findViewById(R.id.iv_owner_avatar));
        waitFor("the card", () -> fragment(room, UserInfoDialog.class) != null
                && fragment(room, UserInfoDialog.class).getDialog() != null);
        TextView follow = fragment(room, UserInfoDialog.class).getDialog().findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        waitFor("the followed label", () -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", toastText());
    }
}
