package com.zalsalix.cokelive.home;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.home.HomeTestSupport.call;
import static com.zalsalix.cokelive.home.HomeTestSupport.createRoom;
import static com.zalsalix.cokelive.home.HomeTestSupport.fragment;
import static com.zalsalix.cokelive.home.HomeTestSupport.nextStarted;
import static com.zalsalix.cokelive.home.HomeTestSupport.openMain;
import static com.zalsalix.cokelive.home.HomeTestSupport.otherUser;
import static com.zalsalix.cokelive.home.HomeTestSupport.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.account.AuthenticationActivity;
import com.zalsalix.cokelive.view.activity.live.CreateLiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.view.fragment.HomeFragment2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the home tab's my-room button: certification first, then create the room or enter it. */
@RunWith(RobolectricTestRunner.class)
public class MyRoomTest {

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
        String nickname = "用户" + phone.substring(7);
        call(server, session(login), "Login.set_user_info", "province", "", "nickname", nickname, "real_name", "", "sex", "1");
        HomeFragment2 home = fragment(openMain(login).getSupportFragmentManager(), HomeFragment2.class);
        waitFor("the profile", () -> nickname.equals(SPHelper.getNickname()));
        return home;
    }

    @Test
    public void aCertifiedUserWithoutARoomCreatesOneAndThenEntersIt() throws Exception {
        String[] me = otherUser(server, "13900000501");
        call(server, me, "Auth.authSave", "faceimg", "王五", "face_remark", "110101199001011234", "type", "1");
        HomeFragment2 home = home("13900000501");

        click(home.getView().findViewById(R.id.iv_my_room));
        nextStarted(CreateLiveRoomActivity.class);

        // made elsewhere (another phone of the user's), with the app's session
        String roomId = createRoom(server, new String[] {SPHelper.getUid(), SPHelper.getToken()}, "王五的房间", "");
        click(home.getView().findViewById(R.id.iv_my_room));
        assertEquals(roomId, nextStarted(LiveRoomActivity.class).getStringExtra("ROOM_ID"));
    }

    @Test
    public void anUncertifiedUserIsSentToTheCertification() throws Exception {
        createRoom(server, otherUser(server, "13900000502"), "没认证的房间", "");
        HomeFragment2 home = home("13900000502");

        click(home.getView().findViewById(R.id.iv_my_room));
        TipsDialog tips = fragment(home.requireActivity().getSupportFragmentManager(), TipsDialog.class);
        assertNotNull(tips.getDialog());
        click(tips.getDialog().findViewById(R.id.tv_confirm));
        nextStarted(AuthenticationActivity.class);
    }
}
