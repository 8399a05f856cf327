/*
 * Drives the login screen through third-party sign-in against a StandInServer that is started once
 * for the class. Each test picks a platform account by setting a system property before the login
 * screen is built, taps that platform's button, then follows the screens the app opens: straight
 * to profile creation, through phone binding with an SMS code, or through merging. The helper
 * bound() prepares server state through the model the way the binding screen would, so a later tap
 * finds an account already tied to a phone. The properties are cleared after every test so no
 * account carries over.
 */
package com.zalsalix.cokelive.account;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.account.BindPhoneActivity;
import com.zalsalix.cokelive.view.activity.account.CreateUserInfoActivity;
import com.zalsalix.cokelive.view.activity.account.LoginActivity;
import com.zalsalix.cokelive.view.activity.account.MergeActivity;
import com.zalsalix.cokelive.view.dialog.LoginCodeDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs: log in with WeChat or QQ; an account with no phone binds one first; an account whose phone
 * has its own account is merged with it. The platforms' accounts are this machine's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * System property key the app reads as the WeChat account on this machine; tap() sets it and
     * noPlatformAccounts() clears it.
     */
    private static final String WEIXIN = "cokelive.umeng.weixin.account";
    private static final String QQ = "cokelive.umeng.qq.account";

    /**
     * Shared by all tests in the class, so each test uses its own phones and open ids to keep its
     * accounts apart.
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
    public void noPlatformAccounts() {
        // Without this, a later test would still see the previous test's platform account and
        // could log in as it.
        System.clearProperty(WEIXIN);
        System.clearProperty(QQ);
    }

    /** The platform account bound to the phone beforehand, as the binding screen does it. */
    private static int bound(String platform, String openId, String phone) {
        // Asks for a binding code first so the server has one to hand out; lastSmsCode then reads
        // the code sent to that phone for "bind".
        model().getBindingCode(phone).blockingFirst();
        // Returns the server's id of the account now bound, which tests compare with the uid the
        // app stores after login.
        return model().userLoginByThirdBinding(openId, phone, server.lastSmsCode("bind", phone), platform)
                .blockingFirst().getData().getInfo().getId();
    }

    /** The login screen, the platform's account on this machine, a tap on its button. */
    private static LoginActivity tap(String setting, String openId, int button) throws InterruptedException {
        // Set before the activity is built, since the login screen is what picks up the platform
        // account.
        System.setProperty(setting, openId);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits until the app has stored the server's chat address, the sign that its config has
        // loaded, before tapping.
        waitFor("the config", () -> server.getChatUrl().equals(SPHelper.getChatServer()));
        click(login.findViewById(button));
        return login;
    }

    @Test
    public void aQqAccountBoundToAPhoneLogsIn() throws Exception {
        int account = bound("qq", "qq-open-5", "13700000005");
        LoginActivity login = tap(QQ, "qq-open-5", R.id.iv_qq);
        waitFor("the login", login::isFinishing);

        follow(CreateUserInfoActivity.class);
        // The stored uid must be the account bound in advance, not a newly created one.
        assertEquals(String.valueOf(account), SPHelper.getUid());
    }

    @Test
    public void aWechatAccountWithoutAPhoneBindsOneWithItsCodeAndLogsIn() throws Exception {
        LoginActivity login = tap(WEIXIN, "wx-open-6", R.id.iv_wechat);
        // No phone is bound to wx-open-6, so the tap leads to binding instead of a login.
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13700000006");
        click(bind.findViewById(R.id.btn_confirm));
        // The code dialog shows only after the code request went out, so waiting for it also means
        // there is a code to read.
        waitFor("the code dialog", () -> fragment(bind, LoginCodeDialog.class) != null);

        Dialog dialog = fragment(bind, LoginCodeDialog.class).getDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.lastSmsCode("bind", "13700000006"));
        click(dialog.findViewById(R.id.btn_sign_in));
        waitFor("the login", bind::isFinishing);

        follow(CreateUserInfoActivity.class);
        // Binding completes the login, so the login screen underneath must have closed as well as
        // the binding screen.
        assertTrue("the login screen closed too", login.isFinishing());
        assertTrue(SPHelper.getToken().length() > 0);
        // Asks the server directly, so the check does not rest on the app's own state.
        assertTrue(model().userThirdBinding("wx", "wx-open-6").blockingFirst().getData().getInfo().isBound());
    }

    @Test
    public void aWrongBindingCodeBindsNothing() throws Exception {
        tap(WEIXIN, "wx-open-6b", R.id.iv_wechat);
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13700000016");
        click(bind.findViewById(R.id.btn_confirm));
        waitFor("the code dialog", () -> fragment(bind, LoginCodeDialog.class) != null);

        String code = server.lastSmsCode("bind", "13700000016");
        Dialog dialog = fragment(bind, LoginCodeDialog.class).getDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code.startsWith("0") ? "1111" : "0000");
        click(dialog.findViewById(R.id.btn_sign_in));
        waitFor("the refusal", () -> "验证码错误".equals(toastText()));

        // After a refused code the user stays on the binding screen, no other screen starts, no
        // token is stored and the server records no binding.
        assertFalse(bind.isFinishing());
        assertNull(nextScreen());
        assertEquals("", SPHelper.getToken());
        assertFalse(model().userThirdBinding("wx", "wx-open-6b").blockingFirst().getData().getInfo().isBound());
    }

    @Test
    public void aWechatAccountOnThePhoneOfAnotherAccountIsMergedIntoTheChosenOne() throws Exception {
        // Creates the account that owns the phone; the screen that sign-in opens is taken off by
        // nextScreen() so it is not mistaken for a later one.
        int phoneAccount = signIn(server, "13700000007").getId();
        nextScreen();
        // Drops the session so the WeChat tap starts from signed out.
        SPHelper.setToken("");
        // Binds the WeChat account to a phone that already has its own account, which is the case
        // that leads to merging.
        bound("wx", "wx-open-7", "13700000007");

        tap(WEIXIN, "wx-open-7", R.id.iv_wechat);
        MergeActivity merge = follow(MergeActivity.class);
        // Picks the phone's account as the one to keep.
        click(merge.findViewById(R.id.ll_phone));
        TextView confirm = merge.findViewById(R.id.bt_merge);
        assertEquals("确认合并", confirm.getText().toString());
        assertTrue(confirm.getHeight() >= confirm.getMinHeight());
        click(confirm);
        waitFor("the login", merge::isFinishing);

        follow(CreateUserInfoActivity.class);
        // After the merge, the app is signed in as the phone's account.
        assertEquals(String.valueOf(phoneAccount), SPHelper.getUid());
        // Logging in again with the same WeChat id now resolves to the phone's account on the
        // server.
        assertEquals(phoneAccount, model().userLoginByThird("wx", "wx-open-7", "", null, "", true)
                .blockingFirst().getData().getInfo().getThirdInfo().getId());
    }
}
