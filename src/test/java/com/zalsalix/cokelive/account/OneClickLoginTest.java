/*
 * Exercises one-click login on LoginActivity, where PhoneNumberAuthHelper reads this phone's
 * carrier account from a system property. start sets that property when given one, marks the
 * agreement as read in preferences, builds the login screen and waits for the server config. The
 * property is process-wide, so noCarrierAccount clears it after every test; otherwise a later test
 * would still see the previous number. The outcomes are read from the next started screen and from
 * the saved token.
 */
package com.zalsalix.cokelive.account;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.util.DeviceUtils;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.view.activity.account.CreateUserInfoActivity;
import com.zalsalix.cokelive.view.activity.account.LoginActivity;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: one-click login with this phone's number (the carrier's account), on a start after the
 * agreement was accepted. The login screen skips it on emulators; Robolectric's device is none.
 */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest {

    /**
     * Shared by all tests in the class.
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

    @After
    public void noCarrierAccount() {
        System.clearProperty(PhoneNumberAuthHelper.ACCOUNT_SETTING);
    }

    private static LoginActivity start(String carrierAccount) throws InterruptedException {
        if (carrierAccount != null) {
            System.setProperty(PhoneNumberAuthHelper.ACCOUNT_SETTING, carrierAccount);
        }
        // Setting "hasReadProto" to true marks the agreement as accepted earlier, so no agreement
        // dialog holds the login back.
        SPUtils.put("hasReadProto", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the config", () -> server.getChatUrl().equals(SPHelper.getChatServer()));
        return login;
    }

    @Test
    public void theLoginScreenLogsInWithThisPhonesNumber() throws Exception {
        // Guards the premise that the rest of the test depends on.
        assertFalse(DeviceUtils.isEmulator());
        LoginActivity login = start("13900000011");
        // No tap is made: the screen logs in by itself and finishes.
        waitFor("the login", login::isFinishing);

        // The login answer reaches the profile form as the "LOGIN_DATA" parcelable extra, and its
        // token must equal the one stored in preferences.
        LoginBean oneClick = nextStarted(CreateUserInfoActivity.class).getParcelableExtra("LOGIN_DATA");
        assertEquals(oneClick.getToken(), SPHelper.getToken());
        // the account is the number's: a code login with it finds the same user
        assertEquals(oneClick.getId(), signIn(server, "13900000011").getId());
    }

    @Test
    public void onTheFirstStartItWaitsForTheAgreementAndTheSwitchButton() throws Exception {
        // Unlike start, the agreement flag is not set here, so this is a first start.
        System.setProperty(PhoneNumberAuthHelper.ACCOUNT_SETTING, "13900000021");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the config", () -> server.getChatUrl().equals(SPHelper.getChatServer()));
        TipsDialog agreement = fragment(login, TipsDialog.class);
        // Until the agreement is confirmed, nothing has been started, even though a carrier
        // account is present.
        assertNull(nextScreen());

        click(agreement.getDialog().findViewById(R.id.tv_confirm));
        // After the agreement, one-click login runs only once the switch-login-method button is
        // tapped.
        click(login.findViewById(R.id.tv_switch_login_method));
        waitFor("the login", login::isFinishing);
        assertEquals(CreateUserInfoActivity.class.getName(), nextScreen());
    }

    @Test
    public void withoutACarrierAccountItIsNotOffered() throws Exception {
        LoginActivity login = start(null);
        // Without the property, the switch button is hidden and no login happens. The empty token
        // shows that nothing was saved.
        assertEquals(View.GONE, login.findViewById(R.id.tv_switch_login_method).getVisibility());
        assertFalse(login.isFinishing());
        assertNull(nextScreen());
        assertEquals("", SPHelper.getToken());
    }

    @Test
    public void aTokenTheServerCannotReadKeepsTheLoginScreen() throws Exception {
        // A carrier account that is not a phone number gives a token the server refuses. The
        // screen shows the expected toast and stays, and no token is stored.
        LoginActivity login = start("not-a-number");
        waitFor("the refusal", () -> "本机号码获取失败".equals(toastText()));
        assertFalse(login.isFinishing());
        assertNull(nextScreen());
        assertEquals("", SPHelper.getToken());
    }
}
