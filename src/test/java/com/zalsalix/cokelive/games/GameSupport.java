package com.zalsalix.cokelive.games;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.AppTestSupport;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the game and side-screen tests share: a signed-in user with a room or diamonds, the screen an opener starts. */
final class GameSupport {

    private GameSupport() {
    }

    static DataModel model() {
        return new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest()));
    }

    /** Signs in and creates the user's room through the server; returns the room id. */
    static String signInWithRoom(StandInServer server, String phone) throws InterruptedException {
        AppTestSupport.signIn(server, phone);
        return model().createRoom("房间" + phone.substring(7), "0", "", "", "").blockingFirst().getData().getInfo().getRoomId();
    }

    /** Signs in and pays a recharge of the fee (yuan) through the stand-in's payment hook. */
    static LoginBean signInWithDiamonds(StandInServer server, String phone, String fee) throws InterruptedException {
        LoginBean me = AppTestSupport.signIn(server, phone);
        pay(server, fee);
        return me;
    }

    /** The signed-in user pays a recharge of the fee (yuan). */
    static void pay(StandInServer server, String fee) {
        model().getAliPay(fee, "钻石").blockingFirst();
        server.markOrderPaid(server.lastOrderId(Integer.parseInt(SPHelper.getUid())));
    }

    /** Enters the room as the app's lists do (ActivityHelper.enterRoomById), the microphone allowed, and waits for its name. */
    static LiveRoomActivity enterRoom(String roomId) throws InterruptedException {
        if (lastRoom != null) {
            // One room screen at a time, as on a phone: the last test's room is left first.
            lastRoom.pause().stop().destroy();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityHelper.getInstance().enterRoomById(RuntimeEnvironment.getApplication(), roomId, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        lastRoom = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        LiveRoomActivity room = lastRoom.get();
        TextView name = room.findViewById(R.id.tv_room_name);
        AppTestSupport.waitFor("the room", () -> roomId.equals(LiveRoomActivity.currentRoomId) && name.getText().length() > 0);
        return room;
    }

    private static ActivityController<LiveRoomActivity> lastRoom;

    /** The dialog of the type the screen shows now, or null. */
    static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        return shown(screen.getSupportFragmentManager(), type);
    }

    /** The fragment of the type the manager holds now (a dialog's own dialogs too), or null. */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Another user, logged in on the server only (the app keeps its session). */
    static LoginBean otherUser(StandInServer server, String phone) {
        model().getLoginCode(phone).blockingFirst();
        return model().userLogin(phone, server.lastSmsCode("login", phone)).blockingFirst().getData().getInfo();
    }

    /** The text of the app's latest toast (ToastUtil shows its own view), after the posts that show it. */
    static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Builds the screen the last opener call started (the latest started intent; older ones are dropped), with its intent. */
    static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
