package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hyphenate.chat.EMClient;
import com.zalsalix.cokelive.AppTestSupport;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.square.PublishRequestBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;
import com.zalsalix.cokelive.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** What the social tests share: users with a profile, following the screens the app starts. */
final class SocialSupport {

    private SocialSupport() {
    }

    static DataModel model() {
        return new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest()));
    }

    /** Logs the last user out as the app does, signs in (or up) by SMS and sets the nickname; returns the uid. */
    static String signInAs(StandInServer server, String phone, String nickname) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        if (EMClient.getInstance().isLoggedInBefore()) {
            ActivityHelper.getInstance().logout(app);
        }
        AppTestSupport.signIn(server, phone);
        model().setUserInfo("广东", nickname, "", "1", "").blockingFirst();
        SPHelper.setNickname(nickname);
        String uid = SPHelper.getUid();
        waitFor("the IM login", () -> uid.equals(EMClient.getInstance().getCurrentUser()));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens of the sign-in are not followed
        }
        return uid;
    }

    /** Publishes a text post as the signed-in user; returns its id. */
    static String post(String text) {
        model().addSquare(new PublishRequestBean("text", "", text, "", 0, 0, "0", "")).blockingFirst();
        return model().getSquareByUser(SPHelper.getUid(), 1).blockingFirst().getData().getInfoArray()[0].getId();
    }

    /** Builds the activity the app started last, checking its class. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the view shows a text ending in the given one (lists lay out their rows on the next frames). */
    static void waitShown(View view, String text) throws InterruptedException {
        waitFor("\"" + text + "\" shown", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (String shown : AppTestSupport.visibleTexts(view)) {
                if (shown.endsWith(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Waits for the app to start an activity of the type, and builds it. */
    static <T extends Activity> T started(Class<T> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        waitFor(type.getSimpleName(), () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
