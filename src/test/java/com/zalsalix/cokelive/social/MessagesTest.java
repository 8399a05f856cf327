package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
        MyCommentListActivity list = SocialSupport.next(MyCommentListActivity.class);
        SocialSupport.waitShown(list.findViewById(R.id.rv_announcement), shown);
        return list;
    }

    private static View row(MyCommentListActivity list) {
        return ((RecyclerView) list.findViewById(R.id.rv_announcement)).getChildAt(0);
    }

    @Test
    public void aCommentOnMyPostIsListedAndMyReplyGoesToIt() throws Exception {
        String poster = SocialSupport.signInAs(server, "13900000041", "阿甲");
        String squareId = SocialSupport.post("今天天气真好");
        SocialSupport.signInAs(server, "13900000042", "阿乙");
        SocialSupport.model().commentAdd(squareId, "真的呢", "", "").blockingFirst();
        SocialSupport.signInAs(server, "13900000041", "阿甲");

        MyCommentListActivity list = openMyComments("真的呢");
        click(row(list).findViewById(R.id.tv_publish));
        EditText input = list.findViewById(R.id.et_comment);
        assertEquals("@阿乙", input.getText().toString().trim());
        input.append("是啊");
        click(list.findViewById(R.id.tv_send));
        waitFor("sent", () -> "已发送".equals(SocialSupport.toast()));

        CommentEntity comment = SocialSupport.model().getRecomment(squareId, 1).blockingFirst().getData().getInfoArray()[0];
        CommentEntity[] replies = SocialSupport.model().getRecomment(comment.getId(), 1).blockingFirst().getData().getInfoArray();
        assertEquals(1, replies.length);
        assertEquals("是啊", replies[0].getContent().trim());
        assertEquals(poster, replies[0].getUid());

        click(row(list));
        Intent detail = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SquareDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(squareId, detail.getStringExtra("id"));
    }

    @Test
    public void anEmptyReplyIsNotSentAndAReplyToADeletedPostIsRefused() throws Exception {
        SocialSupport.signInAs(server, "13900000043", "阿丙");
        String squareId = SocialSupport.post("有人吗");
        SocialSupport.signInAs(server, "13900000044", "阿丁");
        SocialSupport.model().commentAdd(squareId, "有", "", "").blockingFirst();
        SocialSupport.signInAs(server, "13900000043", "阿丙");

        MyCommentListActivity list = openMyComments("有");
        click(row(list).findViewById(R.id.tv_publish));
        ShadowToast.reset();
        click(list.findViewById(R.id.tv_send));
        waitFor("the refusal", () -> "评论不能为空！".equals(SocialSupport.toast()));
        CommentEntity comment = SocialSupport.model().getRecomment(squareId, 1).blockingFirst().getData().getInfoArray()[0];
        assertEquals(0, SocialSupport.model().getRecomment(comment.getId(), 1).blockingFirst().getData().getInfoArray().length);

        SocialSupport.model().deleteSquare(squareId).blockingFirst();
        ((EditText) list.findViewById(R.id.et_comment)).append("在的");
        click(list.findViewById(R.id.tv_send));
        waitFor("the server's refusal", () -> "动态已删除".equals(SocialSupport.toast()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.et_comment).getVisibility());
    }

    @Test
    public void theOfficialAssistantShowsItsMessagesAndMarksThemRead() throws Exception {
        SocialSupport.signInAs(server, "13900000045", "阿戊");
        assertEquals("1", SocialSupport.model().getUnreadNum().blockingFirst().getData().getInfo().getUnMsgPostReadNum());

        ActivityHelper.getInstance().openOfficialAssistant(RuntimeEnvironment.getApplication(), new ArrayList<>(), "official");
        OfficialAssistantActivity assistant = SocialSupport.next(OfficialAssistantActivity.class);
        SocialSupport.waitShown(assistant.findViewById(R.id.rv_announcement), "欢迎来到语音直播间，祝你玩得开心！");
        assertTrue(com.zalsalix.cokelive.AppTestSupport.visibleTexts(com.zalsalix.cokelive.AppTestSupport.window(assistant)).contains("官方小助手"));
        assertEquals("0", SocialSupport.model().getUnreadNum().blockingFirst().getData().getInfo().getUnMsgPostReadNum());
    }
}
