/*
 * Drives room creation against one StandInServer per class: the test fills in the create form,
 * picks a category from an alert dialog, and picks a background from its own list screen. The
 * created room screen is then built from the started intent. The room the server stored is checked
 * through a signed-in API call. After each test leaveRoom runs, so the next test does not start
 * inside a room.
 */
package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.callAsSignedIn;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.render;
import static com.zalsalix.cokelive.AppTestSupport.roomScreen;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LiveRoomBackgroundBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.view.adapter.LiveRoomBackgroundListAdapter;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.CreateLiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomBackgroundListActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs: create a voice room (its background picked from the list, its category picked), the room then opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    /**
     * Runs after each test, even a failing one, so no room stays open into the next test.
     */
    @After
    public void leaveTheRoom() {
        leaveRoom();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void aRoomWithAPickedBackgroundAndCategoryIsCreatedAndOpens() throws Exception {
        signIn(server, "13800000101");
        CreateLiveRoomActivity create = Robolectric.buildActivity(CreateLiveRoomActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_room_name)).setText("Evening songs");
        ((EditText) create.findViewById(R.id.et_play)).setText("Sing along");
        click(create.findViewById(R.id.rl_clazz_type));
        // Picks the second category; the server is expected to record it as liveclassid "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        click(create.findViewById(R.id.rl_backgrounde));
        LiveRoomBackgroundListActivity list = follow(LiveRoomBackgroundListActivity.class);
        RecyclerView grid = list.findViewById(R.id.rv_live_room_background);
        // The backgrounds load from the server, so the test waits for a non-empty adapter before
        // tapping.
        waitFor("the backgrounds", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // Writes a picture of the list screen under target/room; nothing asserts on it.
        render(window(list), new File("target/room/backgrounds.png"));
        click(grid.getChildAt(1));
        // Advances 600 ms of main-looper time, within which the list is expected to finish after
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("the list closes", list.isFinishing());
        // Reads the thumb of item 1, the tapped one, to compare with the background the server
        // stored.
        String picked = ((LiveRoomBackgroundBean) ((LiveRoomBackgroundListAdapter) grid.getAdapter()).getItem(1)).getThumb();

        click(create.findViewById(R.id.btn_confirm));
        // Builds the room screen from the intent the confirm started.
        LiveRoomActivity room = roomScreen(nextStarted(LiveRoomActivity.class)).get();
        waitFor("the room's name", () -> visibleTexts(window(room)).contains("Evening songs"));
        // Asks the server, as the signed-in user, for this user's room. The JSON must carry the
        // picked background, the notice text and category 2.
        String info = callAsSignedIn(server, "Live.roomInfo", "userId", SPHelper.getUid());
        assertTrue(info, info.contains("\"background_img\":\"" + picked + "\"") && info.contains("\"notice\":\"Sing along\"")
                && info.contains("\"liveclassid\":\"2\""));
    }

    @Test
    public void withoutABackgroundNothingIsCreated() throws Exception {
        signIn(server, "13800000102");
        // Drops any screen the sign-in started, so the null check below sees only what the confirm
        // starts.
        nextScreen();
        CreateLiveRoomActivity create = Robolectric.buildActivity(CreateLiveRoomActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.et_room_name)).setText("No background");
        click(create.findViewById(R.id.btn_confirm));
        // Without a background the confirm only shows this toast and starts no room screen.
        assertEquals("请选择背景图片", toastText());
        assertEquals(null, nextScreen());
    }
}
