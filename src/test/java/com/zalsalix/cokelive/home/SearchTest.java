/*
 * Covers the home tab's search dialog. openSearch taps the search icon and waits until the
 * SearchDialog is showing; search types a keyword and taps the search button; result finds the row
 * with a given text on the room or user result page. One test checks that results lead to the
 * right user page and room. The other reads the local search history straight from DbHelper to
 * check what is kept, then checks that reopening the dialog shows it and that clearing empties
 * both the table and the view.
 */
package com.zalsalix.cokelive.home;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.createRoom;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.openMain;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.waitForFragment;
import static com.zalsalix.cokelive.home.HomeTestSupport.named;
import static com.zalsalix.cokelive.home.HomeTestSupport.rowToTap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.SearchHistoryEntity;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.UserHomeActivity2;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.SearchDialog;
import com.zalsalix.cokelive.view.fragment.HomeFragment2;
import com.zalsalix.cokelive.view.fragment.home.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: search rooms and users from the home tab; the search history in the local database. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * One server for the class; each test signs in its own user, so rooms and names made by one
     * test do not collide with another's.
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

    private static SearchDialog openSearch(MainActivity main) throws InterruptedException {
        HomeFragment2 home = waitForFragment(main.getSupportFragmentManager(), HomeFragment2.class);
        click(home.getView().findViewById(R.id.iv_search));
        SearchDialog search = waitForFragment(main.getSupportFragmentManager(), SearchDialog.class);
        // Both the dialog and its showing state are awaited, since the fragment exists before its
        // dialog is created and shown.
        waitFor("the search dialog", () -> search.getDialog() != null && search.getDialog().isShowing());
        return search;
    }

    private static void search(SearchDialog search, String keyword) {
        // The search field and button live in the dialog's window, not the activity's, so lookups
        // go through getDialog().
        Dialog dialog = search.getDialog();
        ((EditText) dialog.findViewById(R.id.et_search)).setText(keyword);
        click(dialog.findViewById(R.id.tv_search));
    }

    /** The row showing the text in the room (true) or user (false) result page, ready for a tap. */
    private static View result(SearchDialog search, boolean rooms, String text) throws InterruptedException {
        // A one-element array carries the list out of the lambda, which can only capture
        // effectively final locals. If several pages match, the last one found wins.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the result page", () -> {
            for (Fragment page : search.getChildFragmentManager().getFragments()) {
                // IS_ROOM tells the two result pages apart: true for rooms, false for users.
                if (page instanceof SearchFragment && page.getView() != null
                        && page.requireArguments().getBoolean("IS_ROOM") == rooms) {
                    list[0] = page.getView().findViewById(R.id.rv_list);
                }
            }
            return list[0] != null;
        });
        return rowToTap(list[0], text);
    }

    /**
     * Reads the persisted rows directly, so the assertions check what was stored rather than what
     * the dialog shows.
     */
    private static List<String> history() {
        List<String> contents = new ArrayList<>();
        for (SearchHistoryEntity entity : DbHelper.querySearchHistory()) {
            contents.add(entity.getContent());
        }
        return contents;
    }

    @Test
    public void findsRoomsAndUsersByTheKeywordAndARoomTapEntersIt() throws Exception {
        LoginBean owner = named(server, "13900000201", "星河");
        String roomId = createRoom(server, owner, "星河电台", "", "1");
        MainActivity main = openMain(signIn(server, "13900000202"));

        SearchDialog search = openSearch(main);
        search(search, "星河");
        // The user tab is opened first so its result page has a view when result() looks for it.
        click(search.getDialog().findViewById(R.id.tv_user));
        click(result(search, false, "星河"));
        // The UID must be the owner's id, so the matched row is the user whose name holds the
        // keyword.
        assertEquals(String.valueOf(owner.getId()), nextStarted(UserHomeActivity2.class).getStringExtra("UID"));

        click(search.getDialog().findViewById(R.id.tv_room));
        click(result(search, true, "星河电台"));
        assertEquals(roomId, nextStarted(LiveRoomActivity.class).getStringExtra("ROOM_ID"));
    }

    @Test
    public void theHistoryIsStoredShownWhenTheSearchOpensAgainAndCleared() throws Exception {
        MainActivity main = openMain(signIn(server, "13900000203"));
        SearchDialog search = openSearch(main);
        // Two spaces count as no keyword; the toast shows it was refused.
        search(search, "  ");
        assertEquals("请输入搜索内容", toastText());
        assertTrue("an empty keyword is not kept", !history().contains(""));
        // A keyword containing this word is refused with 非法字符 and must not reach the history.
        search(search, "javascript");
        assertEquals("非法字符", toastText());
        assertTrue("unsafe input is not kept", !history().contains("javascript"));
        search(search, "晚安电台");
        assertTrue(history().contains("晚安电台"));
        // Dismissing and reopening builds the dialog again, so the history row checked next must
        // come from what was stored.
        search.dismiss();

        search = openSearch(main);
        Dialog dialog = search.getDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_history);
        assertTrue(visibleTexts(row(list, "晚安电台")).contains("晚安电台"));
        click(dialog.findViewById(R.id.tv_clear));
        // Clearing is checked in the table itself, and the history section must be hidden as well.
        assertEquals(0, history().size());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_history).getVisibility());
    }
}
