/*
 * Tests the comment list and the official assistant, using SocialSupport to post and to switch
 * accounts. Setup is done through the model API: one user posts, another comments, and the poster
 * comes back. The test then works only on the list screen, so each test's list holds a single row.
 * Replies are checked by reading comments from the server with getRecomment, first by the post id
 * and then by the comment id.
 */
package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.nextStarted;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.visibleTexts;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static com.zalsalix.cokelive.AppTestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.square.SquareDetailActivity;
import com.zalsalix.cokelive.view.fragment.chat.MyCommentListActivity;
import com.zalsalix.cokelive.view.fragment.chat.OfficialAssistantActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Jobs: the comments on my posts (reply from the list) and the official assistant's messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServers() {
        server.stop();
    }

    private static MyCommentListActivity openMyComments(String shown) throws InterruptedException {
        ActivityHelper.getInstance().openMyCommentList(RuntimeEnvironment.getApplication());
        MyCommentListActivity list = follow(MyCommentListActivity.class);
        // Waits until the given text shows in the list, so row(list) finds a loaded row.
        SocialSupport.waitShown(list.findViewById(R.id.rv_announcement), shown);
        return list;
    }

    private static View row(MyCommentListActivity list) {
        // The first visible row; each test has one comment, so it is always that one.
        return ((RecyclerView) list.findViewById(R.id.rv_announcement)).getChildAt(0);
    }

    @Test
    public void aCommentOnMyPostIsListedAndMyReplyGoesToIt() throws Exception {
        String poster = SocialSupport.signInAs(server, "13900000041", "阿甲");
        String squareId = SocialSupport.post("今天天气真好");
        SocialSupport.signInAs(server, "13900000042", "阿乙");
        // The second user comments through the API, so the comment exists before the poster opens
        // the list.
        model().commentAdd(squareId, "真的呢", "", "").blockingFirst();
        SocialSupport.signInAs(server, "13900000041", "阿甲");

        MyCommentListActivity list = openMyComments("真的呢");
        click(row(list).findViewById(R.id.tv_publish));
        EditText input = list.findViewById(R.id.et_comment);
        // Tapping reply fills the input with @ and the commenter's name.
        assertEquals("@阿乙", input.getText().toString().trim());
        // Appends after the prefilled mention, which is kept in the text.
        input.append("是啊");
        click(list.findViewById(R.id.tv_send));
        waitFor("sent", () -> "已发送".equals(toastText()));

        // Top-level comments on the post; the first one is the other user's comment.
        CommentEntity comment = model().getRecomment(squareId, 1).blockingFirst().getData().getInfoArray()[0];
        // The same call with the comment's id lists the replies to that comment.
        CommentEntity[] replies = model().getRecomment(comment.getId(), 1).blockingFirst().getData().getInfoArray();
        assertEquals(1, replies.length);
        assertEquals("是啊", replies[0].getContent().trim());
        // The reply is stored under the poster's uid.
        assertEquals(poster, replies[0].getUid());

        click(row(list));
        // Tapping the row opens the post's detail screen, with the post id passed as the "id"
        // extra.
        assertEquals(squareId, nextStarted(SquareDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        SocialSupport.signInAs(server, "13900000043", "阿丙");
        String squareId = SocialSupport.post("有人吗");
        SocialSupport.signInAs(server, "13900000044", "阿丁");
        model().commentAdd(squareId, "有", "", "").blockingFirst();
        SocialSupport.signInAs(server, "13900000043", "阿丙");

        MyCommentListActivity list = openMyComments("有");
        click(row(list).findViewById(R.id.tv_publish));
        // Clears earlier toasts, so an old one cannot satisfy the refusal poll.
        ShadowToast.reset();
        click(list.findViewById(R.id.tv_send));
        waitFor("the refusal", () -> "评论不能为空！".equals(toastText()));
        CommentEntity comment = model().getRecomment(squareId, 1).blockingFirst().getData().getInfoArray()[0];
        // No reply was stored under the comment.
        assertEquals(0, model().getRecomment(comment.getId(), 1).blockingFirst().getData().getInfoArray().length);
    }

    @Test
    public void theOfficialAssistantShowsItsMessagesAndMarksThemRead() throws Exception {
        SocialSupport.signInAs(server, "13900000045", "阿戊");

        ActivityHelper.getInstance().openOfficialAssistant(RuntimeEnvironment.getApplication(), new ArrayList<>(), "official");
        OfficialAssistantActivity assistant = follow(OfficialAssistantActivity.class);
        SocialSupport.waitShown(assistant.findViewById(R.id.rv_announcement), "欢迎来到语音直播间，祝你玩得开心！");
        assertTrue(visibleTexts(window(assistant)).contains("官方小助手"));
        // Opening the assistant marks its messages read, so the server's unread count becomes "0".
        assertEquals("0", model().getUnreadNum().blockingFirst().getData().getInfo().getUnMsgPostReadNum());
    }
}
