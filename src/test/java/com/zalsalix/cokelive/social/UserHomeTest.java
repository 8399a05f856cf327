/*
 * Tests a user's home page against a shared StandInServer. Each test first registers the user to
 * be viewed and keeps their uid, then signs in as the viewer and opens that uid's page through
 * ActivityHelper. Every action is checked twice: on the page's own counts and labels, and by
 * fetching the home page from the server while still signed in as the viewer. The server's
 * isAttention and isBlack then reflect the viewer's relation to that user.
 */
package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.UserHomeActivity2;
import com.zalsalix.cokelive.view.activity.chat.ChatActivity2;
import com.zalsalix.cokelive.view.dialog.BlackDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a user's home page (follow and unfollow, send a message, blacklist). */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

    /**
     * Shared by both tests; each uses its own phone numbers.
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

    /**
     * The page loads from the server after it opens, so this waits until tv_nickname2 shows the
     * nickname that signInAs set for that user.
     */
    private static UserHomeActivity2 openHome(String uid, String nickname) throws InterruptedException {
        ActivityHelper.getInstance().openUserHome(RuntimeEnvironment.getApplication(), uid);
        UserHomeActivity2 home = follow(UserHomeActivity2.class);
        waitFor("the home page", () -> nickname.equals(text(home, R.id.tv_nickname2)));
        return home;
    }

    /**
     * Fetched while the viewer is signed in, so the flags are the viewer's.
     */
    private static UserHomePageBean homeOnServer(String uid) {
        return model().getUserHome(uid).blockingFirst().getData().getInfo();
    }

    @Test
    public void followAndUnfollowCountTheFansAndAMessageOpensTheChat() throws Exception {
        String other = SocialSupport.signInAs(server, "13900000011", "小北");
        SocialSupport.signInAs(server, "13900000012", "小安");
        UserHomeActivity2 home = openHome(other, "小北");
        // A newly registered user starts with no fans.
        assertEquals("0", text(home, R.id.tv_fans_quantity));

        // iv_atten toggles: the first tap follows and the second unfollows. Each fan count is
        // polled, because it changes only after the server replies.
        click(home.findViewById(R.id.iv_atten));
        waitFor("the follow", () -> "1".equals(text(home, R.id.tv_fans_quantity)));
        assertTrue(homeOnServer(other).isAttention());
        click(home.findViewById(R.id.iv_atten));
        waitFor("the unfollow", () -> "0".equals(text(home, R.id.tv_fans_quantity)));
        assertFalse(homeOnServer(other).isAttention());

        // The message button starts ChatActivity2 with the viewed user's uid as "userId".
        click(home.findViewById(R.id.iv_send_msg));
        ChatActivity2 chat = follow(ChatActivity2.class);
        assertEquals(other, chat.getIntent().getStringExtra("userId"));
    }

    /**
     * The menu's label shows the current state: "拉黑" while not blacklisted and "取消拉黑" while
     * blacklisted. Asserting it before the click ties the menu to the server's state.
     */
    private static void blacklistFromMenu(UserHomeActivity2 home, String label) throws InterruptedException {
        click(home.findViewById(R.id.iv_more));
        waitFor("the menu", () -> fragment(home, BlackDialog.class) != null);
        TextView black = fragment(home, BlackDialog.class).getDialog().findViewById(R.id.tv_black);
        assertEquals(label, black.getText().toString());
        click(black);
    }

    @Test
    public void aBlacklistedUserCannotBeMessagedUntilTakenOffTheList() throws Exception {
        String other = SocialSupport.signInAs(server, "13900000013", "小西");
        SocialSupport.signInAs(server, "13900000014", "小东");
        UserHomeActivity2 home = openHome(other, "小西");

        blacklistFromMenu(home, "拉黑");
        // The server is polled until it records the blacklisting.
        waitFor("the blacklisting", () -> homeOnServer(other).isBlack());
        click(home.findViewById(R.id.iv_send_msg));
        waitFor("the refusal", () -> "您已被拉黑，不能与该用户聊天。".equals(toastText()));
        // The message is refused with a toast, and no screen is started.
        assertNull(nextScreen());

        blacklistFromMenu(home, "取消拉黑");
        waitFor("off the list", () -> !homeOnServer(other).isBlack());
        click(home.findViewById(R.id.iv_send_msg));
        // Once off the list, the same button opens the chat again.
        assertEquals(other, nextStarted(ChatActivity2.class).getStringExtra("userId"));
    }
}
