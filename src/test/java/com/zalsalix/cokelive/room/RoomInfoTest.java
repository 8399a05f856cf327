/*
 * Tests room info editing and the room notice end to end against one server that is started before
 * the class and stopped after it. Each test signs in with its own phone number, because rooms and
 * users made by earlier tests stay on the shared server. myRoomsInfo creates a room for the
 * signed-in owner, enters it and opens its info page. savedRoom then reads the room back from the
 * server, so each edit is checked where it was stored and not only on screen. The notice tests
 * also join the room's RTM channel as a second user, to see that the broadcast goes out. leaveRoom
 * runs after every test, so the next test starts outside any room.
 */
package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.callAsSignedIn;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.leaveRoom;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.outsideLists;
import static com.zalsalix.cokelive.AppTestSupport.roomInfo;
import static com.zalsalix.cokelive.AppTestSupport.roomMenu;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity;
import com.zalsalix.cokelive.view.dialog.NoticeDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import io.agora.rtm.RtmChannel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Jobs: edit my room's name, notice and category on its info page, reached from my room's menu; publish the notice from the menu; a listener reads it there. */
@RunWith(RobolectricTestRunner.class)
public class RoomInfoTest {

    /**
     * Assigned once in startServers and shared by every test in the class, so its data builds up
     * from one test to the next.
     */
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
        // Signs in, has the server create a room with this title owned by that user, enters the
        // room, and opens its info page from the room menu. The title check confirms that the
        // room's data has loaded before any edit, so a later load cannot overwrite the test's
        // input.
        LiveRoomInfoActivity info = roomInfo(enterRoom(EnterRoomTest.ownersRoom(server, signIn(server, phone), title)).get());
        assertEquals(title, ((EditText) info.findViewById(R.id.et_room_name)).getText().toString());
        return info;
    }

    /** My room as the server keeps it. */
    private static String savedRoom() {
        // Looks up the user id in SPHelper, so it reads the room of whoever is signed in at the
        // moment of the call. Call it only after signIn.
        return callAsSignedIn(server, "Live.roomInfo", "userId", SPHelper.getUid());
    }

    @Test
    public void aNewNameNoticeAndCategoryAreSaved() throws Exception {
        LiveRoomInfoActivity info = myRoomsInfo("13800000801", "Old name");
        ((EditText) info.findViewById(R.id.et_room_name)).setText("New name");
        ((EditText) info.findViewById(R.id.et_play)).setText("Welcome all");
        // Tapping the category row opens an AlertDialog list. Item 1 is then picked; the test
        // expects the label to read 电台 and the server to store liveclassid "2".
        click(info.findViewById(R.id.rv_live_clazz));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("电台", ((TextView) info.findViewById(R.id.tv_clazz_type)).getText().toString());
        click(info.findViewById(R.id.btn_confirm));

        // The save is asynchronous, so the test polls until the new title appears on the server
        // and then checks the notice and category once.
        waitFor("the saved name", () -> savedRoom().contains("\"title\":\"New name\""));
        assertTrue(savedRoom(), savedRoom().contains("\"notice\":\"Welcome all\"") && savedRoom().contains("\"liveclassid\":\"2\""));
    }

    @Test
    public void aNameOfMoreThanTenCharactersIsRefused() throws Exception {
        LiveRoomInfoActivity info = myRoomsInfo("13800000802", "Short");
        ((EditText) info.findViewById(R.id.et_room_name)).setText("Eleven chars");
        click(info.findViewById(R.id.btn_confirm));

        // Checked without waiting, because the length check shows its toast on the click itself.
        assertEquals("不能超过10位", toastText());
        // Gives a save that should not have been sent time to reach the server, so the next check
        // shows the title unchanged rather than not yet changed.
        Thread.sleep(300);
        assertTrue(savedRoom(), savedRoom().contains("\"title\":\"Short\""));
    }

    /** Opens the room's notice from the room's own label (or the menu's entry) and returns what it reads. */
    private static String shownNotice(LiveRoomActivity room, View opener) {
        click(opener);
        // Clicking the opener shows the notice in a TipsDialog fragment, and the text is read from
        // that dialog's window.
        TipsDialog tips = fragment(room, TipsDialog.class);
        String notice = text(window(tips.getDialog()), R.id.tv_tips);
        // Dismissed on every call, so repeated calls from inside a waitFor poll do not pile up
        // dialogs.
        tips.dismissAllowingStateLoss();
        return notice;
    }

    @Test
    public void aNoticePublishedFromTheMenuReachesTheRoomAndTheOwnersLabel() throws Exception {
        LoginBean owner = signIn(server, "13800000803");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Notice room");
        List<String> received = new ArrayList<>();
        // A second user joins the room's RTM channel, named "room_" plus the room id, before the
        // owner enters, so no message is missed. Raw messages are collected into received.
        RtmChannel listener = RoomChatTest.listen(otherUser(server, "13800000804"), "room_" + roomId, received);
        LiveRoomActivity room = enterRoom(roomId).get();

        // The menu row labelled 房间公告 opens the NoticeDialog editor.
        click(row(roomMenu(room), "房间公告"));
        // The fragment and its Dialog are created after the click, so both must exist before the
        // editor's views can be used.
        waitFor("the editor", () -> fragment(room, NoticeDialog.class) != null && fragment(room, NoticeDialog.class).getDialog() != null);
        Dialog editor = fragment(room, NoticeDialog.class).getDialog();
        ((EditText) editor.findViewById(R.id.et_notice)).setText("今晚八点开唱");
        click(editor.findViewById(R.id.tv_confirm));

        // Needs both the system-notice message type and the notice text, so an unrelated system
        // message does not pass.
        waitFor("the room told", () -> received.toString().contains("app_systemNoti") && received.toString().contains("今晚八点开唱"));
        // The owner's notice label updates only after the server replies, so the label is reopened
        // on each poll until it shows the new text.
        waitFor("the owner's notice label", () -> "今晚八点开唱".equals(shownNotice(room, outsideLists(window(room), R.id.tv_notice2))));
        // Releases the channel so the listener does not carry over into later tests.
        listener.release();
    }

    @Test
    public void aListenerReadsTheNoticeFromTheMenu() throws Exception {
        LoginBean owner = otherUser(server, "13800000805");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Read room");
        // The notice is set directly through the API as the owner, so this test covers only
        // reading it.
        call(server, owner, "Live.set_notice", "room_id", roomId, "content", "周五不营业");
        // The app then switches to a different user, who enters the room as a plain listener.
        signIn(server, "13800000806");
        LiveRoomActivity room = enterRoom(roomId).get();

        assertEquals("周五不营业", shownNotice(room, row(roomMenu(room), "房间公告")));
    }
}
