/*
 * Checks the four tabs of MainActivity, the fan count on the Mine tab and the unread badge for
 * chat messages. Content is created through the app's own model calls under one account, and then
 * a second account opens the main screen, so each tab's text must come back from the
 * StandInServer. tab taps a tab button and waits until its fragment is attached, not hidden and
 * showing the expected text inside fl_main. It then checks that every other tab fragment is absent
 * or hidden. The badge test also drives the chat client directly, and a JPush broadcast is sent to
 * make the app count again.
 */
package com.zalsalix.cokelive.account;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.chat;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.waitForFragment;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.em.EMHelper;
import com.zalsalix.cokelive.entity.square.PublishRequestBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.chat.ChatActivity2;
import com.zalsalix.cokelive.view.fragment.HomeFragment2;
import com.zalsalix.cokelive.view.fragment.MessageFragment2;
import com.zalsalix.cokelive.view.fragment.MineFragment;
import com.zalsalix.cokelive.view.fragment.chat.ConversationFragment;
import com.zalsalix.cokelive.view.fragment.square.SquareFragment;

import cn.jpush.android.service.JPushMessageReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job: the main screen's four tabs, each with its content from the server, and the unread badge.
 * On a phone-sized screen: the home tab's room list gets no height on Robolectric's default one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MainTabsTest {

    /**
     * Shared by all tests. Each test signs in with its own phone numbers.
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

    private static void tab(MainActivity main, int button, Class<? extends Fragment> page, String content)
            throws InterruptedException {
        click(main.findViewById(button));
        // A tab's fragment is null before its first show, so null is checked before isHidden. The
        // text check is limited to fl_main so that the bottom tab labels cannot satisfy it.
        waitFor(content, () -> fragment(main, page) != null && !fragment(main, page).isHidden()
                && visibleTexts(main.findViewById(R.id.fl_main)).contains(content));
        // A raw Class array is used because Java cannot create an array of Class<? extends
        // Fragment>. Any tab other than the chosen one must either never have been added or be
        // hidden.
        for (Class<? extends Fragment> other : new Class[]{HomeFragment2.class, SquareFragment.class,
                MessageFragment2.class, MineFragment.class}) {
            assertTrue(other == page || fragment(main, other) == null || fragment(main, other).isHidden());
        }
    }

    @Test
    public void theTabsSwitchAndEachShowsItsContent() throws Exception {
        // The first account creates a room and a square post, so the second account later sees
        // them as another user's content.
        signIn(server, "13400000020");
        // blockingFirst waits for each model call's first answer, so the data exists on the server
        // before the main screen loads.
        model().createRoom("阳光电台", "1", "", "", "1").blockingFirst();
        model().addSquare(new PublishRequestBean("0", "", "今天天气不错", "", 0, 0, "0", "")).blockingFirst();

        // Signing in as a different account switches the session. me is read after this, so it
        // holds the second account's uid.
        MainActivity main = openMain(signIn(server, "13400000010"));
        String me = SPHelper.getUid();
        waitFor("the rooms on the home tab", () -> visibleTexts(main.findViewById(R.id.fl_main)).contains("阳光电台"));
        tab(main, R.id.tv_square, SquareFragment.class, "今天天气不错");
        tab(main, R.id.tv_message, MessageFragment2.class, "你有新的官方消息");
        // The expected Mine-tab text is the "ID：" label followed by the uid saved at login.
        tab(main, R.id.tv_mine, MineFragment.class, "ID：" + me);
        tab(main, R.id.tv_home, HomeFragment2.class, "阳光电台");

        // a fan who came while another tab was shown is counted when the Mine tab shows again
        call(server, otherUser(server, "13400000021"), "user.setAttent", "touid", me);
        click(main.findViewById(R.id.tv_mine));
        RecyclerView counts = main.findViewById(R.id.rv_info);
        // The third child of rv_info holds the fan count, and with one new follower it reads "1".
        waitFor("the new fan", () -> visibleTexts(counts.getChildAt(2)).contains("1"));
    }

    @Test
    public void withASavedLoginTheParentalModeComesFromTheServer() throws Exception {
        // Parental mode is set on the server for this account and the local flag is cleared. Only
        // a fetch from the server can set the flag again.
        signIn(server, "13400000040");
        model().setPatriarch("1234").blockingFirst();
        SPHelper.setParentalControl(false);

        openMain(null); // the start with a saved login opens the tabs without a login answer
        waitFor("the parental mode", SPHelper::isParentalControl);
    }

    @Test
    public void aChatMessageFromAnotherUserShowsTheUnreadBadge() throws Exception {
        // The chat client is logged out first, so the messages below arrive as unread when login2
        // runs.
        EMClient.getInstance().logout(true, null);
        MainActivity main = openMain(signIn(server, "13400000030"));
        String me = SPHelper.getUid();
        TextView badge = main.findViewById(R.id.tv_unread);
        assertEquals(View.GONE, badge.getVisibility());

        // two users write while this one is away from the chat server, then this one is back
        chat("20001", me, "你好");
        // The second sender writes two messages and the first writes one, which makes three unread
        // over two conversations.
        chat("20002", me, "在吗", "今晚唱歌吗");
        EMHelper.getInstance().login2(me, "colalive" + me);

        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        // the badge stands beside the messages tab's label, at the start of its cell
        int[] tab = new int[2];
        int[] at = new int[2];
        View messages = main.findViewById(R.id.tv_message);
        messages.getLocationInWindow(tab);
        badge.getLocationInWindow(at);
        // The badge's left edge must be at or right of the tab's left edge, and its centre must be
        // left of the tab's centre. For example, with a tab at x 270 and width 90 the tab centre
        // is 315, and a badge at 275 with width 20 passes (285 < 315).
        assertTrue(at[0] >= tab[0] && at[0] + badge.getWidth() / 2 < tab[0] + messages.getWidth() / 2);

        // the second user's chat, opened from the messages tab, is read: the badge counts the other
        click(messages);
        View page = waitForFragment(main.getSupportFragmentManager(), ConversationFragment.class).getView();
        ListView chats = page.findViewById(R.id.list);
        waitFor("the chats", () -> chats.getCount() == 2);
        // The list order is not fixed, so the position of conversation 20002 is looked up rather
        // than assumed.
        int second = "20002".equals(((EMConversation) chats.getItemAtPosition(0)).conversationId()) ? 0 : 1;
        // Passes the child view, position and id as a real tap would. Opening that chat reads its
        // two messages, which leaves one unread from 20001.
        chats.performItemClick(chats.getChildAt(second), second, second);
        follow(ChatActivity2.class);
        waitFor("the badge's new count", () -> "1".equals(badge.getText().toString()));

        // read elsewhere, the count is taken again when a push arrives
        EMClient.getInstance().chatManager().getConversation("20001").markAllMessagesAsRead();
        // The broadcast imitates a JPush notification for this package, carrying the action, the
        // package name as category and the notification-received kind. The badge hiding shows that
        // the app counts again on it and finds zero.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_NOTIFICATION_RECEIVED));
        waitFor("the badge gone", () -> badge.getVisibility() == View.GONE);
    }
}
