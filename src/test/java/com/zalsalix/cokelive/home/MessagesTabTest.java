/*
 * Checks the messages tab against state built on the class's shared server through its API. The
 * conversations test makes a post, comments on it, a chat and a big gift, then reads the badges,
 * the times and the rows. The friend tests set up follows in both directions and read the lists in
 * order. Lists are found by fragment class, and by their arguments where a pager holds several
 * pages. Taps are checked through the recorded intents of the screens they start. The ListView and
 * RecyclerView helpers force or read layout so that the rows they return are the ones on screen.
 */
package com.zalsalix.cokelive.home;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.chat;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.createRoom;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.openMain;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.tab;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.topUp;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.waitForFragment;
import static com.zalsalix.cokelive.home.HomeTestSupport.named;
import static com.zalsalix.cokelive.home.HomeTestSupport.rowToTap;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.UserHomeActivity2;
import com.zalsalix.cokelive.view.activity.chat.ChatActivity2;
import com.zalsalix.cokelive.view.fragment.MessageFragment2;
import com.zalsalix.cokelive.view.fragment.chat.AddressBookFragment;
import com.zalsalix.cokelive.view.fragment.chat.AttentionAndFansFragment;
import com.zalsalix.cokelive.view.fragment.chat.ConversationFragment;
import com.zalsalix.cokelive.view.fragment.chat.MyCommentListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the messages tab: conversations and unread counts, friends, follows and fans. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void theConversationsShowTheChatsAndTheUnreadOfficialMessagesAndComments() throws Exception {
        LoginBean me = otherUser(server, "13900000401");
        String myId = String.valueOf(me.getId());
        call(server, me, "square.add", "type", "0", "link", "", "describe", "我的第一条动态", "area", "", "lat", "0",
                "lon", "0", "show_area", "0", "img", "");
        // The new post's id is read from square.byuser at data.info[0].id, so the comments can
        // target it.
        String post = JsonParser.parseString(call(server, me, "square.byuser", "user_id", myId, "page", "1")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("info").get(0).getAsJsonObject().get("id").getAsString();
        LoginBean friend = otherUser(server, "13900000402");
        String friendId = String.valueOf(friend.getId());
        call(server, friend, "square.commentAdd", "id", post, "textContent", "好看", "to_uid", "", "source", "");
        // Two comments on my post make the comment badge read "2".
        call(server, friend, "square.commentAdd", "id", post, "textContent", "真不错", "to_uid", "", "source", "");
        // Two chat messages from the friend: the row is expected to show the last one and an
        // unread count of 2.
        chat(friendId, myId, "在吗", "今晚一起唱歌吗");
        String roomId = createRoom(server, me, "我的房间", "", "1"); // a big gift leaves a system message to all
        // The friend gets diamonds before entering, so the gift below can be paid for.
        topUp(server, friend, "60");
        call(server, friend, "Live.enterRoom", "roomId", roomId);
        call(server, friend, "Live.sendGift", "room_id", roomId, "gift_id", "5", "num", "1", "touid", myId, "giftids", "1");

        MainActivity main = openMain(signIn(server, "13900000401"));
        click(main.findViewById(R.id.tv_message));
        ConversationFragment conversations = waitForFragment(main.getSupportFragmentManager(), ConversationFragment.class);
        View page = conversations.getView();
        // iv_unread1 is the comment badge, expected to count the two comments.
        waitFor("the unread counts", () -> "2".equals(text(page, R.id.iv_unread1)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_unread1).getVisibility());
        assertEquals("2", text(page, R.id.iv_unread)); // the welcome notice and the big gift's
        // The system message's time shows as yyyy-MM-dd HH:mm:ss.
        waitFor("the system message's time", () -> text(page, R.id.tv_time2).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("你有新的评论", text(page, R.id.tv_content3));

        ListView chats = page.findViewById(R.id.list);
        waitFor("the chat", () -> chats.getCount() > 0 && chatRow(chats).contains("今晚一起唱歌吗"));
        assertTrue(chatRow(chats).contains("2"));
        // Position 0 is the friend's chat, and the tap opens ChatActivity2 with the friend's id as
        // "userId".
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        assertEquals(friendId, nextStarted(ChatActivity2.class).getStringExtra("userId"));

        click(page.findViewById(R.id.cl_comment));
        nextStarted(MyCommentListActivity.class);
        // Opening the comment list hides the comment badge on the same page.
        assertEquals(View.GONE, page.findViewById(R.id.iv_unread1).getVisibility());
    }

    private static List<String> chatRow(ListView chats) {
        // A ListView builds its row views only during layout, so it is measured and laid out at a
        // fixed 720 by 2000 before child 0 is read.
        chats.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        chats.layout(0, 0, 720, 2000);
        return chats.getChildCount() == 0 ? new ArrayList<>() : visibleTexts(chats.getChildAt(0));
    }

    /** The messages tab, on its page (0 messages, 1 friends, 2 follows). */
    private static MessageFragment2 messages(MainActivity main, int page) throws InterruptedException {
        // The tab is tapped before the page, so the pager exists when tab() looks for it.
        click(main.findViewById(R.id.tv_message));
        MessageFragment2 messages = waitForFragment(main.getSupportFragmentManager(), MessageFragment2.class);
        click(tab(messages.getView(), page));
        return messages;
    }

    /** The rows' first texts (the names) of the list, in order. */
    private static List<String> rows(RecyclerView list) {
        row(list, "");
        List<String> texts = new ArrayList<>();
        // Section headers are rows too, so the letters come out interleaved with the names, in
        // list order.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(visibleTexts(list.getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void theFriendsAreSortedByPinyinUnderTheirLettersAndATapOpensTheFriendsPage() throws Exception {
        LoginBean me = otherUser(server, "13900000410");
        LoginBean zhang = named(server, "13900000411", "张三");
        for (LoginBean friend : new LoginBean[] {zhang, named(server, "13900000412", "阿兰"), named(server, "13900000413", "李四"),
                named(server, "13900000414", "123")}) {
            // Following in both directions is what makes each of the four a friend.
            call(server, me, "user.setAttent", "touid", String.valueOf(friend.getId()));
            call(server, friend, "user.setAttent", "touid", String.valueOf(me.getId()));
        }
        named(server, "13900000415", "只关注我的"); // follows nobody back: not a friend

        MainActivity main = openMain(signIn(server, "13900000410"));
        AddressBookFragment friends = waitForFragment(messages(main, 1).getChildFragmentManager(), AddressBookFragment.class);
        RecyclerView list = friends.getView().findViewById(R.id.rv_address_book);
        waitFor("the friends", () -> rows(list).contains("123"));
        // Names are grouped by their pinyin initial: 阿兰 under A, 李四 under L, 张三 under Z. "123"
        // starts with no letter, so it falls under "#", which comes last. The one-way follower is
        // missing.
        assertEquals(Arrays.asList("A", "阿兰", "L", "李四", "Z", "张三", "#", "123"), rows(list));

        // The tap goes to the row's cl_user child and opens the friend's page, with the id in
        // "UID".
        click(rowToTap(list, "张三", R.id.cl_user));
        assertEquals(String.valueOf(zhang.getId()), nextStarted(UserHomeActivity2.class).getStringExtra("UID"));
    }

    @Test
    public void aFanFollowedBackFromTheirPageMovesIntoTheFollowsAndTheFriends() throws Exception {
        LoginBean me = otherUser(server, "13900000420");
        LoginBean fan = named(server, "13900000421", "小林");
        // The fan follows me but is not followed back, while 老周 follows both ways.
        call(server, fan, "user.setAttent", "touid", String.valueOf(me.getId()));
        LoginBean friend = named(server, "13900000422", "老周");
        call(server, me, "user.setAttent", "touid", String.valueOf(friend.getId()));
        call(server, friend, "user.setAttent", "touid", String.valueOf(me.getId()));

        MainActivity main = openMain(signIn(server, "13900000420"));
        AddressBookFragment friends = waitForFragment(messages(main, 1).getChildFragmentManager(), AddressBookFragment.class);
        RecyclerView friendRows = friends.getView().findViewById(R.id.rv_address_book);
        waitFor("the friend", () -> rows(friendRows).contains("老周"));
        AttentionAndFansFragment follows = waitForFragment(messages(main, 2).getChildFragmentManager(), AttentionAndFansFragment.class);
        click(tab(follows.getView(), 1)); // 关注, 粉丝
        // Both lists are pages of the follows fragment, told apart by IS_ATTENTION: false for fans
        // and true for follows.
        RecyclerView fans = list(follows, false);
        RecyclerView following = list(follows, true);
        waitFor("the fan", () -> row(fans, "小林") != null);
        assertNull(row(following, "小林"));

        click(rowToTap(fans, "小林"));
        Intent home = nextStarted(UserHomeActivity2.class);
        assertEquals(String.valueOf(fan.getId()), home.getStringExtra("UID"));
        // The user page is built from its recorded intent and then given two seconds of
        // main-looper time, so its loading runs before the follow button is tapped.
        UserHomeActivity2 page = Robolectric.buildActivity(UserHomeActivity2.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(page.findViewById(R.id.iv_atten));
        page.finish();

        // The follows list that is already open must pick up the new follow without being
        // reopened.
        waitFor("the fan in the follows", () -> row(following, "小林") != null);
        messages(main, 1);
        // After the follow back, the fan is expected in the friends list next to the friend from
        // before.
        waitFor("the fan among the friends", () -> rows(friendRows).contains("小林") && rows(friendRows).contains("老周"));
    }

    private static RecyclerView list(AttentionAndFansFragment follows, boolean following) throws InterruptedException {
        RecyclerView[] found = new RecyclerView[1];
        waitFor("the list", () -> {
            for (androidx.fragment.app.Fragment page : follows.getChildFragmentManager().getFragments()) {
                // Matched on the page's IS_ATTENTION argument and only once its view exists; if
                // several match, the last one wins.
                if (page.getView() != null && page.requireArguments().getBoolean("IS_ATTENTION") == following) {
                    found[0] = page.getView().findViewById(R.id.rv_attention);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
