/*
 * Shared steps for the social tests, all run against a StandInServer. signInAs switches the
 * signed-in user through the app's own logout, SMS sign-in and profile call. post publishes
 * through the model. openFeed drives the login screen into MainActivity and opens the square tab.
 * Tests call these in order: sign in as a user, post as that user, then open the feed, because
 * post and the model calls act on whoever SPHelper holds as signed in. waitShown keeps idling the
 * main looper, so it also sees rows that are laid out on later frames.
 */
package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.square.PublishRequestBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.fragment.square.SquareRecmFragment2;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the social tests share: users with a profile, their posts, the square tab's feed. */
final class SocialSupport {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private SocialSupport() {
    }

    /** Logs the last user out as the app does, signs in (or up) by SMS and sets the nickname; returns the uid. */
    static String signInAs(StandInServer server, String phone, String nickname) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The app's logout runs only when EMClient reports an earlier login, so the first sign-in
        // of a run goes straight to the SMS step.
        if (EMClient.getInstance().isLoggedInBefore()) {
            ActivityHelper.getInstance().logout(app);
        }
        signIn(server, phone);
        // The other profile values are the same for every test user; only the nickname varies.
        // blockingFirst waits for the server's answer, so the profile exists before any page or
        // post reads it.
        model().setUserInfo("广东", nickname, "", "1", "").blockingFirst();
        SPHelper.setNickname(nickname);
        // The uid is the one signIn left in SPHelper; final so the wait below can capture it.
        String uid = SPHelper.getUid();
        // The IM login finishes asynchronously, so the next steps wait until EMClient's current
        // user is this uid.
        waitFor("the IM login", () -> uid.equals(EMClient.getInstance().getCurrentUser()));
        // Later checks of the next started activity begin from an empty queue.
        shadowOf(app).clearNextStartedActivities(); // the screens of the sign-in are not followed
        return uid;
    }

    /** Publishes a text post as the signed-in user; returns its id. */
    static String post(String text) {
        // Type "text" with empty media fields; blockingFirst returns only after the server has
        // stored the post.
        model().addSquare(new PublishRequestBean("text", "", text, "", 0, 0, "0", "")).blockingFirst();
        // The id is read back as entry 0 of page 1 of the user's posts. That is the new post only
        // because the server lists a user's posts newest first, which the tests rely on elsewhere
        // (posts[0] is the later video).
        return model().getSquareByUser(SPHelper.getUid(), 1).blockingFirst().getData().getInfoArray()[0].getId();
    }

    /** Waits until the view shows a text ending in the given one (lists lay out their rows on the next frames). */
    static void waitShown(View view, String text) throws InterruptedException {
        waitFor("\"" + text + "\" shown", () -> {
            // Each poll idles the main looper for 50 ms of simulated time, so pending layout and
            // row binding run before the visible texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (String shown : visibleTexts(view)) {
                // Uses endsWith, not equals, so a view that shows something before the text still
                // matches.
                if (shown.endsWith(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Signs in by the login screen, as the app starts the main tabs after it, and opens the square tab's feed. */
    static RecyclerView openFeed(StandInServer server, String phone) throws InterruptedException {
        // signInAs cleared the started activities, so signing in again through the login screen is
        // what leaves a MainActivity for follow to take.
        signIn(server, phone);
        MainActivity main = follow(MainActivity.class);
        click(main.findViewById(R.id.tv_square));
        // The fragment and its view exist only after the tab click is handled, so feed is polled
        // until it is non-null and is then looked up again for the return value.
        waitFor("the square tab", () -> feed(main) != null);
        return feed(main);
    }

    /**
     * Returns null while the square fragment is not attached or its view is not created yet, which
     * lets it serve as a wait condition.
     */
    private static RecyclerView feed(MainActivity main) {
        SquareRecmFragment2 page = fragment(main, SquareRecmFragment2.class);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_list);
    }
}
