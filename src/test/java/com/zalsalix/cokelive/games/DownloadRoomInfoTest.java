/*
 * Drives the room-data download screen, reached from a room's info page or opened directly through
 * ActivityHelper. A start date is picked in the platform date picker dialog. The confirm button
 * then asks the server for an export, and the app copies the link to the system clipboard. The
 * test opens that link itself and reads the first CSV line. Without a start date, the screen
 * answers with a toast.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.roomInfo;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.DownloadRoomInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.util.Scanner;

/** Job: download a room's data from the room's info page: pick the dates, the export link lands on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRoomInfoTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static DownloadRoomInfoActivity open(String roomId) throws InterruptedException {
        ActivityHelper.getInstance().openDownloadRoomInfo(RuntimeEnvironment.getApplication(), roomId);
        return follow(DownloadRoomInfoActivity.class);
    }

    private static ClipboardManager clipboard() {
        // The application's clipboard, which the screen writes and the test reads.
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void thePickedDatesGiveALinkToTheRoomsDataOnTheClipboard() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000001");
        click(roomInfo(enterRoom(roomId).get()).findViewById(R.id.rl_download));
        DownloadRoomInfoActivity screen = follow(DownloadRoomInfoActivity.class);

        click(screen.findViewById(R.id.tv_start_time));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker dialog's content view is the DatePicker itself, reached through the
        // Robolectric shadow.
        DatePicker date = (DatePicker) shadowOf(picker).getView();
        // DatePicker months count from zero, so month 0 shows as "01" in the field below.
        date.updateDate(2026, 0, 5);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // The field shows the picked date as year-month-day, zero-padded.
        waitFor("the start date", () -> "2026-01-05".equals(((TextView) screen.findViewById(R.id.tv_start_time)).getText().toString()));

        click(screen.findViewById(R.id.btn_confirm));
        // The link arrives only after a server round trip, so the clipboard is polled until it
        // holds text.
        waitFor("the link", () -> clipboard().getText() != null && clipboard().getText().length() > 0);
        String link = clipboard().getText().toString();
        try (Scanner csv = new Scanner(new URL(link).openStream(), "UTF-8")) {
            // The link serves a CSV whose header begins with the time and sender columns.
            assertTrue(csv.nextLine().startsWith("time,sender"));
        }
        assertEquals("下载链接已复制到剪切板，请在浏览器打开", toastText());
    }

    @Test
    public void withoutAStartDateNothingIsAsked() throws Exception {
        DownloadRoomInfoActivity screen = open(GameSupport.signInWithRoom(server, "13810000002"));
        click(screen.findViewById(R.id.btn_confirm));
        // The prompt toast reuses the start field's hint, so the test compares against the hint
        // rather than a fixed string.
        assertEquals(((TextView) screen.findViewById(R.id.tv_start_time)).getHint().toString(), toastText());
    }
}
