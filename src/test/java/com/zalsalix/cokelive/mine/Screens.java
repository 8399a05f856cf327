/*
 * Helpers for the mine and wallet tests. login signs a user in against the StandInServer and drops
 * the screen starts that sign-in queued. dialog settles the main looper and then scans the
 * activity's fragments for a showing dialog. dialogTexts and tapInDialog both go through dialog,
 * so they act on the same dialog.
 */
package com.zalsalix.cokelive.mine;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsalix.cokelive.standin.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the mine and wallet tests share: a signed-in user whose login screens are passed over, the open dialog. */
final class Screens {

    private Screens() {
    }

    /** Signs in (see AppTestSupport.signIn) and forgets the screens the login started. */
    static int login(StandInServer server, String phone) throws InterruptedException {
        int uid = signIn(server, phone).getId();
        // Without this, a test's follow or nextScreen could return a screen the sign-in started
        // rather than one its own tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return uid;
    }

    /** The dialog fragment shown last, or null. */
    static Dialog dialog(FragmentActivity activity) {
        // DialogFragment.show commits its transaction later, so this runs pending main-looper work
        // first to get a just-shown dialog into the fragment list.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                // Each match overwrites the previous one, so when several dialogs are showing, the
                // one listed last wins.
                shown = ((DialogFragment) fragment).getDialog();
            }
        }
        return shown;
    }

    /** The texts of the dialog shown last (empty when none). */
    static List<String> dialogTexts(FragmentActivity activity) {
        Dialog dialog = dialog(activity);
        // An empty list instead of null lets callers call contains on the result directly.
        return dialog == null ? new ArrayList<>() : visibleTexts(window(dialog));
    }

    /** Taps a view of the dialog shown last. */
    static void tapInDialog(FragmentActivity activity, int id) {
        // A dialog must be showing: with none, dialog returns null and this call throws
        // NullPointerException.
        click(dialog(activity).findViewById(id));
    }
}
