/*
 * Drives the real-name verification screen end to end against a StandInServer started once for the
 * class. open signs a user in, asks ActivityHelper to open the screen, and builds the activity
 * from the intent that was started. submit fills the name and ID fields and taps confirm. comeBack
 * replays the lifecycle of leaving for another app and returning, and the tests check the screen's
 * state after it. Each test signs in with its own phone number, so the accounts on the shared
 * server do not collide.
 */
package com.zalsalix.cokelive.account;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.openMain;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.account.AuthenticationActivity;
import com.zalsalix.cokelive.view.activity.live.CreateLiveRoomActivity;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job: real-name verification, asked for by the home tab before a room of one's own. The name and ID
 * number go to the server, the verification goes on in the payment app (not on this machine: the
 * screen offers its site), and back on the screen the verified state closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    /**
     * Shared by both tests. Each test uses a distinct phone number on it.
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

    private static ActivityController<AuthenticationActivity> open(String phone) throws InterruptedException {
        signIn(server, phone);
        // The screen is opened the way the app opens it, with the application context. nextStarted
        // then picks up that intent, so the activity under test gets the extras the app passed.
        ActivityHelper.getInstance().openAuthentication(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(AuthenticationActivity.class, nextStarted(AuthenticationActivity.class)).setup();
    }

    /**
     * Writes straight into the EditTexts and taps confirm through click, so any checks in the
     * confirm handler see the text exactly as given.
     */
    private static void submit(AuthenticationActivity screen, String name, String idNumber) {
        ((EditText) screen.findViewById(R.id.et_realname)).setText(name);
        ((EditText) screen.findViewById(R.id.et_id_card_no)).setText(idNumber);
        click(screen.findViewById(R.id.btn_confirm));
    }

    /** The user leaves for the payment app and comes back. */
    private static void comeBack(ActivityController<AuthenticationActivity> controller) {
        // This order is what Android calls when a stopped activity returns to the foreground.
        // Leaving out restart or start would skip those callbacks.
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void theHomeTabAsksForItAndTheVerifiedUserGoesOnToCreateARoom() throws Exception {
        // The phone number is new to the server, so this user starts out unverified.
        MainActivity main = openMain(signIn(server, "13500000009"));
        View myRoom = main.findViewById(R.id.iv_my_room);
        click(myRoom);
        // Tapping the user's own room brings up a TipsDialog because the user is not yet verified.
        // Its confirm leads to the verification screen.
        waitFor("the request", () -> fragment(main, TipsDialog.class) != null);
        click(fragment(main, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));

        ActivityController<AuthenticationActivity> controller =
                Robolectric.buildActivity(AuthenticationActivity.class, nextStarted(AuthenticationActivity.class)).setup();
        AuthenticationActivity screen = controller.get();
        submit(screen, "李雷", "11010119900307451X");
        // On this screen the TipsDialog is the offer of the payment app's site. Its appearance
        // means the server accepted the name and ID number.
        waitFor("the payment app offer", () -> fragment(screen, TipsDialog.class) != null);
        comeBack(controller);
        // After the return, the screen finishes by itself once it sees the verified state.
        waitFor("the verified state", screen::isFinishing);

        // The same button, tapped again, now goes to room creation. This shows the verified state
        // was kept for this user.
        click(myRoom);
        nextStarted(CreateLiveRoomActivity.class);
    }

    @Test
    public void aNameTooLongIsRefusedAndAnUnverifiedUserComingBackStays() throws Exception {
        ActivityController<AuthenticationActivity> controller = open("13500000019");
        AuthenticationActivity screen = controller.get();
        // The name has eleven characters. The form refuses it with a toast, and the payment-app
        // offer never appears.
        submit(screen, "一二三四五六七八九十一", "11010119900307451X");
        assertEquals("姓名不能大于10位", toastText());
        assertNull(fragment(screen, TipsDialog.class));

        comeBack(controller);
        // The sleep gives any request started by the return time to answer. Idling the main looper
        // then runs its callbacks, so the assertions see the settled state rather than passing too
        // early.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // The confirm button stays enabled, so the user can correct the name and submit again.
        assertTrue(screen.findViewById(R.id.btn_confirm).isEnabled());
    }
}
