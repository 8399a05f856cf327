/*
 * Tests the square tab's feed end to end against one StandInServer, started once for the class and
 * stopped after it. Each test first creates users and posts through SocialSupport, then signs in
 * as the viewer and works the feed's rows: like, open the post, open the poster's page, and the
 * more sheet with its delete and report entries. Results are checked both on screen and by asking
 * the server through the model.
 */
package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.UserHomeActivity2;
import com.zalsalix.cokelive.view.activity.square.SquareDetailActivity;
import com.zalsalix.cokelive.view.dialog.SquareMoreDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs: the square tab's feed from the server; a like from the list; a row opens the post, its avatar the poster's page; the more sheet. */
@RunWith(RobolectricTestRunner.class)
public class SquareFeedTest {

    /**
     * Shared by every test in the class; each test uses its own phone numbers, so its users are
     * distinct.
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

    @Test
    public void theFeedListsThePostsNewestFirstAndALikeReachesTheServer() throws Exception {
        // The poster's uid is kept to check that the avatar opens that user's page.
        String poster = SocialSupport.signInAs(server, "13900000061", "小溪");
        SocialSupport.post("早上好");
        String newest = SocialSupport.post("晚上好");
        // The viewer gets a nickname through signInAs; openFeed then signs in again with the same
        // number through the login screen.
        SocialSupport.signInAs(server, "13900000062", "小河");
        RecyclerView feed = SocialSupport.openFeed(server, "13900000062");
        SocialSupport.waitShown(feed, "晚上好");
        // Child 0 is the top row. "晚上好" was posted after "早上好", so a newest-first feed puts it
        // there.
        View row = feed.getChildAt(0);
        assertEquals("晚上好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        click(row.findViewById(R.id.ll_like));
        // The row's count changes at once, before any server check. The server's count is then
        // polled, because the like request completes asynchronously.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
        waitFor("the like on the server", () ->
                "1".equals(model().getSquareInfo(newest).blockingFirst().getData().getInfo().getZan()));

        // Only the started intents are checked: the row passes the post id as "id", and the avatar
        // passes the poster's uid as "UID".
        click(row);
        assertEquals(newest, nextStarted(SquareDetailActivity.class).getStringExtra("id"));
        click(row.findViewById(R.id.iv_avatar));
        assertEquals(poster, nextStarted(UserHomeActivity2.class).getStringExtra("UID"));
        // The older post sits in the second position; scrolling there and waiting for it shows it
        // follows the newer one.
        feed.scrollToPosition(1);
        SocialSupport.waitShown(feed, "早上好");
    }

    /** Taps the more button of the row showing the text; returns the sheet it opens. */
    private static Dialog moreSheet(RecyclerView feed, String text) throws InterruptedException {
        SocialSupport.waitShown(feed, text);
        click(row(feed, text).findViewById(R.id.iv_more));
        // The sheet is a dialog fragment shown through the feed fragment's parent manager, under
        // its simple class name as the tag.
        FragmentManager manager = FragmentManager.findFragment(feed).getParentFragmentManager();
        SquareMoreDialog[] sheet = new SquareMoreDialog[1];
        // The array cell lets the lambda keep the fragment it found. The wait ends only when the
        // fragment exists and its dialog is showing.
        waitFor("the sheet", () -> (sheet[0] = (SquareMoreDialog) manager.findFragmentByTag(SquareMoreDialog.class.getSimpleName())) != null
                && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing());
        return sheet[0].getDialog();
    }

    @Test
    public void theMoreSheetOffersDeleteOnlyOnMyOwnPost() throws Exception {
        SocialSupport.signInAs(server, "13900000063", "小山");
        SocialSupport.post("山上的风");
        String uid = SocialSupport.signInAs(server, "13900000064", "小水");
        SocialSupport.post("水边的花");
        RecyclerView feed = SocialSupport.openFeed(server, "13900000064");

        click(moreSheet(feed, "水边的花").findViewById(R.id.ll_delete));
        // The deletion is checked on the server: this user posted once, so page 1 of their posts
        // becomes empty.
        waitFor("deleted", () -> model().getSquareByUser(uid, 1).blockingFirst().getData().getInfoArray().length == 0);
        // The other user's post is still listed; its sheet hides delete and shows ll_jubao.
        Dialog others = moreSheet(feed, "山上的风");
        assertEquals(View.GONE, others.findViewById(R.id.ll_delete).getVisibility());
        assertEquals(View.VISIBLE, others.findViewById(R.id.ll_jubao).getVisibility());
    }
}
