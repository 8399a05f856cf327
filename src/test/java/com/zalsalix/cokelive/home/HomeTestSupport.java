package com.zalsalix.cokelive.home;

import static com.zalsalix.cokelive.AppTestSupport.waitFor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/** What the home and messages tests share: other users acting on the server, finding nested fragments. */
final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /** Another user, signed in on the server only (the app's session stays as it is): {uid, token}. */
    static String[] otherUser(StandInServer server, String phone) {
        DataModel model = new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest()));
        model.getLoginCode(phone).blockingFirst();
        LoginBean bean = model.userLogin(phone, server.lastSmsCode("login", phone)).blockingFirst().getData().getInfo();
        return new String[] {String.valueOf(bean.getId()), bean.getToken()};
    }

    /** One call to the server as the user; returns the answer's data object. */
    static JsonObject call(StandInServer server, String[] user, String service, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("service=" + service + "&uid=" + user[0] + "&token=" + user[1]);
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getApiUrl()).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            java.util.Scanner scanner = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A");
            String text = scanner.hasNext() ? scanner.next() : "";
            return JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** A room of the user's, with the password ("" for none); returns its id. */
    static String createRoom(StandInServer server, String[] owner, String title, String password) throws Exception {
        return createRoom(server, owner, title, password, "1");
    }

    /** A room of the user's in the room class. */
    static String createRoom(StandInServer server, String[] owner, String title, String password, String classId)
            throws Exception {
        JsonObject data = call(server, owner, "Live.createRoom", "title", title, "type", "0", "spic", "",
                "password", password, "cate_id", classId);
        return data.getAsJsonArray("info").get(0).getAsJsonObject().get("id").getAsString();
    }

    static MainActivity openMain(LoginBean login) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("LOGIN_DATA", login);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The next screen of the type started (screens started before it are passed over). */
    static Intent nextStarted(Class<?> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** The text of the app's last toast (its own view with the message). */
    static String toastText() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((android.widget.TextView) toast.getView().findViewById(com.zalsalix.cokelive.R.id.tv_message)).getText().toString();
    }

    /** The session of a user signed in through the app: {uid, token}. */
    static String[] session(LoginBean login) {
        return new String[] {String.valueOf(login.getId()), login.getToken()};
    }

    /** The first fragment of the type under the manager, searching child managers too (waits for it). */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> frame() && (found[0] = search(manager, type)) != null);
        return type.cast(found[0]);
    }

    /**
     * The row showing the text (or its child with the id, 0 for the row), for click(): the list is
     * laid out again right at the tap, since the screen's own layout may have moved its rows meanwhile.
     */
    static View rowToTap(RecyclerView list, String text, int childId) throws InterruptedException {
        waitFor(text + " in the list", () -> row(list, text) != null);
        return new View(list.getContext()) {
            @Override
            public boolean performClick() {
                View row = row(list, text);
                return row != null && (childId == 0 ? row : row.findViewById(childId)).performClick();
            }
        };
    }

    static View rowToTap(RecyclerView list, String text) throws InterruptedException {
        return rowToTap(list, text, 0);
    }

    /** Lets the clock run on by a frame, so that posted layouts (and the pages they create) happen. */
    static boolean frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
        return true;
    }

    private static Fragment search(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            if (fragment.isAdded()) {
                Fragment child = search(fragment.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The item view of the list showing the text (the list is laid out first). */
    static View row(RecyclerView list, String text) {
        frame();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (com.zalsalix.cokelive.AppTestSupport.visibleTexts(child).contains(text)) {
                return child;
            }
        }
        return null;
    }

    /** The index-th tab title of the first indicator under the view. */
    static View tab(View root, int index) {
        List<View> titles = new ArrayList<>();
        titleViews(root.findViewById(com.zalsalix.cokelive.R.id.indicator), titles);
        return titles.get(index);
    }

    private static void titleViews(View root, List<View> found) {
        if (root instanceof ClipPagerTitleView) {
            found.add(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                titleViews(((ViewGroup) root).getChildAt(i), found);
            }
        }
    }
}
