package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: edit my room's name and notice on its info page. */
@RunWith(RobolectricTestRunner.class)
public class RoomInfoTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /** My room's info page, opened as the room's menu opens it, with the room's data loaded. */
    private static LiveRoomInfoActivity myRoomsInfo(String phone, String title) throws Exception {
        signIn(server, phone);
        String created = RoomCalls.call(server, SPHelper.getUid(), SPHelper.getToken(), "Live.createRoom",
                "title", title, "type", "0", "spic", "", "password", "");
        String roomId = new JSONObject(created).getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("room_id");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityHelper.getInstance().openLiveRoomInfo(RuntimeEnvironment.getApplication(), roomId);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveRoomInfoActivity info = Robolectric.buildActivity(LiveRoomInfoActivity.class, open).setup().get();
        waitFor("the room's data", () -> title.equals(((EditText) info.findViewById(R.id.et_room_name)).getText().toString()));
        return info;
    }

    private static String roomInfo() throws Exception {
        return RoomCalls.call(server, SPHelper.getUid(), SPHelper.getToken(), "Live.roomInfo", "userId", SPHelper.getUid());
    }

    @Test
    public void aNewNameAndNoticeAreSaved() throws Exception {
        LiveRoomInfoActivity info = myRoomsInfo("13800000801", "Old name");
        ((EditText) info.findViewById(R.id.et_room_name)).setText("New name");
        ((EditText) info.findViewById(R.id.et_play)).setText("Welcome all");
        RoomCalls.tap(info.findViewById(R.id.btn_confirm));

        waitFor("the saved name", () -> {
            try {
                return roomInfo().contains("\"title\":\"New name\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(roomInfo(), roomInfo().contains("\"notice\":\"Welcome all\""));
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
