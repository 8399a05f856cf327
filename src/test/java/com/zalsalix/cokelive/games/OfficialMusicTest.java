/*
 * Searches the official music catalogue on its screen, adds a found song to the user's collection,
 * then searches again. The list is read through its visible texts, so each step waits for a title
 * to appear or vanish before acting. The collection is checked on the server through the model.
 */
package com.zalsalix.cokelive.games;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.signIn;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.live.OfficialMusicActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job: official music: search the catalogue (again and again) and add a song to my list. */
@RunWith(RobolectricTestRunner.class)
public class OfficialMusicTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    @Test
    public void aSearchedSongIsAddedToMyMusic() throws Exception {
        signIn(server, "13810000051");
        ActivityHelper.getInstance().openOfficialMusic(RuntimeEnvironment.getApplication());
        OfficialMusicActivity screen = follow(OfficialMusicActivity.class);
        waitFor("the catalogue", () -> visibleTexts(window(screen)).contains("小幸运"));
        RecyclerView list = screen.findViewById(R.id.rv_music);
        // Scrolls to the last row so its title is laid out; "演员" showing there means the full
        // catalogue has loaded.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the catalogue's end", () -> visibleTexts(list).contains("演员"));

        ((EditText) screen.findViewById(R.id.et_search)).setText("周杰伦");
        click(screen.findViewById(R.id.tv_confirm));
        // The search has replaced the list once the catalogue's last song is gone.
        waitFor("the singer's songs", () -> !visibleTexts(list).contains("演员"));
        List<String> texts = visibleTexts(list);
        // Both results of this search carry the singer's name.
        assertEquals(2, texts.stream().filter("周杰伦"::equals).count());
        // Row 1 holds "稻香", the song that the collection check below expects.
        View add = list.getChildAt(1).findViewById(R.id.iv_close_or_download);
        click(add);
        // The wait ends once the tapped row's add button is no longer visible.
        waitFor("the song marked added", () -> list.getChildAt(1).findViewById(R.id.iv_close_or_download).getVisibility() != View.VISIBLE);
        MusicBean[] mine = model().getCollectMusicLists().blockingFirst().getData().getInfoArray();
        assertEquals(1, mine.length);
        // The collection holds exactly one song, the one tapped.
        assertEquals("稻香", mine[0].getName());

        ((EditText) screen.findViewById(R.id.et_search)).setText("田馥甄");
        click(screen.findViewById(R.id.tv_confirm));
        // A second search must replace the first results, not add to them.
        waitFor("the other singer's songs", () -> visibleTexts(list).contains("小幸运") && !visibleTexts(list).contains("稻香"));
    }
}
