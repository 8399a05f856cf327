/*
 * Tests one-to-one chat over the Hyphenate IM client that the app holds. SocialSupport.signInAs
 * switches the app to a named account and returns its uid, and after each switch EMClient reflects
 * that account's conversations. So one test can send as one user, switch, and read as the other.
 * openChat starts ChatActivity2 through ActivityHelper and returns the started screen. shown
 * returns the screen's title followed by its rows, once the expected text is visible.
 */
package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.chat.ChatActivity2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Job: one-to-one chat over the IM service. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static ChatActivity2 openChat(String uid) throws InterruptedException {
        ActivityHelper.getInstance().openChat(RuntimeEnvironment.getApplication(), uid);
        // Returns the ChatActivity2 started by the ActivityHelper call.
        return follow(ChatActivity2.class);
    }

    /** The chat screen's title, then its rows' names and messages, once it shows the text. */
    private static List<String> shown(ChatActivity2 chat, String text) throws InterruptedException {
        SocialSupport.waitShown(chat.findViewById(R.id.rv_message), text);
        List<String> texts = visibleTexts(chat.findViewById(R.id.rv_message));
        // The title is put first, so one list compares both the header and the rows.
        texts.add(0, ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        return texts;
    }

    @Test
    public void aSentMessageReachesTheOthersConversationUnreadUntilOpenedAndBothSeeTheNames() throws Exception {
        String other = SocialSupport.signInAs(server, "13900000031", "小白");
        signIn(server, "13900000031");
        follow(MainActivity.class); // the main tabs take in the messages that arrive
        String me = SocialSupport.signInAs(server, "13900000032", "小黑");
        ChatActivity2 chat = openChat(other);
        ((EditText) chat.findViewById(R.id.et_message)).setText("晚上一起唱歌吗");
        click(chat.findViewById(R.id.tv_send));
        // Waits for the sender's own message to show before switching users, so the send has
        // finished.
        SocialSupport.waitShown(chat.findViewById(R.id.rv_message), "晚上一起唱歌吗");

        SocialSupport.signInAs(server, "13900000031", "小白");
        // The conversation is keyed by the other user's uid, here the sender's.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(me);
        assertEquals(1, conversation.getUnreadMsgCount());
        ChatActivity2 reply = openChat(me);
        // Expected: the title 小黑, then the row's name 小黑 and the message.
        assertEquals(Arrays.asList("小黑", "小黑", "晚上一起唱歌吗"), shown(reply, "晚上一起唱歌吗"));
        // Opening the chat marks the message read, and the same conversation object shows the
        // change.
        assertEquals(0, conversation.getUnreadMsgCount());
        ((EditText) reply.findViewById(R.id.et_message)).setText("好啊");
        click(reply.findViewById(R.id.tv_send));

        SocialSupport.signInAs(server, "13900000032", "小黑");
        // In order: the title 小白, the first message's name and text, then the reply's name and
        // text.
        assertEquals(Arrays.asList("小白", "小黑", "晚上一起唱歌吗", "小白", "好啊"), shown(openChat(other), "好啊"));
    }

    @Test
    public void theFollowButtonFollowsThePersonChattedWith() throws Exception {
        String other = SocialSupport.signInAs(server, "13900000033", "小红");
        SocialSupport.signInAs(server, "13900000034", "小绿");
        ChatActivity2 chat = openChat(other);
        TextView follow = chat.findViewById(R.id.tv_atten);
        // Waits for the screen to load the follow state from the server; 关注 means not yet
        // followed.
        waitFor("the follow state", () -> "关注".equals(follow.getText().toString()));

        click(follow);
        waitFor("followed", () -> "已关注".equals(follow.getText().toString()));
        // Confirms the follow was stored, using the other user's home data as the server reports
        // it to the viewer.
        assertTrue(model().getUserHome(other).blockingFirst().getData().getInfo().isAttention());
    }
}
