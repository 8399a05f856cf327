package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.callAsSignedIn;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.roomInfo;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
    public void leaveTheRoom() {
        leaveRoom();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** My room's info page, opened from my room's menu, with the room's data loaded. */
    private static LiveRoomInfoActivity myRoomsInfo(String phone, String title) throws Exception {
        LiveRoomInfoActivity info = roomInfo(enterRoom(EnterRoomTest.ownersRoom(server, signIn(server, phone), title)).get());
        assertEquals(title, ((EditText) info.findViewById(R.id.et_room_name)).getText().toString());
        return info;
    }

    /** My room as the server keeps it. */
    private static String savedRoom() {
        return callAsSignedIn(server, "Live.roomInfo", "userId", SPHelper.getUid());
    }

    @Test
    public void aNewNameNoticeAndCategoryAreSaved() throws Exception {
        LiveRoomInfoActivity info = myRoomsInfo("13800000801", "Old name");
        ((EditText) info.findViewById(R.id.et_room_name)).setText("New name");
        ((EditText) info.findViewById(R.id.et_play)).setText("Welcome all");
        click(info.findViewById(R.id.rv_live_clazz));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("电台", ((TextView) info.findViewById(R.id.tv_clazz_type)).getText().toString());
        click(info.findViewById(R.id.btn_confirm));

        waitFor("the saved name", () -> savedRoom().contains("\"title\":\"New name\""));
        assertTrue(savedRoom(), savedRoom().contains("\"notice\":\"Welcome all\"") && savedRoom().contains("\"liveclassid\":\"2\""));
    }

    @Test
    public void aNameOfMoreThanTenCharactersIsRefused() throws Exception {
        LiveRoomInfoActivity info = myRoomsInfo("13800000802", "Short");
        ((EditText) info.findViewById(R.id.et_room_name)).setText("Eleven chars");
        click(info.findViewById(R.id.btn_confirm));

        assertEquals("不能超过10位", toastText());
        Thread.sleep(300);
        assertTrue(savedRoom(), savedRoom().contains("\"title\":\"Short\""));
    }
}
