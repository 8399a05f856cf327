/*
 * Robolectric tests of chat in a live room, all against one server started for the class. Each
 * test creates an owner's room, can join its "room_" + roomId channel as the owner with a plain
 * RTM client through listen, then signs in a second user in the app and enters the room. say()
 * opens the input dialog and sends the text. Assertions check the JSON the owner receives, the
 * room's message list, the mute refusal, and the badge image's height inside a message. After each
 * test the app leaves the room.
 */
package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.outsideLists;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.InputDialog;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job: a chat message in the room reaches the other users, unless the owner muted its sender.
 * The app holds one user per process (its ChatRoomManager, RtmManager and RtcManager are singletons), so the second
 * user is a plain client of the RTM stand-in in the room's channel.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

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

    /** The room's owner, listening in its channel: the texts it receives go to the list. */
    static RtmChannel listen(LoginBean owner, String channel, List<String> received) {
        RtmClient client;
        try {
            // The client listener's callbacks are empty because only channel messages matter here.
            // The checked exception from createInstance is rethrown as AssertionError so that
            // listen needs no throws clause.
            client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The client logs in under the owner's id, so the channel sees the owner as a member.
        client.login(null, String.valueOf(owner.getId()), null);
        RtmChannel joined = client.createChannel(channel, new RtmChannelListener() {
            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                // Texts from the channel are appended in arrival order; tests read the last entry
                // or search the whole list.
                received.add(message.getText());
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
            }
        });
        joined.join(null);
        // The caller must release the returned channel at the end of its test.
        return joined;
    }

    /** Types a message in the room's input and sends it. */
    private static void say(LiveRoomActivity room, String text) throws Exception {
        // The message rows also contain R.id.tv_message, so the room's own input button is looked
        // up outside the lists.
        click(outsideLists(window(room), R.id.tv_message));
        waitFor("the input", () -> fragment(room, InputDialog.class) != null);
        Dialog dialog = fragment(room, InputDialog.class).getDialog();
        EditText input = dialog.findViewById(R.id.et_input);
        // This fails if the input cannot take typed text.
        assertTrue("the input takes a keyboard", input.onCheckIsTextEditor());
        input.setText(text);
        click(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void aMessageTypedInTheRoomReachesTheOtherUserAndTheRoomsList() throws Exception {
        LoginBean owner = otherUser(server, "13800000301");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Talk room");
        List<String> received = new ArrayList<>();
        RtmChannel ownerChannel = listen(owner, "room_" + roomId, received);
        signIn(server, "13800000302");
        LiveRoomActivity room = enterRoom(roomId).get();

        say(room, "Hello everyone");

        waitFor("the message at the owner", () -> !received.isEmpty());
        // The latest message is parsed because the channel may already have carried earlier ones.
        JSONObject message = new JSONObject(received.get(received.size() - 1));
        // The app wraps chat text as service "app_sendBarrage" with the text at
        // data.info[0].barrage.
        assertEquals("app_sendBarrage", message.getString("service"));
        assertEquals("Hello everyone", message.getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("barrage"));
        RecyclerView messages = room.findViewById(R.id.rv_message);
        waitFor("the message in the room's list", () -> visibleTexts(messages).toString().contains("Hello everyone"));
        ownerChannel.release();
    }

    @Test
    public void theSendersBadgeInAMessageTakesTheListsImageHeight() throws Exception {
        LoginBean owner = otherUser(server, "13800000305");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Badge room");
        signIn(server, "13800000306");
        LiveRoomActivity room = enterRoom(roomId).get();
        // the badge of a 靓号, as the mine tab keeps it from the user's profile
        SPHelper.setLiang(server.getApiUrl() + "static/liang.png");

        say(room, "Hello badge");

        RecyclerView messages = room.findViewById(R.id.rv_message);
        ImageSpan[] badge = new ImageSpan[1];
        // The one-element array lets the lambda keep its result. On each poll it keeps the span
        // from a row holding the text, but only when that row has exactly one ImageSpan, and the
        // wait ends once the drawable has a non-zero height, that is, once the image has loaded.
        waitFor("the badge loaded", () -> {
            for (int i = 0; i < messages.getChildCount(); i++) {
                CharSequence text = ((TextView) messages.getChildAt(i).findViewById(R.id.tv_message)).getText();
                if (text.toString().contains("Hello badge") && text instanceof Spanned) {
                    ImageSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
                    badge[0] = spans.length == 1 ? spans[0] : null;
                }
            }
            return badge[0] != null && badge[0].getDrawable().getBounds().height() > 0;
        });
        // The expected height is 15 dp converted to pixels with the room's screen density.
        assertEquals(ScreenUtils.dp2px(room, 15), badge[0].getDrawable().getBounds().height());
    }

    @Test
    public void aListenerMutedByTheOwnerCannotSendAMessage() throws Exception {
        LoginBean owner = otherUser(server, "13800000303");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Quiet room");
        List<String> received = new ArrayList<>();
        RtmChannel ownerChannel = listen(owner, "room_" + roomId, received);
        signIn(server, "13800000304");
        LiveRoomActivity room = enterRoom(roomId).get();
        // The owner mutes the app's signed-in user through the API before anything is typed, so
        // the send is the first action after the mute.
        call(server, owner, "Live.setShutUp", "room_id", roomId, "user_id", SPHelper.getUid(), "shutup", "1");

        say(room, "Hello everyone");
        waitFor("the refusal", () -> "你已被禁言".equals(toastText()));
        // Neither the owner's channel nor the room's own list may show the refused text.
        assertFalse(received.toString().contains("Hello everyone"));
        assertFalse(visibleTexts(room.findViewById(R.id.rv_message)).toString().contains("Hello everyone"));
        ownerChannel.release();
    }
}
