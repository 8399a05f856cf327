package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.zalsalix.cokelive.view.fragment.home.LiveRoomListFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of entering a room from the home page's list: a locked room asks for its password; a user kicked out is refused. */
@RunWith(RobolectricTestRunner.class)
public class LockedRoomTest {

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

    /** The home page's room list (all classes), showing the rooms; returns the list. */
    private static RecyclerView roomList(AppCompatActivity host) throws InterruptedException {
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveRoomListFragment.newInstance("0")).commitNow();
        RecyclerView list = RoomCalls.find(host.getWindow().getDecorView(), RecyclerView.class);
        waitFor("the rooms", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** Taps the row of the room. */
    private static void tapRoom(RecyclerView list, String roomId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
            if (item instanceof LiveRoomBean && roomId.equals(((LiveRoomBean) item).getRoomId())) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row for room " + roomId);
    }

    private static void typePassword(AppCompatActivity host, String password) throws Exception {
        waitFor("the password dialog", () -> pwdDialog(host) != null && pwdDialog(host).getDialog() != null);
        Dialog dialog = pwdDialog(host).getDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        RoomCalls.tap(dialog.findViewById(R.id.tv_confirm));
    }

    private static PwdDialog pwdDialog(AppCompatActivity host) {
        for (androidx.fragment.app.Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment inner : fragment.getFragmentManager().getFragments()) {
                if (inner instanceof PwdDialog) {
                    return (PwdDialog) inner;
                }
            }
        }
        return null;
    }

    @Test
    public void aLockedRoomEntersWithItsPasswordOnly() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000501");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Locked room", "4321");
        signIn(server, "13800000502");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = roomList(host);

        tapRoom(list, roomId);
        typePassword(host, "1111");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(pwdDialog(host).getDialog().isShowing());

        typePassword(host, "4321");
        waitFor("the room", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(roomId, open.getStringExtra("ROOM_ID"));
    }

    @Test
    public void aUserKickedOutIsRefusedWithTheReason() throws Exception {
        LoginBean owner = RoomCalls.otherUser(server, "13800000503");
        String roomId = EnterRoomTest.ownersRoom(server, owner, "Strict room", "");
        signIn(server, "13800000504");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RoomCalls.call(server, SPHelper.getUid(), SPHelper.getToken(), "Live.enterRoom", "roomId", roomId);
        RoomCalls.call(server, owner, "Live.kicking", "room_id", roomId, "user_id", SPHelper.getUid());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        tapRoom(roomList(host), roomId);
        waitFor("the refusal", () -> "你已被踢出房间，请稍后再来".equals(RoomCalls.toastText()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(pwdDialog(host));
    }
}
