/*
 * Robolectric tests of the wallet screens against a server that is started once for the whole
 * class. Each test makes a fresh owner with income through earner(), then opens
 * WalletHomePageActivity through wallet(). From there each test checks texts, dialogs, toasts and
 * started intents: withdrawing and its records, refusing an overdraft, converting charm to
 * diamonds, and the earnings web page and its links. Every test uses its own pair of phone
 * numbers, so balances on the shared server never carry from one test to another.
 */
package com.zalsalix.cokelive.mine;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.topUp;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.mine.Screens.dialog;
import static com.zalsalix.cokelive.mine.Screens.dialogTexts;
import static com.zalsalix.cokelive.mine.Screens.login;
import static com.zalsalix.cokelive.mine.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.wallet.WalletHomePageActivity;
import com.zalsalix.cokelive.view.activity.wallet.WithdrawActivity;
import com.zalsalix.cokelive.view.activity.wallet.WithdrawRecordActivity;
import com.zalsalix.cokelive.web.X5WebView;
import com.zalsalix.cokelive.web.ui.WebActivity;

import okio.Okio;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

/** Jobs: withdrawing the charm earned, its records, converting charm into diamonds, the page of the earnings and its links. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    /**
     * One server is shared by all tests in the class, which is why no two tests reuse a phone
     * number.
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

    /** A room owner who was given three coffees (297 charm) in the own room, signed in again at the end. */
    private static void earner(String phone, String fanPhone) throws Exception {
        login(server, phone);
        // blockingFirst makes the call synchronous, so the room id is known before the fan signs
        // in.
        String roomId = model().createRoom("晚安电台", "1", "", "", "1").blockingFirst().getData().getInfo().getRoomId();
        login(server, fanPhone);
        // A top-up of 30 gives 300 diamonds (10 gives 100 in RoomGiftTest). Three coffees at 99
        // each cost 297 of them, and that becomes the owner's 297 charm.
        topUp(server, "30");
        model().sendGift(roomId, "4", "3", "", "1").blockingFirst();
        // The owner is signed in last so that the wallet screens show the owner's account, not the
        // fan's.
        login(server, phone);
    }

    private static WalletHomePageActivity wallet() throws InterruptedException {
        WalletHomePageActivity wallet = Robolectric.buildActivity(WalletHomePageActivity.class).setup().get();
        // The wallet is returned only once the income field has text, so callers read loaded
        // values and not the empty layout.
        waitFor("the wallet", () -> text(wallet, R.id.tv_my_income).length() > 0);
        return wallet;
    }

    private static void withdraw(WithdrawActivity withdraw, String amount) {
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.et_account)).setText("alipay-account-1");
        click(withdraw.findViewById(R.id.btn_withdraw));
    }

    @Test
    public void aWithdrawalIsSubmittedFromTheWalletAndListedInTheRecords() throws Exception {
        earner("13800000401", "13800000402");
        WalletHomePageActivity wallet = wallet();
        assertEquals("297", text(wallet, R.id.tv_my_income));
        assertEquals("认证", text(wallet, R.id.btn_authenticate));
        // Verification goes straight through the model, and a second wallet is built to read the
        // verified state from a new load.
        model().saveAuth("张三", "110101199001011234").blockingFirst();
        WalletHomePageActivity verified = wallet();
        assertEquals("已认证", text(verified, R.id.btn_authenticate));
        // The ID number is masked, with only its first four and last three digits shown.
        assertEquals("1101********234", text(verified, R.id.tv_id_card_no));
        click(verified.findViewById(R.id.btn_withdraw));
        WithdrawActivity withdraw = follow(WithdrawActivity.class);
        assertEquals("可提现魅力值：297", text(withdraw, R.id.tv_balance));

        // 297 − 150 = 147 is already deducted at submission, which the freshly loaded wallet below
        // confirms.
        withdraw(withdraw, "150");
        waitFor("the answer", () -> dialogTexts(withdraw).contains("提现申请已提交，请等待审核"));
        assertEquals("147", text(wallet(), R.id.tv_my_income));
        // The top bar's right button on the withdraw screen leads to the records, where the
        // account just entered must appear.
        click(withdraw.findViewById(R.id.tv_top_bar_right));
        WithdrawRecordActivity records = follow(WithdrawRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_record);
        waitFor("the record", () -> visibleTexts(rows).contains("alipay-account-1"));
    }

    @Test
    public void aWithdrawalBeyondTheIncomeIsRefusedAndKeepsTheIncome() throws Exception {
        earner("13800000403", "13800000404");
        click(wallet().findViewById(R.id.btn_withdraw));
        WithdrawActivity withdraw = follow(WithdrawActivity.class);
        // 298 is one more than the 297 earned, so the screen refuses with a toast, stays open, and
        // the income stays at 297.
        withdraw(withdraw, "298");
        assertEquals("可提现魅力值不足", toastText());
        assertFalse(withdraw.isFinishing());
        assertEquals("297", text(wallet(), R.id.tv_my_income));
    }

    @Test
    public void charmConvertedInTheWalletBecomesDiamonds() throws Exception {
        earner("13800000405", "13800000406");
        WalletHomePageActivity wallet = wallet();
        click(wallet.findViewById(R.id.btn_convert));
        ((EditText) dialog(wallet).findViewById(R.id.et_account)).setText("100");
        tapInDialog(wallet, R.id.tv_confirm);
        waitFor("the answer", () -> dialogTexts(wallet).contains("兑换成功"));
        // The second tap confirms the success dialog. After it, 100 charm has become 100 diamonds
        // and 297 − 100 = 197 charm is left.
        tapInDialog(wallet, R.id.tv_confirm);
        waitFor("the new balances", () -> "197".equals(text(wallet, R.id.tv_my_income)));
        assertEquals("100", text(wallet, R.id.tv_diamond_balance));
    }

    @Test
    public void theEarningsDetailShowsTheCharmTheGiftsBrought() throws Exception {
        earner("13800000407", "13800000408");
        click(wallet().findViewById(R.id.tv_revenue_detail));
        // The page is fetched directly over HTTP instead of being rendered, so the test checks the
        // HTML the server returns for the three coffees and 297.
        String url = nextStarted(WebActivity.class).getStringExtra("URL");
        String page = Okio.buffer(Okio.source(new URL(url).openStream())).readUtf8();
        assertTrue(page, page.contains("咖啡×3") && page.contains("297"));
    }

    @Test
    public void aLinkOnTheEarningsPageToAnotherSiteOpensInTheBrowserNotBesideTheAppsBridge() throws Exception {
        earner("13800000409", "13800000410");
        click(wallet().findViewById(R.id.tv_revenue_detail));
        Intent intent = nextStarted(WebActivity.class);
        // The activity is built from the same intent the wallet started, so its WebViewClient
        // carries that URL's host.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        X5WebView view = page.findViewById(R.id.web_view);
        // Appending "&page=2" keeps the host, so the view loads the link itself (false). It
        // assumes the earnings URL already has a query string.
        assertFalse(view.getWebViewClient().shouldOverrideUrlLoading(view, intent.getStringExtra("URL") + "&page=2"));
        // Another host returns true, and the activity starts an ACTION_VIEW intent for the
        // browser, checked next.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, "https://elsewhere.example/page"));
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/page", browser.getDataString());
    }
}
