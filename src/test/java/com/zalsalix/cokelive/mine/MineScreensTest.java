/*
 * Covers the mine tab and the screens it opens. Each test signs in with Screens.login and prepares
 * data through model() before opening a screen. The header test saves a profile, opens the main
 * screen on the mine tab, taps the header entry and every menu row, and checks with nextScreen
 * which screen each one starts. The other tests open one screen directly with open and check its
 * content after server calls: customer service and the clipboard, feedback, the invite code and QR
 * intent, the level and tier table, buying and enabling a mount, and entering favourite rooms with
 * or without a password.
 */
package com.zalsalix.cokelive.mine;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.diamonds;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextScreen;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.openMain;
import static com.zalsalix.cokelive.AppTestSupport.text;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.topUp;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.mine.Screens.dialogTexts;
import static com.zalsalix.cokelive.mine.Screens.login;
import static com.zalsalix.cokelive.mine.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.event_bus.event.UserInfoEntity;
import com.zalsalix.cokelive.net.utils.JsonUtil;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.ImageActivity;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.account.AuthenticationActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.mine.CollectionRoomActivity;
import com.zalsalix.cokelive.view.activity.mine.CustomerServiceActivity;
import com.zalsalix.cokelive.view.activity.mine.FeedbackActivity;
import com.zalsalix.cokelive.view.activity.mine.InviteFriendsActivity;
import com.zalsalix.cokelive.view.activity.mine.LevelListActivitiy;
import com.zalsalix.cokelive.view.activity.mine.MakeUpActivity;
import com.zalsalix.cokelive.view.activity.mine.PrivilegeActivity;
import com.zalsalix.cokelive.view.activity.mine.SetActivity;
import com.zalsalix.cokelive.view.activity.wallet.WalletHomePageActivity;
import com.zalsalix.cokelive.view.adapter.MineMenuAdapter;
import com.zalsalix.cokelive.view.fragment.home.DrivingFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;

/** Jobs of the mine tab: its header's age and sign, its menu, customer service, feedback, inviting friends, the level, the outfit shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MineScreensTest {

    /**
     * One server for the class; every test uses fresh phone numbers, so balances and rooms start
     * empty for each.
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

    private static <T extends android.app.Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // it is returned.
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void theHeaderShowsTheAgeAndSignOfTheBirthdayAndEachEntryOpensItsScreen() throws Exception {
        login(server, "13800000311");
        // the profile saved as the editor sends it: the birthday with the age it had loaded
        model().updateUserFields(JsonUtil.createGson().toJson(new UserInfoEntity("阿明", "1", "18", "2005-05-05", "广州", "")))
                .blockingFirst();
        MainActivity main = openMain(null);
        click(main.findViewById(R.id.tv_mine));
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Eight rows, one for each screen in the array below; waiting for that count means the
        // menu has loaded.
        waitFor("the menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 8);
        // The age comes from the birthday, not from the "18" saved with it: it is the whole years
        // from 2005-05-05 to today. A May 5 birthday gives 金牛座.
        assertEquals(Period.between(LocalDate.of(2005, 5, 5), LocalDate.now()).getYears() + "-金牛座", text(main, R.id.tv_age));
        assertEquals("我的房间", text(main, R.id.tv_my_room));
        assertEquals("收藏", text(main, R.id.tv_home_page));
        click(main.findViewById(R.id.ll_home_page));
        assertEquals(CollectionRoomActivity.class.getName(), nextScreen());

        // Listed in adapter order: the row at position i must start screens[i].
        Class<?>[] screens = {WalletHomePageActivity.class, PrivilegeActivity.class, MakeUpActivity.class,
                AuthenticationActivity.class, FeedbackActivity.class, InviteFriendsActivity.class, SetActivity.class,
                CustomerServiceActivity.class};
        for (int i = 0; i < screens.length; i++) {
            int position = i;
            // scrollToPosition only requests a scroll. Idling the main looper for 20 ms each time
            // lets layout run until a view holder exists at that position to click.
            menu.scrollToPosition(position);
            waitFor("entry " + position, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return menu.findViewHolderForAdapterPosition(position) != null;
            });
            click(menu.findViewHolderForAdapterPosition(position).itemView);
            // nextScreen takes the next started screen, so each row is checked before the
            // following row is clicked.
            assertEquals(screens[i].getName(), nextScreen());
        }

        // opening the profile editor hands it the profile and loads the tab again
        Object entry = ((MineMenuAdapter) menu.getAdapter()).getItem(0);
        click(main.findViewById(R.id.iv_edit));
        waitFor("the menu again", () -> ((MineMenuAdapter) menu.getAdapter()).getItem(0) != entry);
    }

    @Test
    public void customerServiceShowsTheWechatAccountToCopy() throws Exception {
        login(server, "13800000301");
        CustomerServiceActivity service = open(CustomerServiceActivity.class);
        // The account arrives from the server after the screen opens, so it is awaited.
        waitFor("the account", () -> text(service, R.id.tv_wechat_no).equals("微信号码：standin_service"));
        click(service.findViewById(R.id.tv_copy_wechat));
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the account alone, without the label shown beside it.
        assertEquals("standin_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackIsSentAndAnsweredAndEmptyFeedbackIsNot() throws Exception {
        login(server, "13800000302");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // Submitting before any text is entered must only warn.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", toastText());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("房间列表加载慢");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000302");
        click(feedback.findViewById(R.id.btn_submit));
        waitFor("the answer", () -> dialogTexts(feedback).contains("感谢你的反馈"));
        // Confirming the thank-you dialog closes the feedback screen.
        tapInDialog(feedback, R.id.tv_confirm);
                assertTrue(feedback.isFinishing());
    }

    @Test
    public void theInviteShowsTheCodeAndLinkAndItsQrCode() throws Exception {
        login(server, "13800000303");
        InviteFriendsActivity invite = open(InviteFriendsActivity.class);
        waitFor("the link", () -> text(invite, R.id.tv_url).contains("invite="));
        // The greedy .* consumes up to the last "invite=", so the code is whatever follows it.
        String code = text(invite, R.id.tv_url).replaceFirst(".*invite=", "");
        assertEquals("我的邀请码：" + code, text(invite, R.id.tv_code));
        // An empty code would still satisfy the line above, so emptiness is checked on its own.
        assertFalse(code.isEmpty());

        click(invite.findViewById(R.id.btn_qr_code));
        Intent qr = nextStarted(ImageActivity.class);
        assertEquals(text(invite, R.id.tv_url), qr.getStringExtra("img"));
        // The QR screen is given the link itself, with is_image false. The default of true makes a
        // missing extra fail the check.
        assertFalse(qr.getBooleanExtra("is_image", true));
    }

    @Test
    public void theLevelFollowsTheDiamondsSpentAndLeadsToTheTierTable() throws Exception {
        login(server, "13800000304");
        topUp(server, "30");
        // After the top-up and the purchase of shop item 101, the level screen must show the
        // level, the remaining experience and the bar progress as the server reports them.
        model().buyShop("101").blockingFirst();
        PrivilegeActivity level = open(PrivilegeActivity.class);
        waitFor("the level", () -> text(level, R.id.tv_current_level).equals("Lv.2"));
        assertEquals("距离下一级还差100经验", text(level, R.id.tv_diff));
        assertEquals(75, ((SeekBar) level.findViewById(R.id.sb_level)).getProgress());
        RecyclerView tiers = level.findViewById(R.id.rv_privilege);
        waitFor("the tiers", () -> visibleTexts(tiers).contains("Lv1"));

        click(level.findViewById(R.id.tv_how_to_upgrade));
        LevelListActivitiy table = follow(LevelListActivitiy.class);
        // The tier table gets its six tiers through the levelList extra.
        assertEquals(6, ((java.util.List<?>) table.getIntent().getSerializableExtra("levelList")).size());
    }

    private static DrivingFragment firstPage(MakeUpActivity makeUp) throws InterruptedException {
        // Pages are added after the activity starts, so the wait covers the first page's creation.
        // The item-name check then waits until at least one row is bound.
        waitFor("the pages", () -> makeUp.getSupportFragmentManager().getFragments().size() > 0);
        Fragment page = makeUp.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = page.getView().findViewById(R.id.rv_list);
        waitFor("the items", () -> rows.findViewById(R.id.tv_driving_name) != null);
        return (DrivingFragment) page;
    }

    private static View row(DrivingFragment page, int index) {
        // getChildAt counts attached row views, not adapter positions, so index 0 is the first row
        // on screen.
        return ((RecyclerView) page.getView().findViewById(R.id.rv_list)).getChildAt(index);
    }

    @Test
    public void aMountBoughtInTheShopIsPaidForAndCanBeSwitchedOnInMyOutfits() throws Exception {
        login(server, "13800000305");
        topUp(server, "30");
        // flag "1" opens the screen as the shop; the screen followed later from v_my_bg lists the
        // user's own outfits.
        Intent shop = new Intent(RuntimeEnvironment.getApplication(), MakeUpActivity.class).putExtra("flag", "1");
        MakeUpActivity makeUp = Robolectric.buildActivity(MakeUpActivity.class, shop).setup().get();
        DrivingFragment mounts = firstPage(makeUp);
        assertFalse(visibleTexts(row(mounts, 0)).contains("使用中"));
        click(row(mounts, 0));
        assertEquals("购买", text(makeUp, R.id.btn));
        click(mounts.getView().findViewById(R.id.btn));
        assertTrue(dialogTexts(makeUp).contains("是否确定购买？"));
        tapInDialog(makeUp, R.id.tv_confirm);
        waitFor("the purchase", () -> "购买成功".equals(toastText()));
        // The mount takes the whole topped-up balance, leaving zero diamonds.
        assertEquals(0, diamonds());

        click(makeUp.findViewById(R.id.v_my_bg));
        MakeUpActivity mine = follow(MakeUpActivity.class);
        DrivingFragment owned = firstPage(mine);
        assertTrue(visibleTexts(owned.getView()).contains("小摩托"));
        click(row(owned, 0));
        assertEquals("启用", text(mine, R.id.btn));
        RecyclerView list = owned.getView().findViewById(R.id.rv_list);
        // Kept so that a rebuilt list, with a new adapter, can be told apart by identity after
        // enabling.
        RecyclerView.Adapter<?> before = list.getAdapter();
        click(owned.getView().findViewById(R.id.btn));
        tapInDialog(mine, R.id.tv_confirm);
        waitFor("switched on", () -> "已启用".equals(toastText()));
        assertEquals("禁用", text(mine, R.id.btn));
        // A new adapter with one row shows the list reloaded with the single owned mount.
        waitFor("the list again", () -> list.getAdapter() != before && list.getChildCount() == 1);
        assertTrue(visibleTexts(row(owned, 0)).contains("使用中"));
        click(row(owned, 0));
        // Selecting the row again must still offer 禁用, so the enabled state comes from the
        // reloaded item.
        assertEquals("禁用", text(mine, R.id.btn));
    }

    /** A room of a new owner, collected by a new signed-in user; returns the room id. */
    private static String collectedRoom(String ownerPhone, String userPhone, String password) throws Exception {
        login(server, ownerPhone);
        // An empty password makes an open room; any other value locks it.
        String roomId = model().createRoom("晚安电台", "1", "", password, "1").blockingFirst().getData().getInfo().getRoomId();
        login(server, userPhone);
        // Collected by the user signed in last, so that user's favourites list holds this room.
        model().collectRoom(roomId).blockingFirst();
        return roomId;
    }

    private static CollectionRoomActivity favourites() throws InterruptedException {
        CollectionRoomActivity favourites = open(CollectionRoomActivity.class);
        RecyclerView rooms = favourites.findViewById(R.id.rv_collection_room);
        waitFor("the room", () -> visibleTexts(rooms).contains("晚安电台"));
        // Each test collects a single room for a new user, so the first row is that room.
        click(rooms.getChildAt(0));
        return favourites;
    }

    @Test
    public void aFavouriteRoomTappedIsEntered() throws Exception {
        String roomId = collectedRoom("13800000307", "13800000308", "");
        favourites();
        assertEquals(roomId, nextStarted(LiveRoomActivity.class).getStringExtra("ROOM_ID"));
    }

    @Test
    public void aLockedFavouriteAsksForThePasswordAndEntersWithIt() throws Exception {
        String roomId = collectedRoom("13800000309", "13800000310", "2468");
        CollectionRoomActivity favourites = favourites();
        waitFor("the password dialog", () -> dialogTexts(favourites).contains("输入房间密码"));
        ((EditText) Screens.dialog(favourites).findViewById(R.id.et_pwd)).setText("1357");
        tapInDialog(favourites, R.id.tv_confirm);
        // A wrong password gives no change to wait for, so a fixed half-second pause leaves time
        // for any reply before checking.
        Thread.sleep(500);
        assertTrue(dialogTexts(favourites).contains("输入房间密码"));
        // The dialog is still open and no screen was started, so 1357 was refused.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ((EditText) Screens.dialog(favourites).findViewById(R.id.et_pwd)).setText("2468");
        tapInDialog(favourites, R.id.tv_confirm);
        Intent room = nextStarted(LiveRoomActivity.class);
        assertEquals(roomId, room.getStringExtra("ROOM_ID"));
        // The password typed is passed on to the live room along with the id.
        assertEquals("2468", room.getStringExtra("PASSWORD"));
    }
}
