/*
 * Covers the profile form that a new account reaches after its first login. fill signs in with a
 * fresh phone number, follows the started CreateUserInfoActivity, sets a nickname and picks the
 * girl radio button. The tests then either pick a home province or leave it empty, and confirm.
 * The outcome is checked in local preferences and by signing in again, where the server's login
 * answer carries the saved profile.
 */
package com.zalsalix.cokelive.account;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.account.CreateUserInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: a new user fills in the profile after the first login, then the main tabs open. */
@RunWith(RobolectricTestRunner.class)
public class CreateUserInfoTest {

    /**
     * Shared by both tests. Each test uses its own phone number on it.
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

    private static CreateUserInfoActivity fill(String phone, String nickname) throws InterruptedException {
        signIn(server, phone);
        // Expects the login to have opened the profile form, since the phone number is new to the
        // server.
        CreateUserInfoActivity form = follow(CreateUserInfoActivity.class);
        ((EditText) form.findViewById(R.id.et_nickname)).setText(nickname);
        // a radio button takes the tap itself (no click listener)
        form.findViewById(R.id.rb_girl).performClick();
        return form;
    }

    @Test
    public void theProfileIsSavedAndTheMainTabsOpen() throws Exception {
        // This number is used nowhere else, so the server sees a new user.
        CreateUserInfoActivity form = fill("13600000008", "晚风");
        click(form.findViewById(R.id.cl_native_land));
        // Tapping the home-province row opens an AlertDialog picker. The latest dialog is taken
        // from Robolectric's shadow and accepted with its positive button, which keeps whatever
        // the picker preselected.
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        click(form.findViewById(R.id.btn_confirm));
        waitFor("the main tabs", form::isFinishing);
        // The shown home-province text is split at spaces and its first part is kept, so a text of
        // "A B" gives "A". That province is what the server must return on the next login.
        String province = ((TextView) form.findViewById(R.id.tv_native_land)).getText().toString().split(" ")[0];

        follow(MainActivity.class);
        assertEquals("晚风", SPHelper.getNickname());
        // Signing in again with the same number returns the login answer from the server. The
        // checks below therefore read the server's copy, not the form's.
        LoginBean again = signIn(server, "13600000008");
        // nextScreen names the screen started after this login. Once the profile is saved, it is
        // the main tabs rather than the form.
        assertEquals("the next login goes straight on", MainActivity.class.getName(), nextScreen());
        assertEquals("晚风", again.getUser_nicename());
        // The girl radio button was picked in fill, and the server returns it as "2".
        assertEquals("2", again.getSex());
        assertEquals(province, again.getProvince());
    }

    @Test
    public void withoutAHomeProvinceNothingIsSent() throws Exception {
        CreateUserInfoActivity form = fill("13600000018", "晨光");
        // No province was picked before confirming.
        click(form.findViewById(R.id.btn_confirm));
        assertEquals("请选择家乡", toastText());
        assertFalse(form.isFinishing());
        assertNull(nextScreen());
        // A second login still reports that the profile must be filled in, so the refused form
        // changed nothing on the server.
        assertEquals(true, signIn(server, "13600000018").isNeedSetInfo());
    }
}
