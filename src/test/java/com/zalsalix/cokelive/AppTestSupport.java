package com.zalsalix.cokelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.https.NetworkHelperImpl;
import com.zalsalix.cokelive.net.RetrofitFactory;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.account.LoginActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: waiting on the main looper, the screen's texts, a picture of it. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Signs in with an SMS code as the login screen does: the screen fetches the config, and its
     * showLogin stores the session. Returns the login answer.
     */
    public static LoginBean signIn(StandInServer server, String phone) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the config", () -> server.getChatUrl().equals(SPHelper.getChatServer()));
        DataModel model = new DataModel(new NetworkHelperImpl(RetrofitFactory.createRequest()));
        model.getLoginCode(phone).blockingFirst();
        LoginBean bean = model.userLogin(phone, server.lastSmsCode("login", phone)).blockingFirst().getData().getInfo();
        login.showLogin(bean);
        return bean;
    }

    /**
     * A person's tap: a moment after the last one (the app drops a second tap on the same view
     * within a second), then the click.
     */
    public static void click(View view) {
        // The clock starts anew with each test while the app's last tap time stays: wait past both.
        long wait = Math.max(1100, lastTapAt + 1100 - SystemClock.elapsedRealtime());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        lastTapAt = SystemClock.elapsedRealtime();
        assertTrue("clickable", view.performClick());
        // ButterKnife takes taps again only once the main looper has run what the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long lastTapAt;

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The texts of the visible TextViews (and buttons, edit fields) under the view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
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
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static View window(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the live room's top "more" button; returns its menu's list, drawn. */
    public static RecyclerView roomMenu(Activity room) throws InterruptedException {
        click(room.findViewById(R.id.iv_more));
        RecyclerView menu = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        waitFor("the room's menu", () -> menu.getChildCount() > 0);
        return menu;
    }

    /** The owner opens the room's info page from the room's menu (its first entry); returns it with the room's data loaded. */
    public static LiveRoomInfoActivity roomInfo(Activity room) throws InterruptedException {
        RecyclerView menu = roomMenu(room);
        assertEquals("房间信息", visibleTexts(menu.getChildAt(0)).get(0));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(menu.getChildAt(0));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveRoomInfoActivity info = Robolectric.buildActivity(LiveRoomInfoActivity.class, open).setup().get();
        waitFor("the room's data", () -> ((TextView) info.findViewById(R.id.et_room_name)).length() > 0);
        return info;
    }

    /**
     * Puts pictures (a solid colour each) in the device's media store, newest last, as a person's
     * album holds them; the app's pickers read them from there. Returns the files.
     */
    public static List<File> albumWith(int... colours) throws IOException {
        List<File> files = new ArrayList<>();
        for (int colour : colours) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album_" + Album.FILES.size() + ".png");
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
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    /** The media store's pictures and videos: rows of id, date added and file, newest first. */
    public static final class Album extends ContentProvider {
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATA});
            boolean videos = uri.getPathSegments().contains("video");
            String one = uri.getLastPathSegment();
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
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
