/*
 * Checks the home tab's my-room button against one StandInServer started for the class. The user
 * is certified through the server and signed in, and the main screen is opened on the home tab
 * only once the profile has arrived. With no room yet, the first tap must start room creation. A
 * room is then created through model() with the same session, and the second tap must start the
 * live room with that room's id.
 */
package com.zalsalix.cokelive.home;

import static com.zalsalix.cokelive.AppTestSupport.call;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.openMain;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.waitForFragment;
import static org.junit.Assert.assertEquals;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.CreateLiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.fragment.HomeFragment2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the home tab's my-room button: a certified user creates the room, then enters it (the way to the certification is AuthenticationTest's). */
@RunWith(RobolectricTestRunner.class)
public class MyRoomTest {

    /**
     * Shared by every test in the class and stopped once after the last test, so each test works
     * with its own phone number.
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

    /** The home tab once the profile (with the certification) has come from the server. */
    private static HomeFragment2 home(String phone) throws Exception {
        LoginBean login = signIn(server, phone);
        // substring(7) keeps the last four digits of an eleven-digit phone, so a phone ending in
        // 0501 gives 用户0501. The distinct nickname lets the wait below recognise this profile.
        String nickname = "用户" + phone.substring(7);
        call(server, login, "Login.set_user_info", "province", "", "nickname", nickname, "real_name", "", "sex", "1");
        HomeFragment2 home = waitForFragment(openMain(login).getSupportFragmentManager(), HomeFragment2.class);
        // Tapping before the profile is stored would act on one without the certification, so the
        // test waits until the stored nickname equals the one just set.
        waitFor("the profile", () -> nickname.equals(SPHelper.getNickname()));
        return home;
    }

    @Test
    public void aCertifiedUserWithoutARoomCreatesOneAndThenEntersIt() throws Exception {
        LoginBean me = otherUser(server, "13900000501");
        call(server, me, "Auth.authSave", "faceimg", "王五", "face_remark", "110101199001011234", "type", "1");
        HomeFragment2 home = home("13900000501");

        click(home.getView().findViewById(R.id.iv_my_room));
        nextStarted(CreateLiveRoomActivity.class);

        // made elsewhere (another phone of the user's), with the app's session
        String roomId = model().createRoom("王五的房间", "0", "", "", "").blockingFirst().getData().getInfo().getRoomId();
        click(home.getView().findViewById(R.id.iv_my_room));
        // A room id carried in ROOM_ID shows the button now enters the room instead of offering to
        // create one.
        assertEquals(roomId, nextStarted(LiveRoomActivity.class).getStringExtra("ROOM_ID"));
    }
}
