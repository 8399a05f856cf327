/*
 * Sends a big gift through the model, then opens the broadcast wall and checks the headline and
 * the room it leads to. The owner's uid and the sender's nickname are each read right after that
 * user's sign-in, because the next sign-in replaces what SPHelper holds.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.BroadcastWallActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the broadcast wall: a big gift's headline is listed, and a tap on it enters its room. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastWallTest {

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
    public void aBigGiftsHeadlineLeadsIntoItsRoom() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000061");
        // Stored before the second sign-in overwrites it.
        String owner = SPHelper.getUid();
        GameSupport.signInWithDiamonds(server, "13810000062", "60");
        // The sender, now signed in, sends gift "5" once to the owner in that room; the headline
        // must then name the sender and the gift "皇冠".
        model().sendGift(roomId, "5", "1", owner, "0").blockingFirst();
        String sender = SPHelper.getNickname();

        ActivityHelper.getInstance().openBroadcastWall(RuntimeEnvironment.getApplication());
        BroadcastWallActivity screen = follow(BroadcastWallActivity.class);
        waitFor("the headline", () -> visibleTexts(window(screen)).contains(sender));
        assertTrue(visibleTexts(window(screen)).contains("皇冠"));

        RecyclerView list = screen.findViewById(R.id.rv_broadcast_wall);
        click(list.getChildAt(0).findViewById(R.id.item_view));
        // Only the intent is checked: the tapped headline must start the room screen with the
        // room's id as ROOM_ID.
        assertEquals(roomId, nextStarted(LiveRoomActivity.class).getStringExtra("ROOM_ID"));
    }
}
