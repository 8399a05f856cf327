package com.zalsalix.cokelive.room;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;
import com.zalsalix.cokelive.standin.StandInServer;

import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** What the room tests share: a second user beside the signed-in one, and calls made as that user. */
final class RoomCalls {

    private RoomCalls() {
    }

    /**
     * A tap on a view bound by ButterKnife: its listener drops taps until a post on the main looper
     * enables them again, and a post left over from an earlier test is dropped with that test's
     * looper, so the flag is set as that post would have set it.
     */
    static void tap(View view) throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        click(view);
    }

    /** The text of the app's latest toast (ToastUtil shows its own view), after the posts that show it. */
    static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** The activity's fragment (a dialog, a panel) of the type, or null. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The first view of the type under the root (depth first), or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the id that is no row of a list (rows may reuse the screen's ids), or null. */
    static View outsideLists(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs a user in without storing the session in the app (the app keeps the signed-in user). */
    static LoginBean otherUser(StandInServer server, String phone) {
        DataModel model = new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest()));
        model.getLoginCode(phone).blockingFirst();
        return model.userLogin(phone, server.lastSmsCode("login", phone)).blockingFirst().getData().getInfo();
    }

    /** One call to the server as the given user; fields go as name, value pairs. Returns the answer's JSON. */
    static String call(StandInServer server, LoginBean user, String service, String... fields) throws Exception {
        return call(server, String.valueOf(user.getId()), user.getToken(), service, fields);
    }

    static String call(StandInServer server, String uid, String token, String service, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("service=").append(service).append("&uid=").append(uid).append("&token=").append(token);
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
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString("UTF-8");
        }
    }
}
