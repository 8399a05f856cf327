/*
 * Drives a live room's menus against one StandInServer shared by the class. Each test signs in its
 * own phone number, seeds the server through model() or the sign-in helpers, enters the room and
 * then taps its way through dialogs that it finds by fragment class. Each helper taps once and
 * then polls with waitFor until the next dialog, or its content, is there, because dialogs attach
 * only after the tap. Distinct phone numbers keep one test's invites, follows and collected songs
 * out of another test's checks, since the server keeps all of them for the whole class.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.enterRoom;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.otherUser;
import static com.zalsalix.cokelive.AppTestSupport.roomMenu;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.ShareActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.OfficialMusicActivity;
import com.zalsalix.cokelive.view.dialog.InviteFansDialog;
import com.zalsalix.cokelive.view.dialog.LiveMoreDialog;
import com.zalsalix.cokelive.view.dialog.MyMusicDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the room's menus: invite fans, share the room, the room's music list (songs added from the catalogue, a song removed). */
@RunWith(RobolectricTestRunner.class)
public class RoomMenuTest {

    /**
     * Started before the first test and stopped after the last, so users, rooms and songs made by
     * one test are still on it during the later ones.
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

    /** Taps the "more" menu's entry in the room. */
    private static void more(LiveRoomActivity room, String label) throws InterruptedException {
        // The LiveMoreDialog fragment exists only after this tap, so it is polled for before
        // getDialog() is read; reading it at once would dereference a null fragment.
        click(room.findViewById(R.id.iv_live_more));
        waitFor("the more menu", () -> fragment(room, LiveMoreDialog.class) != null);
        Dialog more = fragment(room, LiveMoreDialog.class).getDialog();
        // row() picks the menu row by its visible label, such as "邀请粉丝" for the invite entry or
        // "QQ" for sharing.
        click(row(more.findViewById(R.id.rv_menu), label));
    }

    private static Dialog inviteDialog(LiveRoomActivity room) throws InterruptedException {
        more(room, "邀请粉丝");
        waitFor("the invite dialog", () -> fragment(room, InviteFansDialog.class) != null);
        return fragment(room, InviteFansDialog.class).getDialog();
    }

    @Test
    public void invitingFansReachesTheOwnersFans() throws Exception {
        // The owner's account is made first only to learn its id; the viewer then signs in and
        // follows it, which makes the viewer the one fan the invite can reach.
        int owner = otherUser(server, "13810000081").getId();
        signIn(server, "13810000082");
        model().setAttention(String.valueOf(owner)).blockingFirst();
        // signInWithRoom signs in again as the owner, with the same phone, so the room is entered
        // as its owner.
        LiveRoomActivity room = enterRoom(GameSupport.signInWithRoom(server, "13810000081")).get();

        Dialog invite = inviteDialog(room);
        // A new owner starts the day with three invites, shown as "今日剩余3次".
        assertTrue(visibleTexts(window(invite)).contains("今日剩余3次"));
        click(invite.findViewById(R.id.btn_confirm));
        // The answer names the fans reached, which is exactly the one follower made above.
        waitFor("the answer", () -> "已邀请 1 位粉丝".equals(toastText()));
    }

    @Test
    public void withTheDaysInvitesUsedTheDialogSaysSoAndSendsNone() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000083");
        // Three invites through the model use up the day's allowance before the room opens, so the
        // dialog is built showing 0 left.
        for (int i = 0; i < 3; i++) {
            model().inviteFans(roomId).blockingFirst();
        }
        LiveRoomActivity room = enterRoom(roomId).get();

        Dialog invite = inviteDialog(room);
        assertTrue(visibleTexts(window(invite)).contains("今日剩余0次"));
        click(invite.findViewById(R.id.btn_confirm));
        // No waitFor here: the refusal toast must already be showing when the tap returns.
        assertEquals("邀请次数不足", toastText());
    }

    @Test
    public void sharingTheRoomReportsTheResultAndClosesThePanel() throws Exception {
        LiveRoomActivity room = enterRoom(GameSupport.signInWithRoom(server, "13810000084")).get();
        more(room, "QQ");
        // The "QQ" row starts ShareActivity, and follow() hands back that screen.
        ShareActivity share = follow(ShareActivity.class);

        click(share.findViewById(R.id.tv_wechat));
        // The toast is read only after the panel is finishing, so the result must be reported by
        // the time it closes; a result that starts with "失败" counts.
        waitFor("the share's result", () -> share.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));
    }

    /** Opens the room's music list from the room's menu and waits for the song. */
    private static Dialog myMusic(LiveRoomActivity room, String song) throws InterruptedException {
        // The room's own menu, not the more menu, holds the "音乐" row that opens MyMusicDialog.
        click(row(roomMenu(room), "音乐"));
        // The dialog can be attached before its list shows the song, so both the fragment and the
        // song's text are polled for.
        waitFor("my music", () -> fragment(room, MyMusicDialog.class) != null
                && visibleTexts(window(fragment(room, MyMusicDialog.class).getDialog())).contains(song));
        return fragment(room, MyMusicDialog.class).getDialog();
    }

    @Test
    public void songsAddedFromTheCatalogueShowInTheOpenMusicList() throws Exception {
        String roomId = GameSupport.signInWithRoom(server, "13810000085");
        // Catalogue song "1" is collected before the room opens; the open list is then expected to
        // show it as "晴天".
        model().collectMusic("1").blockingFirst();
        LiveRoomActivity room = enterRoom(roomId).get();
        // Kept so the final check reads the same open dialog, whose list must refresh without
        // being reopened.
        RecyclerView songs = myMusic(room, "晴天").findViewById(R.id.rv_music);

        click(fragment(room, MyMusicDialog.class).getDialog().findViewById(R.id.iv_add));
        // Robolectric only records the activity started by iv_add, so the catalogue is built from
        // that recorded intent and brought up with setup().
        ActivityController<OfficialMusicActivity> catalogue = Robolectric.buildActivity(OfficialMusicActivity.class,
                nextStarted(OfficialMusicActivity.class)).setup();
        RecyclerView list = catalogue.get().findViewById(R.id.rv_music);
        waitFor("the catalogue", () -> visibleTexts(list).contains("小幸运"));
        // The add icon on the second catalogue row collects that song, which the final check
        // expects to be "小幸运".
        click(list.getChildAt(1).findViewById(R.id.iv_close_or_download));
        // The icon leaves VISIBLE once the add has finished, which is what this polls for.
        waitFor("the song added", () -> list.getChildAt(1).findViewById(R.id.iv_close_or_download).getVisibility() != View.VISIBLE);
        click(catalogue.get().findViewById(R.id.iv_top_bar_left));
        // Robolectric does not run the rest of the lifecycle after the back tap, so the controller
        // pauses, stops and destroys the catalogue, returning control to the room.
        catalogue.pause().stop().destroy();
        // Both songs must now be in the list of the dialog that stayed open: the new one and the
        // one from before.
        waitFor("the new song in the open list", () -> visibleTexts(songs).contains("小幸运") && visibleTexts(songs).contains("晴天"));
    }

    /** A new owner in the room, with two songs in my music. */
    private static LiveRoomActivity roomWithTwoSongs(String phone) throws Exception {
        String roomId = GameSupport.signInWithRoom(server, phone);
        // The two collects come after signInWithRoom, as everywhere in these tests, so the songs
        // belong to the owner just made.
        model().collectMusic("1").blockingFirst();
        model().collectMusic("2").blockingFirst();
        return enterRoom(roomId).get();
    }

    /** Removes the song of the row from my music, answering the question. */
    private static void removeSong(LiveRoomActivity room, View row) throws Exception {
        // The close icon does not remove at once; it first asks a question in a TipsDialog.
        click(row.findViewById(R.id.iv_close_or_download));
        MyMusicDialog music = fragment(room, MyMusicDialog.class);
        // TipsDialog is a child of MyMusicDialog, so it is looked up in that dialog's child
        // fragment manager, not the activity's.
        waitFor("the question", () -> fragment(music.getChildFragmentManager(), TipsDialog.class) != null);
        // Confirming sends the removal, and callers then wait for the list to change.
        click(fragment(music.getChildFragmentManager(), TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void aRemovedSongLeavesMyMusic() throws Exception {
        LiveRoomActivity room = roomWithTwoSongs("13810000086");
        // Waiting for "小幸运" means the list has loaded; its first row is the one removed below, and
        // the next check expects that row to have been "晴天".
        RecyclerView songs = myMusic(room, "小幸运").findViewById(R.id.rv_music);

        removeSong(room, songs.getChildAt(0));
        waitFor("the song gone", () -> !visibleTexts(songs).contains("晴天") && visibleTexts(songs).contains("小幸运"));
        // The server's list is read back, so the removal must reach the server and not just the
        // screen: one song, "小幸运", is left.
        MusicBean[] mine = model().getCollectMusicLists().blockingFirst().getData().getInfoArray();
        assertEquals(1, mine.length);
        assertEquals("小幸运", mine[0].getName());
    }

    @Test
    public void thePlayButtonStillWorksAfterThePlayingSongIsRemoved() throws Exception {
        LiveRoomActivity room = roomWithTwoSongs("13810000087");
        Dialog dialog = myMusic(room, "小幸运");
        RecyclerView songs = dialog.findViewById(R.id.rv_music);
        // Tapping the row plays that song, so the removal below takes away the song that is
        // playing.
        click(row(songs, "小幸运"));

        removeSong(room, row(songs, "小幸运"));
        waitFor("the song gone", () -> !visibleTexts(songs).contains("小幸运"));
        // Two taps toggle play and pause with the playing song gone; the test passes as long as
        // neither tap throws.
        click(dialog.findViewById(R.id.iv_play_or_pause));
        click(dialog.findViewById(R.id.iv_play_or_pause));
    }
}
