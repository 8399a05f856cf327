/*
 * Helpers for the app's Robolectric tests, which drive the app against a StandInServer as a person
 * would. Setup on the server (other users, rooms, top-ups) goes either through the app's own
 * DataModel or through raw form posts built by call, while the app's session lives in SPHelper.
 * Server answers arrive on other threads, so waitFor runs the main looper in a loop until a
 * condition holds; click, frame and toastText also run the looper. Screens the app starts are
 * taken off the application's started-activity list and built with Robolectric, and the static
 * openRoom keeps one LiveRoomActivity alive at a time. Album serves the files added by albumWith
 * as the device's media.
 */
package com.zalsalix.cokelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.MainActivity;
import com.zalsalix.cokelive.view.activity.account.LoginActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity;

import butterknife.internal.DebouncingOnClickListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import okio.Okio;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: users and calls on the stand-in server, waiting on the main looper, a person's
 * taps, the screens and fragments the app shows, the screen's texts, a picture of it, the room screen.
 */
public final class AppTestSupport {

    /**
     * Only static helpers, so it has no instances.
     */
    private AppTestSupport() {
    }

    /** The app's own way to the server (its DataModel), with the app's session. */
    public static DataModel model() {
        return new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest()));
    }

    /** Another user, logged in with an SMS code on the server only (the app keeps its session). */
    public static LoginBean otherUser(StandInServer server, String phone) {
        // blockingFirst waits on this thread for the server's answer; the code is requested first
        // so that lastSmsCode has one to return.
        model().getLoginCode(phone).blockingFirst();
        // Nothing is stored in SPHelper here, so the app's own session is left as it was.
        return model().userLogin(phone, server.lastSmsCode("login", phone)).blockingFirst().getData().getInfo();
    }

    /**
     * Signs in with an SMS code as the login screen does: the screen fetches the config, and its
     * showLogin stores the session. Returns the login answer.
     */
    public static LoginBean signIn(StandInServer server, String phone) throws InterruptedException {
        // setup runs the screen through create, start and resume, which starts its config request.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The config is taken as loaded once SPHelper holds the same chat server address the
        // server gives out.
        waitFor("the config", () -> server.getChatUrl().equals(SPHelper.getChatServer()));
        LoginBean bean = otherUser(server, phone);
        login.showLogin(bean);
        return bean;
    }

    /** One call to the server as the user; fields go as name, value pairs. Returns the answer's JSON. */
    public static String call(StandInServer server, LoginBean user, String service, String... fields) {
        // The user's numeric id goes as text, together with the user's token.
        return call(server, String.valueOf(user.getId()), user.getToken(), service, fields);
    }

    /** One call to the server with the app's session (the signed-in user's). */
    public static String callAsSignedIn(StandInServer server, String service, String... fields) {
        return call(server, SPHelper.getUid(), SPHelper.getToken(), service, fields);
    }

    private static String call(StandInServer server, String uid, String token, String service, String... fields) {
        try {
            // Service, uid and token lead the body as they are; after them the fields must come in
            // name, value pairs, and only the values are URL-encoded.
            StringBuilder body = new StringBuilder("service=" + service + "&uid=" + uid + "&token=" + token);
            for (int i = 0; i < fields.length; i += 2) {
                body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            // setDoOutput(true) makes HttpURLConnection send a POST carrying the body written
            // below.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getApiUrl()).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an error status, and that IOException is rethrown unchecked
            // so that callers need not declare it.
            try (InputStream in = connection.getInputStream()) {
                return Okio.buffer(Okio.source(in)).readUtf8();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A room of the owner's with the password ("" for none), in the room class; returns its id. */
    public static String createRoom(StandInServer server, LoginBean owner, String title, String password, String classId) {
        // Type "0" with an empty cover picture; the password and class id go along as given.
        String answer = call(server, owner, "Live.createRoom", "title", title, "type", "0", "spic", "",
                "password", password, "cate_id", classId);
        // The id is read from data.info[0].id of the JSON answer; an answer without that path
        // throws.
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("info")
                .get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The user pays a recharge of the yuan (10 diamonds a yuan), marked paid on the stand-in server. */
    public static void topUp(StandInServer server, LoginBean user, String yuan) {
        topUp(server, String.valueOf(user.getId()), user.getToken(), yuan);
    }

    /** The signed-in user pays a recharge of the yuan. */
    public static void topUp(StandInServer server, String yuan) {
        topUp(server, SPHelper.getUid(), SPHelper.getToken(), yuan);
    }

    private static void topUp(StandInServer server, String uid, String token, String yuan) {
        // Creates a recharge order with the yuan as its fee, and the next line marks this user's
        // latest order paid; the uid must be numeric for parseInt.
        call(server, uid, token, "Charge.getWxOrder", "fee", yuan, "body", "钻石");
        server.markOrderPaid(server.lastOrderId(Integer.parseInt(uid)));
    }

    /** Chat messages from the user to the other, through the IM service (whoever was signed in there is signed out). */
    public static void chat(String from, String to, String... texts) throws Exception {
        EMClient im = EMClient.getInstance();
        // EMClient is a single shared instance, so whoever is signed in there is signed out before
        // signing in as the sender.
        im.logout(true, null);
        try {
            // Every user's IM password is "colalive" followed by the user name; createAccount
            // throws for an existing account, which is ignored.
            im.createAccount(from, "colalive" + from);
        } catch (Exception alreadyThere) {
            // the account stays from before
        }
        im.login(from, "colalive" + from, null);
        for (String text : texts) {
            im.chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to));
        }
        // Signed out again so that later code does not find the sender signed in.
        im.logout(true, null);
    }

    /** The signed-in user's diamonds on the server. */
    public static long diamonds() {
        // The wallet gives the diamonds as text, parsed here to a number.
        return Long.parseLong(model().getWalletInfo().blockingFirst().getData().getInfo().getDiamond());
    }

    /**
     * A person's tap: a moment after the last one (the app drops a second tap on the same view
     * within a second), then the click.
     */
    public static void click(View view) {
        // The clock starts anew with each test while the app's last tap time stays: wait past both.
        long wait = Math.max(1100, lastTapAt + 1100 - SystemClock.elapsedRealtime());
        // idleFor moves the looper's clock on and runs the posts that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        lastTapAt = SystemClock.elapsedRealtime();
        // ButterKnife drops taps until a post on the main looper takes them again; a post left over
        // from an earlier test went with that test's looper, so the flag is set as the post sets it.
        try {
            // The flag is a static field, set by reflection; a missing field fails the test
            // through an AssertionError that carries the cause.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick returns false when the view has no click listener, so tapping such a view
        // fails the test.
        assertTrue("clickable", view.performClick());
        // Runs what the click posted, such as screen starts or requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Static, so it carries over from test to test within the same run.
     */
    private static long lastTapAt;

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // A real-time limit of 15 seconds; when it passes, the assertion below fails and names
        // what was awaited.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // idle does not let real time pass, so the sleep gives the server's threads time to
            // answer.
            Thread.sleep(20);
        }
    }

    /** Lets the clock run on by a frame, so that posted layouts (and the pages they create) happen. */
    public static boolean frame() {
        // 17 ms is about one frame at 60 frames a second; returning true lets frame() lead an &&
        // condition, as waitForFragment does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        return true;
    }

    /** The text of the app's latest toast (ToastUtil shows its own view), after the posts that show it; null when none. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Null both when there is no toast and when the toast has no custom view; the custom view
        // must hold R.id.tv_message.
        return toast == null || toast.getView() == null ? null
                : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** The next screen of the type the app starts, waited for; screens started before it are passed over. */
    public static Intent nextStarted(Class<? extends Activity> type) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // getNextStartedActivity takes each intent off the list, so screens of other types
            // started earlier are dropped on the way; once one matches, started[0] stays set.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Builds the next screen of the type the app starts (see nextStarted), with the intent the app gave it. */
    public static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        // Built with the app's own intent, so the screen sees the extras the app gave it.
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    /** The class of the next screen the app started (taken off the list), or null. */
    public static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is taken off the list, so a second call returns the screen started after it.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the main tabs as the login does (null: a saved login), the screens started before passed over. */
    public static MainActivity openMain(LoginBean login) throws InterruptedException {
        // Cleared first so that an earlier start of MainActivity cannot be taken for this one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityHelper.getInstance().openMain(RuntimeEnvironment.getApplication(), login);
        return follow(MainActivity.class);
    }

    /** The fragment (a page, a dialog) of the type the manager holds now, its fragments' own included, or null. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // The search is depth first and the first match wins; the child managers of fragments
            // that are not added are left alone.
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** The fragment of the type under the manager, waited for. */
    public static <T extends Fragment> T waitForFragment(FragmentManager manager, Class<T> type) throws InterruptedException {
        // Each round lets a frame pass, so posted fragment transactions get to run before the
        // check.
        waitFor(type.getSimpleName(), () -> frame() && fragment(manager, type) != null);
        return fragment(manager, type);
    }

    /** The row of the list showing the text, or null; the list is laid out first, a frame on. */
    public static View row(RecyclerView list, String text) {
        frame();
        // A fixed 720 by 4000 size lays out many rows at once, whatever size the screen gave the
        // list.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The text must equal, after trimming, one whole visible text in the row.
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view of the type under the root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked before its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with the id that is no row of a list (rows may reuse the screen's ids), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T outsideLists(View root, int id) {
        if (root.getId() == id) {
            return (T) root;
        }
        // The search does not enter RecyclerViews, so a row's view with the same id is never
        // returned.
        for (int i = 0; root instanceof ViewGroup && !(root instanceof RecyclerView) && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = outsideLists(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the label with the id under the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(window(activity), id);
    }

    /** The index-th title of the tab strip (R.id.indicator) under the view. */
    public static View tab(View root, int index) {
        MagicIndicator indicator = root.findViewById(R.id.indicator);
        // The CommonNavigator is the indicator's first child, and its title container holds one
        // view per tab in order.
        return ((CommonNavigator) indicator.getChildAt(0)).getTitleContainer().getChildAt(index);
    }

    /** The texts of the visible TextViews (and buttons, edit fields) under the view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone is skipped with everything under it; only visibility
        // flags count, not whether the view is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                // An empty field falls back to its hint, so blank edit fields still show what they
                // ask for.
                text = ((TextView) view).getHint();
            }
            // Texts that are only whitespace are dropped, and the others are kept trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Lays the window out at a phone's size and draws it into a PNG file. */
    public static void render(View root, File png) throws IOException {
        // 720 by 1280 pixels, measured exactly, whatever size the window had.
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent folders are created as needed; mkdirs returns false when they already exist,
        // and that result is not checked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static View window(Activity activity) {
        // The decor view is the root of the whole window, including the system bars' space.
        return activity.getWindow().getDecorView();
    }

    public static View window(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** Taps the live room's top "more" button; returns its menu's list, drawn. */
    public static RecyclerView roomMenu(Activity room) throws InterruptedException {
        click(room.findViewById(R.id.iv_more));
        // The menu is the first child of the content of the latest dialog shown.
        RecyclerView menu = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Waits until the list has rows, since they come after a layout.
        waitFor("the room's menu", () -> menu.getChildCount() > 0);
        return menu;
    }

    /** The owner opens the room's info page from the room's menu (its first entry); returns it with the room's data loaded. */
    public static LiveRoomInfoActivity roomInfo(Activity room) throws InterruptedException {
        RecyclerView menu = roomMenu(room);
        // The first row's first text must be the expected label, or the test stops before tapping
        // a different entry.
        assertEquals("房间信息", visibleTexts(menu.getChildAt(0)).get(0));
        click(menu.getChildAt(0));
        LiveRoomInfoActivity info = follow(LiveRoomInfoActivity.class);
        // The room's data counts as loaded once the room name field has text.
        waitFor("the room's data", () -> ((TextView) info.findViewById(R.id.et_room_name)).length() > 0);
        return info;
    }

    /**
     * Enters the room as the app's lists do (ActivityHelper.enterRoomById), the microphone allowed, and waits for
     * its name. One room screen at a time, as on a phone: the one entered before is left first.
     */
    public static ActivityController<LiveRoomActivity> enterRoom(String roomId) throws InterruptedException {
        // The microphone permission is granted up front, so the room screen has no permission
        // request to wait on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityHelper.getInstance().enterRoomById(RuntimeEnvironment.getApplication(), roomId, null);
        // roomScreen leaves any room screen still open before building this one.
        ActivityController<LiveRoomActivity> room = roomScreen(nextStarted(LiveRoomActivity.class));
        TextView name = room.get().findViewById(R.id.tv_room_name);
        // Waits until LiveRoomActivity.currentRoomId names this room and its name is shown.
        waitFor("the room", () -> roomId.equals(LiveRoomActivity.currentRoomId) && name.length() > 0);
        return room;
    }

    /** Builds the room screen the app started, after leaving the one before; leaveRoom() leaves it. */
    public static ActivityController<LiveRoomActivity> roomScreen(Intent intent) {
        leaveRoom();
        // setup runs the screen through create, start and resume, and the controller stays in
        // openRoom for leaveRoom.
        openRoom = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        return openRoom;
    }

    /** Closes the room screen: the room, its channel and the app's one open room go with it. */
    public static void leaveRoom() {
        if (openRoom != null) {
            // Pause, stop and destroy run in the order the system uses when a screen closes.
            openRoom.pause().stop().destroy();
            openRoom = null;
        }
    }

    /**
     * Static, so a room screen left open by one test is closed by the next one's roomScreen.
     */
    private static ActivityController<LiveRoomActivity> openRoom;

    /**
     * Puts pictures (a solid colour each) in the device's media store, newest last, as a person's
     * album holds them; the app's pickers read them from there. Returns the files.
     */
    public static List<File> albumWith(int... colours) throws IOException {
        List<File> files = new ArrayList<>();
        for (int colour : colours) {
            // Files are named by how many the album already holds: with two before, the next is
            // album_2.png.
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album_" + Album.FILES.size() + ".png");
            // A 64 by 48 picture filled with the one colour.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            albumWith(file);
            files.add(file);
        }
        return files;
    }

    /** Puts a file (a picture, or a video if it ends in .mp4) in the media store, the newest. */
    public static void albumWith(File media) {
        Album.FILES.add(media);
        // Registers an Album under the MediaStore authority, so the app's queries for media reach
        // it.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    /** The media store's pictures and videos: rows of id, date added and file, newest first. */
    public static final class Album extends ContentProvider {
        /**
         * Position in the list plus 1 is each file's id; the list is static and nothing here
         * clears it.
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATA});
            // A URI with a "video" segment asks for the .mp4 files only; any other URI asks for
            // the rest.
            boolean videos = uri.getPathSegments().contains("video");
            // A numeric last segment asks for the single file with that id.
            String one = uri.getLastPathSegment();
            // Counting down gives newest first, and the id doubles as the date added: with 3 files
            // and a last segment of 2, only row 2 comes back.
            for (int id = FILES.size(); id >= 1; id--) {
                if (FILES.get(id - 1).getName().endsWith(".mp4") == videos
                        && (!one.matches("\\d+") || one.equals(String.valueOf(id)))) {
                    cursor.addRow(new Object[]{id, id, FILES.get(id - 1).getAbsolutePath()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png, videos included.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The album is read-only: inserts, deletes and updates change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
