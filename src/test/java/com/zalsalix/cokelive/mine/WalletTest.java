/*
 * Drives the wallet screens against one StandInServer shared by all tests in the class, each test
 * signing in with its own phone. The wallet helper builds the wallet home screen and waits until
 * its balance text is filled. Tests move between the wallet, record, recharge and transfer screens
 * by tapping and following the started screen. Server-side effects are checked both through
 * StandInServer order calls and through freshly built screens. Balances are seeded with topUp, and
 * every transfer assertion is relative to that seeded balance of 60.
 */
package com.zalsalix.cokelive.mine;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.topUp;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.mine.Screens.dialogTexts;
import static com.zalsalix.cokelive.mine.Screens.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.wallet.IncreaseActivity;
import com.zalsalix.cokelive.view.activity.wallet.IncreaseRecordActivity;
import com.zalsalix.cokelive.view.activity.wallet.RechargeActivity;
import com.zalsalix.cokelive.view.activity.wallet.RechargeRecordActivity;
import com.zalsalix.cokelive.view.activity.wallet.WalletHomePageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs: the wallet overview, buying diamonds, the recharge records, giving diamonds to another user. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    /**
     * A non-empty balance text marks that the server's wallet answer has arrived, so callers read
     * a loaded value.
     */
    private static WalletHomePageActivity wallet() throws InterruptedException {
        WalletHomePageActivity wallet = Robolectric.buildActivity(WalletHomePageActivity.class).setup().get();
        waitFor("the wallet", () -> text(wallet, R.id.tv_diamond_balance).length() > 0);
        return wallet;
    }

    @Test
    public void aRechargeOrderStaysUnpaidUntilPaidThenTheBalanceAndRecordShowIt() throws Exception {
        // The uid is kept to look up the order the server received for this user.
        int uid = login(server, "13800000101");
        click(wallet().findViewById(R.id.btn_recharge));
        RechargeRecordActivity records = follow(RechargeRecordActivity.class);
        waitFor("the balance", () -> "0".equals(text(records, R.id.tv_diamond_balance)));
        click(records.findViewById(R.id.btn_recharge));
        RechargeActivity recharge = follow(RechargeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.rv_amount);
        // The server's amount list is expected to produce five rows; index 1 is picked below.
        waitFor("the amounts", () -> amounts.getChildCount() == 5);

        click(amounts.getChildAt(1));
        click(recharge.findViewById(R.id.tv_wechat));
        click(recharge.findViewById(R.id.btn_recharge));
        // Picks the second amount and WeChat payment, then waits until the server has stored an
        // order for this uid.
        waitFor("the order", () -> server.lastOrderId(uid) != null);
        // A freshly built records screen shows that an unpaid order credits nothing; the balance
        // must still read 0.
        RechargeRecordActivity unpaid = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        waitFor("the balance", () -> text(unpaid, R.id.tv_diamond_balance).length() > 0);
        assertEquals("0", text(unpaid, R.id.tv_diamond_balance));

        // Only after the server marks the order paid does a new records screen show 300, the
        // diamonds of the second amount.
        server.markOrderPaid(server.lastOrderId(uid));
        RechargeRecordActivity paid = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        waitFor("the paid balance", () -> "300".equals(text(paid, R.id.tv_diamond_balance)));
        RecyclerView list = paid.findViewById(R.id.rv_record);
        waitFor("the record", () -> visibleTexts(list).contains("300"));
        click(list.getChildAt(0));
        // The record dialog's text continues past these lines, so only its start is matched: 300
        // diamonds at ￥30.
        assertTrue(dialogTexts(paid).toString(), dialogTexts(paid).stream().anyMatch(t -> t.startsWith("充值钻石：300个\n金额：￥30\n")));
    }

    @Test
    public void diamondsGivenToAnotherUserLeaveTheBalanceAndShowInTheRecords() throws Exception {
        // The first login creates the recipient and keeps its id as text. The second login makes
        // the sender the signed-in user.
        String friend = String.valueOf(login(server, "13800000102"));
        login(server, "13800000103");
        topUp(server, "6");
        click(wallet().findViewById(R.id.btn_increase));
        IncreaseRecordActivity records = follow(IncreaseRecordActivity.class);
        // topUp with "6" is expected to leave 60 diamonds. This label carries more text before the
        // number, so only its end is matched.
        waitFor("the balance", () -> text(records, R.id.tv_balance).endsWith("60"));
        click(records.findViewById(R.id.btn_increase));
        IncreaseActivity increase = follow(IncreaseActivity.class);

        ((EditText) increase.findViewById(R.id.et_user_id)).setText(friend);
        click(increase.findViewById(R.id.tv_search));
        // The nickname lookup must finish before confirming; otherwise the transfer is refused.
        waitFor("the nickname", () -> text(increase, R.id.tv_nickname).length() > 0);
        ((EditText) increase.findViewById(R.id.et_amount)).setText("25");
        click(increase.findViewById(R.id.btn_confirm));
        waitFor("the answer", () -> dialogTexts(increase).contains("转赠成功"));

        // A newly built wallet shows 60 - 25 = 35, read from the server.
        assertEquals("35", text(wallet(), R.id.tv_diamond_balance));
        IncreaseRecordActivity list = Robolectric.buildActivity(IncreaseRecordActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_record);
        // The transfer row lists the recipient's id.
        waitFor("the transfer", () -> visibleTexts(rows).contains(friend));
    }

    @Test
    public void aTransferBeyondTheBalanceOrBeforeTheNicknameIsRefusedAndMovesNothing() throws Exception {
        String friend = String.valueOf(login(server, "13800000104"));
        login(server, "13800000105");
        topUp(server, "6");
        // Opens the transfer screen directly, passing the 60-diamond balance as the BALANCE extra
        // that the records screen would otherwise supply.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IncreaseActivity.class).putExtra("BALANCE", 60d);
        IncreaseActivity increase = Robolectric.buildActivity(IncreaseActivity.class, open).setup().get();

        ((EditText) increase.findViewById(R.id.et_user_id)).setText(friend);
        ((EditText) increase.findViewById(R.id.et_amount)).setText("61");
        click(increase.findViewById(R.id.btn_confirm));
        // With no search yet, the confirm is refused before the amount 61 is looked at.
        assertEquals("请先查询对方昵称", toastText());
        // an ID typed while the nickname of the one searched is on its way is not the one checked
        click(increase.findViewById(R.id.tv_search));
        ((EditText) increase.findViewById(R.id.et_user_id)).setText(friend + "9");
        // The nickname that arrives belongs to the searched id, but the field now holds a
        // different one, so the confirm below is refused again.
        waitFor("the nickname", () -> text(increase, R.id.tv_nickname).length() > 0);
        click(increase.findViewById(R.id.btn_confirm));
        assertEquals("请先查询对方昵称", toastText());
        ((EditText) increase.findViewById(R.id.et_user_id)).setText(friend);
        click(increase.findViewById(R.id.tv_search));
        waitFor("the nickname", () -> text(increase, R.id.tv_nickname).length() > 0);
        click(increase.findViewById(R.id.btn_confirm));
        // After a matching search the amount is checked: 61 is more than the 60 passed in, so the
        // transfer is refused and the screen stays open.
        assertEquals("钻石余额不足", toastText());
        assertFalse(increase.isFinishing());

        // The server-side balance is unchanged at 60.
        assertEquals("60", text(wallet(), R.id.tv_diamond_balance));
    }
}
