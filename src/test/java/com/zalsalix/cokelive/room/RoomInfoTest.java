package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.cokelive.AppTestSupport;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: edit my room's name, notice and category on its info page, reached from my room's menu. */
@RunWith(RobolectricTestRunner.class)
public class RoomInfoTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void closeTheRooms() {
        EnterRoomTest.closeRooms();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** My room's info page, opened from my room's menu, with the room's data loaded. */
    private static LiveRoomInfoActivity myRoomsInfo(String phone, String title) throws Exception {
        String roomId = EnterRoomTest.ownersRoom(server, signIn(server, phone), title, "");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LiveRoomActivity room = EnterRoomTest.openRoom(roomId, null).get();
        waitFor("the room", () -> visibleTexts(window(room)).contains(title));
        LiveRoomInfoActivity info = AppTestSupport.roomInfo(room);
        assertEquals(title, ((EditText) info.findViewById(R.id.et_room_name)).getText().toString());
        return info;
    }

    private static String roomInfo() throws Exception {
        return RoomCalls.call(server, SPHelper.getUid(), SPHelper.getToken(), "Live.roomInfo", "userId", SPHelper.getUid());
    }

    @Test
    public void aNewNameNoticeAndCategoryAreSaved() throws Exception {
        LiveRoomInfoActivity info = myRoomsInfo("13800000801", "Old name");
        ((EditText) info.findViewById(R.id.et_room_name)).setText("New name");
        ((EditText) info.findViewById(R.id.et_play)).setText("Welcome all");
        RoomCalls.tap(info.findViewById(R.id.rv_live_clazz));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("电台", ((TextView) info.findViewById(R.id.tv_clazz_type)).getText().toString());
        RoomCalls.tap(info.findViewById(R.id.btn_confirm));

        waitFor("the saved name", () -> {
            try {
                return roomInfo().contains("\"title\":\"New name\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(roomInfo(), roomInfo().contains("\"notice\":\"Welcome all\"") && roomInfo().contains("\"liveclassid\":\"2\""));
    }

    @Test
    public void aNameOfMoreThanTenCharactersIsRefused() throws Exception {
        LiveRoomInfoActivity info = myRoomsInfo("13800000802", "Short");
        ((EditText) info.findViewById(R.id.et_room_name)).setText("Eleven chars");
        RoomCalls.tap(info.findViewById(R.id.btn_confirm));

        assertEquals("不能超过10位", RoomCalls.toastText());
        Thread.sleep(300);
        assertTrue(roomInfo(), roomInfo().contains("\"title\":\"Short\""));
    }
}
