/*
 * Walks through SMS-code login on LoginActivity against a StandInServer started once for the
 * class. askForCode enters a phone number, taps sign-in and waits for the LoginCodeDialog. The
 * test then reads the code the server recorded for that purpose and number with lastSmsCode, and
 * types it, or a wrong one, into the dialog. Each test uses its own phone number, so their codes
 * stay apart.
 */
package com.zalsalix.cokelive.account;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.account.CreateUserInfoActivity;
import com.zalsalix.cokelive.view.activity.account.LoginActivity;
import com.zalsalix.cokelive.view.dialog.LoginCodeDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job: log in with an SMS code, from the login screen on (a new user goes on to fill in the profile). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    /**
     * Shared by both tests in the class.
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

    private static LoginActivity askForCode(String phone) throws InterruptedException {
        // A fresh LoginActivity is built on each call, through setup, so its views exist before
        // the phone field is filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login.findViewById(R.id.btn_sign_in));
        waitFor("the code dialog", () -> fragment(login, LoginCodeDialog.class) != null);
        return login;
    }

    @Test
    public void theCodeSentToThePhoneLogsInAndANewUserFillsInTheProfile() throws Exception {
        LoginActivity login = askForCode("13800000001");
        Dialog dialog = fragment(login, LoginCodeDialog.class).getDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.lastSmsCode("login", "13800000001"));
        click(dialog.findViewById(R.id.btn_sign_in));
        // The wait's label names the main tabs, but the next started screen checked below is the
        // profile form, because the number is new.
        waitFor("the main tabs", () -> login.isFinishing());

        nextStarted(CreateUserInfoActivity.class);
        assertTrue(SPHelper.getToken().length() > 0);
        // A positive numeric uid shows that the login answer was saved, not just a token.
        assertTrue(Integer.parseInt(SPHelper.getUid()) > 0);
    }

    @Test
    public void aWrongCodeKeepsTheUserOnTheLoginScreen() throws Exception {
        LoginActivity login = askForCode("13800000002");
        // The wrong code depends on the real one's first digit: a code starting with "0" gets
        // "1111" and any other gets "0000", so the two never match. For example, "0342" gives
        // "1111" and "5807" gives "0000".
        String wrong = "0".equals(server.lastSmsCode("login", "13800000002").substring(0, 1)) ? "1111" : "0000";

        Dialog dialog = fragment(login, LoginCodeDialog.class).getDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(wrong);
        // Clears earlier toasts, so the wait below passes only on the toast this tap produces.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.btn_sign_in));
        waitFor("the refusal", () -> toastText() != null);

        assertTrue(!login.isFinishing());
        assertNull(nextScreen());
        // No next screen and an empty token show that the refused code saved nothing.
        assertEquals("", SPHelper.getToken());
    }
}
