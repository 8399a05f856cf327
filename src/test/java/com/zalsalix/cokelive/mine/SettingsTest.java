/*
 * Drives the settings screen and the screens it opens against one StandInServer, started once for
 * the class and stopped after all tests. Each test signs in with its own phone number, so
 * accounts, blacklists and codes on the shared server do not mix between tests. Activities are
 * built with Robolectric and driven through AppTestSupport taps. Results that depend on a server
 * answer are polled with waitFor, and checks are made both on the screen and on a freshly built
 * screen or a direct model call. Static app state such as SPHelper values and DataModel.promptText
 * is set before the screens that read it are built.
 */
package com.zalsalix.cokelive.mine;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.mine.Screens.dialogTexts;
import static com.zalsalix.cokelive.mine.Screens.login;
import static com.zalsalix.cokelive.mine.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.ArticleActivity;
import com.zalsalix.cokelive.view.activity.account.LoginActivity;
import com.zalsalix.cokelive.view.activity.mine.BlackListActivity;
import com.zalsalix.cokelive.view.activity.mine.DelAccountActivity;
import com.zalsalix.cokelive.view.activity.mine.NotificationMgrActivity;
import com.zalsalix.cokelive.view.activity.mine.ParentalControlActivity;
import com.zalsalix.cokelive.view.activity.mine.SetActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs: the settings screen and what it opens (blacklist, notifications, deleting the account, minor mode). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Shared by every test in the class, so each test relies on a distinct phone number instead of
     * a clean server.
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

    /** Opens the settings screen, taps one of its entries and builds the screen it starts. */
    private static <T extends android.app.Activity> T fromSettings(int entry, Class<T> type) throws InterruptedException {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(settings.findViewById(entry));
        return follow(type);
    }

    @Test
    public void clearingTheCacheEmptiesItAndLogoutReturnsToTheLogin() throws Exception {
        // Writes 4096 bytes into the cache directory before the screen is built, so the size label
        // it computes on creation is not "0KB".
        login(server, "13800000201");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertNotEquals("0KB", text(settings, R.id.tv_cache));

        click(settings.findViewById(R.id.rl_clear_cache));
        // Clearing waits for the confirm in the dialog; the file is only checked as gone after
        // that tap.
        tapInDialog(settings, R.id.tv_confirm);
        assertFalse(cached.exists());
        assertEquals("0KB", text(settings, R.id.tv_cache));

        click(settings.findViewById(R.id.btn_logout));
        follow(LoginActivity.class);
        // After logout the stored token reads as the empty string.
        assertEquals("", SPHelper.getToken());
    }

    @Test
    public void aUserRemovedFromTheBlacklistAfterTheConfirmLeavesIt() throws Exception {
        // The first login creates the user to block. The second makes the blocker the signed-in
        // user, so setUserBlack is sent with the blocker's session.
        String blocked = String.valueOf(login(server, "13800000202"));
        login(server, "13800000203");
        // blockingFirst waits for the server's answer, so the list built next already has the
        // blocked row.
        model().setUserBlack(blocked, "1").blockingFirst();
        BlackListActivity list = fromSettings(R.id.tv_blacklist, BlackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The rows come from a server request, so the test polls until a remove button exists.
        waitFor("the blocked user", () -> rows.findViewById(R.id.tv_remove) != null);

        click(rows.findViewById(R.id.tv_remove));
        assertTrue(dialogTexts(list).toString(), dialogTexts(list).contains("是否要将 Ta 移出黑名单？"));
        tapInDialog(list, R.id.tv_confirm);
        waitFor("the row gone", () -> rows.findViewById(R.id.tv_remove) == null);

        // A newly built list reloads from the server, which shows the removal was stored there and
        // not only dropped from the adapter.
        BlackListActivity again = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView fresh = again.findViewById(R.id.rv_list);
        // Waits for the adapter before asserting the button is absent, so an unloaded list does
        // not pass by accident.
        waitFor("the list", () -> fresh.getAdapter() != null);
        assertEquals(null, fresh.findViewById(R.id.tv_remove));
    }

    @Test
    public void theNotificationSwitchShowsTheStateAndLeadsToTheSystemSettings() throws Exception {
        login(server, "13800000204");
        NotificationMgrActivity notifications = fromSettings(R.id.tv_msg_notification, NotificationMgrActivity.class);
        // The switch label is expected to show the enabled text when the screen opens.
        assertEquals("开启", text(notifications, R.id.tv_switch));

        click(notifications.findViewById(R.id.tv_switch));
        assertTrue(dialogTexts(notifications).contains("是否要关闭新消息通知？"));
        tapInDialog(notifications, R.id.tv_confirm);
        // Confirming does not flip the label in the app; it starts the system's app notification
        // settings screen, read here as the next started intent.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }

    @Test
    public void anAccountDeletedWithTheSmsCodeLogsOutAndItsPhoneStartsAfresh() throws Exception {
        String phone = "13800000205";
        int uid = login(server, phone);
        // Set to the signed-in phone before the delete screen is built.
        DataModel.promptText = phone;
        DelAccountActivity delete = fromSettings(R.id.tv_delete_account, DelAccountActivity.class);
        click(delete.findViewById(R.id.btn_confirm));
        // Confirming before the agreement box is ticked only shows this toast.
        assertEquals("请阅读注销协议并选择同意", toastText());

        delete.findViewById(R.id.ch_protocol).performClick();
        click(delete.findViewById(R.id.btn_confirm));
        tapInDialog(delete, R.id.tv_confirm);
        // After the second confirm, the code-entry section becomes visible.
        assertEquals(View.VISIBLE, delete.findViewById(R.id.ll_delete).getVisibility());
        click(delete.findViewById(R.id.tv_get_code));
        // The code is sent asynchronously; the server keeps the last code per purpose and phone,
        // here "logout" for this number.
        waitFor("the code", () -> server.lastSmsCode("logout", phone) != null);
        ((EditText) delete.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode("logout", phone));
        click(delete.findViewById(R.id.btn_delete));
        // The success dialog appears only after the server answers the delete request.
        waitFor("the answer", () -> dialogTexts(delete).contains("账号已注销"));
        tapInDialog(delete, R.id.tv_confirm);
        follow(LoginActivity.class);
        assertEquals("", SPHelper.getToken());
        // Signing in again with the same phone must yield a new uid, which shows the old account
        // was removed on the server.
        assertNotEquals(uid, login(server, phone));
    }

    @Test
    public void aWrongDeletionCodeKeepsTheAccountAndTheSession() throws Exception {
        String phone = "13800000208";
        login(server, phone);
        DataModel.promptText = phone;
        DelAccountActivity delete = Robolectric.buildActivity(DelAccountActivity.class).setup().get();
        delete.findViewById(R.id.ch_protocol).performClick();
        click(delete.findViewById(R.id.btn_confirm));
        tapInDialog(delete, R.id.tv_confirm);
        click(delete.findViewById(R.id.tv_get_code));
        waitFor("the code", () -> server.lastSmsCode("logout", phone) != null);
        // Builds a code that cannot match: a real code "0387" gets "1111", and "5210" gets "0000",
        // because the first digit always differs.
        String wrong = server.lastSmsCode("logout", phone).startsWith("0") ? "1111" : "0000";
        ((EditText) delete.findViewById(R.id.et_sms_code)).setText(wrong);
        click(delete.findViewById(R.id.btn_delete));
        waitFor("the refusal", () -> "验证码错误".equals(toastText()));

        // A refused code starts no screen and keeps the delete screen open.
        assertEquals(null, nextScreen());
        assertFalse(delete.isFinishing());
        // A wallet request still returns 200, showing the stored session was not dropped.
        assertEquals(200, model().getWalletInfo().blockingFirst().getRet());
    }

    @Test
    public void minorModeIsSetWithTheSamePinTwiceAndCancelledOnlyWithThatPin() throws Exception {
        login(server, "13800000206");
        // Starts from minor mode off, so the screen opens in its setting form with two PIN fields.
        SPHelper.setParentalControl(false);
        ParentalControlActivity set = fromSettings(R.id.tv_parental_control, ParentalControlActivity.class);
        ((EditText) set.findViewById(R.id.et_password)).setText("1234");
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("1243");
        click(set.findViewById(R.id.btn_confirm));
        // The PINs "1234" and "1243" differ, so the only result is this toast and the mode stays
        // off.
        assertEquals("两次输入的密码不一致", toastText());
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("1234");
        click(set.findViewById(R.id.btn_confirm));
        // Success is shown by the screen finishing, after which the stored flag is on.
        waitFor("minor mode on", set::isFinishing);
        assertTrue(SPHelper.isParentalControl());

        // A screen built while the flag is on shows the enabled status and asks for the existing
        // PIN.
        ParentalControlActivity cancel = Robolectric.buildActivity(ParentalControlActivity.class).setup().get();
        assertEquals("青少年模式已开启", text(cancel, R.id.tv_status));
        ((EditText) cancel.findViewById(R.id.et_password)).setText("9999");
        click(cancel.findViewById(R.id.btn_confirm));
        // The refusal comes from an asynchronous check, so the toast is polled. Afterwards the
        // flag stays on and the screen stays open.
        waitFor("the refusal", () -> "密码错误".equals(toastText()));
        assertTrue(SPHelper.isParentalControl());
        assertFalse(cancel.isFinishing());

        ((EditText) cancel.findViewById(R.id.et_password)).setText("1234");
        click(cancel.findViewById(R.id.btn_confirm));
        // Only the PIN set earlier, "1234", finishes the screen and clears the flag.
        waitFor("minor mode off", cancel::isFinishing);
        assertFalse(SPHelper.isParentalControl());
    }

    @Test
    public void theMinorModeRulesOpenAsAnArticle() throws Exception {
        login(server, "13800000207");
        ParentalControlActivity parental = Robolectric.buildActivity(ParentalControlActivity.class).setup().get();
        click(parental.findViewById(R.id.tv_rules));
        ArticleActivity article = follow(ArticleActivity.class);
        assertEquals("未成年人保护计划", text(article, R.id.tv_top_bar_title));
        // Fetches the same article directly with the minor protection plan's code, so the expected
        // text comes from the server and is not hard-coded.
        String plan = model().getArticleInfo(ActivityHelper.ArticleType.MINOR_PROTECTION_PLAN.getCode()).blockingFirst().getData().getInfo().getContent();
        // The screen shows the HTML rendered as text, so the comparison goes through
        // Html.fromHtml. It is polled because the screen's own request may land later.
        waitFor("the plan", () -> Html.fromHtml(plan).toString().equals(text(article, R.id.tv_content)));
    }
}
