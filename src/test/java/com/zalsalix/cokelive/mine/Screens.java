package com.zalsalix.cokelive.mine;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;
import com.zalsalix.cokelive.standin.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the mine and wallet tests share: following a started screen, a label's text, the open dialog. */
final class Screens {

    private Screens() {
    }

    /** Signs in (see AppTestSupport.signIn) and forgets the screens the login started. */
    static int login(StandInServer server, String phone) throws InterruptedException {
        int uid = signIn(server, phone).getId();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return uid;
    }

    /** Pays an order of the given yuan (10 diamonds a yuan) for the signed-in user. */
    static void topUp(StandInServer server, int uid, String yuan) {
        new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest())).getWxOrder(yuan, "1").blockingFirst();
        assertTrue(server.markOrderPaid(server.lastOrderId(uid)));
    }

    /** Runs what the last tap left queued: ButterKnife lets taps through again by a posted message. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ButterKnife's taps through again when an earlier test ended before its posted message ran. */
    static void freshTaps() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The text of the app's last toast (its own layout), or null. */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Builds the screen the app started last, with the intent the app gave it. */
    static <T extends Activity> T follow(Class<T> type) {
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a started screen", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog fragment shown last, or null. */
    static Dialog dialog(FragmentActivity activity) {
        settle();
        Dialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = ((DialogFragment) fragment).getDialog();
            }
        }
        return shown;
    }

    /** The texts of the dialog shown last (empty when none). */
    static List<String> dialogTexts(FragmentActivity activity) {
        Dialog dialog = dialog(activity);
        return dialog == null ? new ArrayList<>() : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Taps a view of the dialog shown last. */
    static void tapInDialog(FragmentActivity activity, int id) {
        click(dialog(activity).findViewById(id));
    }
}
