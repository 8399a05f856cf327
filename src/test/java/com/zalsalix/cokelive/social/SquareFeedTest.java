package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.AppTestSupport;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.square.SquareDetailActivity;
import com.zalsalix.cokelive.view.dialog.SquareMoreDialog;
import com.zalsalix.cokelive.view.fragment.square.SquareFragment;
import com.zalsalix.cokelive.view.fragment.square.SquareRecmFragment2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job: the square tab's feed from the server; a like from the list; a row opens the post; its menu deletes only one's own. */
@RunWith(RobolectricTestRunner.class)
public class SquareFeedTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static RecyclerView feed(MainActivity main) {
        SquareFragment square = SocialSupport.fragment(main, SquareFragment.class);
        for (Fragment page : square == null ? new ArrayList<Fragment>() : square.getChildFragmentManager().getFragments()) {
            if (page instanceof SquareRecmFragment2 && page.getView() != null) {
                return page.getView().findViewById(R.id.rv_list);
            }
        }
        return null;
    }

    @Test
    public void theFeedListsThePostsNewestFirstAndALikeReachesTheServer() throws Exception {
        SocialSupport.signInAs(server, "13900000061", "小溪");
        SocialSupport.post("早上好");
        String newest = SocialSupport.post("晚上好");
        SocialSupport.signInAs(server, "13900000062", "小河");
        AppTestSupport.signIn(server, "13900000062");
        MainActivity main = SocialSupport.next(MainActivity.class);

        click(main.findViewById(R.id.tv_square));
        waitFor("the square tab", () -> feed(main) != null);
        RecyclerView feed = feed(main);
        SocialSupport.waitShown(feed, "晚上好");
        View row = feed.getChildAt(0);
        assertEquals("晚上好", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        click(row.findViewById(R.id.ll_like));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_like)).getText().toString());
        waitFor("the like on the server", () ->
                "1".equals(SocialSupport.model().getSquareInfo(newest).blockingFirst().getData().getInfo().getZan()));

        click(row);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SquareDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest, detail.getStringExtra("id"));
        feed.scrollToPosition(1);
        SocialSupport.waitShown(feed, "早上好");
    }

    @Test
    public void deletingAnotherUsersPostFromItsMenuIsRefusedAndKeepsThePost() throws Exception {
        SocialSupport.signInAs(server, "13900000063", "小山");
        SocialSupport.post("山里的早晨");
        SocialSupport.signInAs(server, "13900000064", "小海");
        AppTestSupport.signIn(server, "13900000064");
        MainActivity main = SocialSupport.next(MainActivity.class);
        click(main.findViewById(R.id.tv_square));
        waitFor("the square tab", () -> feed(main) != null);
        RecyclerView feed = feed(main);
        SocialSupport.waitShown(feed, "山里的早晨");

        click(feed.getChildAt(0).findViewById(R.id.iv_more));
        SquareFragment square = SocialSupport.fragment(main, SquareFragment.class);
        waitFor("the menu", () -> SocialSupport.fragment(square.getChildFragmentManager(), SquareMoreDialog.class) != null);
        click(SocialSupport.fragment(square.getChildFragmentManager(), SquareMoreDialog.class).getDialog().findViewById(R.id.ll_delete));
        waitFor("the refusal", () -> "只能删除自己的动态".equals(SocialSupport.toast()));
        assertEquals("山里的早晨", ((TextView) feed.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
