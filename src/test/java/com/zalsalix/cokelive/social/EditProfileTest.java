/*
 * Tests profile editing by opening EditUserInfoActivity through ActivityHelper and submitting from
 * its top-bar button. Results are checked on the server with onServer and in SPHelper's local
 * copy. Some tests first set fields directly through model().updateUserFields, so the form opens
 * with a birthday and city already filled in. Validation refusals are shown by the absence of the
 * TipsDialog that a successful save opens, and by the server keeping the old value.
 */
package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.albumWith;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.UserHomePageBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.event.UserInfoEntity;
import com.zalsalix.cokelive.net.utils.JsonUtil;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.mine.EditUserInfoActivity;
import com.zalsalix.cokelive.view.dialog.GetPhotoDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Job: edit my profile; the change reaches the server and comes back. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static EditUserInfoActivity openEdit(String nickname) throws InterruptedException {
        ActivityHelper.getInstance().openEditUserInfo(RuntimeEnvironment.getApplication(), new ArrayList<>());
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        // Waits until the form has loaded the profile from the server and shows the expected
        // nickname, so typing does not race the load.
        waitFor("my profile", () -> nickname.equals(nickname(edit).getText().toString()));
        return edit;
    }

    private static EditText nickname(EditUserInfoActivity edit) {
        return edit.findViewById(R.id.et_nickname);
    }

    private static UserHomePageBean onServer(String uid) {
        // Reads the server's copy through the app's model, blocking until the first result
        // arrives.
        return model().getUserHome(uid).blockingFirst().getData().getInfo();
    }

    @Test
    public void theSubmittedNicknameAndSignatureReachTheServer() throws Exception {
        String uid = SocialSupport.signInAs(server, "13900000021", "阿青");
        // Saves a birthday, the sex "2" and the city 广州 up front. The later checks show that the
        // submit keeps these fields, which the test does not edit.
        model().updateUserFields(JsonUtil.createGson().toJson(
                new UserInfoEntity("阿青", "2", "20", "2005-05-05", "广州", ""))).blockingFirst();
        EditUserInfoActivity edit = openEdit("阿青");
        // The birth date string set above is shown in tv_constellation.
        assertEquals("2005-05-05", ((TextView) edit.findViewById(R.id.tv_constellation)).getText().toString());

        nickname(edit).setText("阿青青");
        ((EditText) edit.findViewById(R.id.et_profile)).setText("喜欢唱歌");
        click(edit.findViewById(R.id.tv_top_bar_right));
        // The TipsDialog appears once the save has finished.
        waitFor("the result", () -> fragment(edit, TipsDialog.class) != null);

        UserHomePageBean home = onServer(uid);
        assertEquals("阿青青", home.getNickname());
        assertEquals("喜欢唱歌", home.getSignature());
        assertEquals("2", home.getSex());
        assertEquals("广州", home.getCity());
        // The local SPHelper copy is updated as well as the server's.
        assertEquals("阿青青", SPHelper.getNickname());
        // the avatar, not edited here, is kept
        assertTrue(String.valueOf(SPHelper.getAvatar()).startsWith("http"));
    }

    @Test
    public void withoutNicknameOrBirthdayNothingIsSent() throws Exception {
        String uid = SocialSupport.signInAs(server, "13900000022", "阿紫");
        EditUserInfoActivity edit = openEdit("阿紫");

        nickname(edit).setText("");
        click(edit.findViewById(R.id.tv_top_bar_right));
        // An empty nickname stops at a field error before any request is made.
        assertNotNull(nickname(edit).getError());

        nickname(edit).setText("阿紫紫");
        // Clears earlier toasts, so an old one cannot satisfy the poll below.
        ShadowToast.reset();
        click(edit.findViewById(R.id.tv_top_bar_right));
        // This account never had a birthday set, so the second submit is refused with a toast.
        waitFor("the refusal", () -> "请选择出生日期".equals(toastText()));
        assertNull(fragment(edit, TipsDialog.class));
        // The server still has the original nickname, so nothing was sent.
        assertEquals("阿紫", onServer(uid).getNickname());
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploaded() throws Exception {
        String uid = SocialSupport.signInAs(server, "13900000023", "阿蓝");
        model().updateUserFields(JsonUtil.createGson().toJson(
                new UserInfoEntity("阿蓝", "1", "20", "2005-05-05", "广州", ""))).blockingFirst();
        EditUserInfoActivity edit = openEdit("阿蓝");
        String before = onServer(uid).getAvatar();
        // Sets up the album pick to return a blue picture.
        albumWith(Color.BLUE);
        // Grants the permissions the picker asks for, so it goes straight to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Typed before the avatar pick, to show that the form keeps it while the picker comes and
        // goes.
        nickname(edit).setText("阿蓝蓝");
        ((EditText) edit.findViewById(R.id.et_profile)).setText("周末爱爬山，也爱听民谣");
        click(edit.findViewById(R.id.iv_avatar));
        waitFor("the picker", () -> fragment(edit, GetPhotoDialog.class) != null
                && fragment(edit, GetPhotoDialog.class).getDialog() != null);
        click(fragment(edit, GetPhotoDialog.class).getDialog().findViewById(R.id.tv_album));
        // String.valueOf makes a null avatar comparable, so the poll ends only when the server's
        // avatar differs from the one read before.
        waitFor("the new avatar", () -> !String.valueOf(before).equals(String.valueOf(onServer(uid).getAvatar())));
        // The picker is closed once the upload is done.
        assertNull(fragment(edit, GetPhotoDialog.class));

        // what was typed stays on the form and is submitted with the new avatar
        click(edit.findViewById(R.id.tv_top_bar_right));
        waitFor("the result", () -> fragment(edit, TipsDialog.class) != null);
        assertEquals("阿蓝蓝", onServer(uid).getNickname());
        assertEquals("周末爱爬山，也爱听民谣", onServer(uid).getSignature());
    }
}
