/*
 * Covers the publish and post-detail screens against one shared StandInServer. Posts are made
 * either through PublishActivity (typed text plus album pictures or a video) or directly through
 * the model. They are then checked on the server through myPosts or getSquareInfo, and on screen
 * in SquareDetailActivity, ReplyActivity and VideoPlayActivity. Every test first signs in with its
 * own phone number, because myPosts and the model calls act on the user SPHelper holds. Uploaded
 * media is verified by fetching it back from the server's files path.
 */
package com.zalsalix.cokelive.social;

import static com.zalsalix.cokelive.AppTestSupport.albumWith;
import static com.zalsalix.cokelive.AppTestSupport.click;
import static com.zalsalix.cokelive.AppTestSupport.follow;
import static com.zalsalix.cokelive.AppTestSupport.fragment;
import static com.zalsalix.cokelive.AppTestSupport.model;
import static com.zalsalix.cokelive.AppTestSupport.outsideLists;
import static com.zalsalix.cokelive.AppTestSupport.row;
import static com.zalsalix.cokelive.AppTestSupport.toastText;
import static com.zalsalix.cokelive.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.square.CommentEntity;
import com.zalsalix.cokelive.entity.square.PublishRequestBean;
import com.zalsalix.cokelive.entity.square.SquareListEntity;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.standin.StandInServer;
import com.zalsalix.cokelive.view.activity.square.PublishActivity;
import com.zalsalix.cokelive.view.activity.square.ReplyActivity;
import com.zalsalix.cokelive.view.activity.square.VideoPlayActivity;
import com.zalsalix.cokelive.view.activity.square.SquareDetailActivity;
import com.zalsalix.cokelive.view.dialog.CommentDialog;
import com.zalsalix.cokelive.view.dialog.GetPhotoDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import okio.Okio;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Jobs: publish a post (text, pictures, a video), a post's detail (like, comment, delete) and the replies to a comment. */
@RunWith(RobolectricTestRunner.class)
public class SquarePostTest {

    /**
     * Shared by all tests; separate phone numbers keep each test's posts apart.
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

    /**
     * Page 1 of the signed-in user's posts, newest first, as index 0 is read as the latest. It is
     * an empty array when the user has no posts.
     */
    private static SquareListEntity[] myPosts() {
        return model().getSquareByUser(SPHelper.getUid(), 1).blockingFirst().getData().getInfoArray();
    }

    /**
     * Opens the screen through ActivityHelper as the app does, then follow takes the started
     * PublishActivity. The text is set directly on the field rather than typed.
     */
    private static PublishActivity openPublish(String text) throws InterruptedException {
        ActivityHelper.getInstance().openPublish(RuntimeEnvironment.getApplication());
        PublishActivity publish = follow(PublishActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        return publish;
    }

    /**
     * The post loads from the server after the activity starts, so this waits until tv_content
     * shows exactly the given text.
     */
    private static SquareDetailActivity openDetail(String squareId, String text) throws InterruptedException {
        ActivityHelper.getInstance().openSquareDetail(RuntimeEnvironment.getApplication(), squareId);
        SquareDetailActivity detail = follow(SquareDetailActivity.class);
        waitFor("the post", () -> text.equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
        return detail;
    }

    @Test
    public void aTextPostIsPublished() throws Exception {
        SocialSupport.signInAs(server, "13900000051", "阿一");
        PublishActivity publish = openPublish("第一条动态");
        // tv_publish_red sends the post; the activity finishing is the sign that the server
        // accepted it.
        click(publish.findViewById(R.id.tv_publish_red));
        waitFor("published", publish::isFinishing);
        assertEquals("发布成功", toastText());
        assertEquals("第一条动态", myPosts()[0].getDescribe());
    }

    /** Taps the publish screen's picture button and picks from the album the picker opens. */
    private static void pickFromAlbum(PublishActivity publish) throws Exception {
        // The picker is a GetPhotoDialog fragment; its dialog must exist before tv_album2 inside
        // it can be clicked.
        click(publish.findViewById(R.id.iv_photo));
        waitFor("the picker", () -> fragment(publish, GetPhotoDialog.class) != null
                && fragment(publish, GetPhotoDialog.class).getDialog() != null);
        click(fragment(publish, GetPhotoDialog.class).getDialog().findViewById(R.id.tv_album2));
    }

    /** The file the stand-in server keeps under the key of the post's address. */
    private static byte[] stored(String address) throws Exception {
        try (InputStream in = new URL(server.getApiUrl() + "files/" + address.replace("http://media.example/", "")).openStream()) {
            // Reads the whole body; try-with-resources closes the stream.
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }

    @Test
    public void picturesAndAVideoAreUploadedAndShownInTheFeedWhereTheVideoPlays() throws Exception {
        SocialSupport.signInAs(server, "13900000059", "阿九");
        PublishActivity publish = openPublish("两张照片");
        // The album is prepared before the picker opens, since picking reads it.
        albumWith(Color.RED, Color.BLUE);
        // Camera and storage permissions are granted before the picker is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickFromAlbum(publish);
        RecyclerView grid = publish.findViewById(R.id.rv_imgs);
        // Two picked pictures show as 3 adapter items, the grid holding one item beside the
        // pictures.
        waitFor("the two pictures", () -> grid.getAdapter().getItemCount() == 3);
        click(publish.findViewById(R.id.tv_publish_red));
        waitFor("the pictures published", publish::isFinishing);

        PublishActivity video = openPublish("我的视频");
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // A few header bytes give a non-empty file whose content is compared byte for byte after
        // upload.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Robolectric's retriever knows frames only for registered paths; an 8x8 frame at time 1
        // lets the app's frame lookup on the clip succeed.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        albumWith(clip);
        pickFromAlbum(video);
        // The picture grid turns GONE once a video is picked, and this is used as the sign that
        // the pick finished.
        waitFor("the video picked", () -> video.findViewById(R.id.rv_imgs).getVisibility() == View.GONE);
        click(video.findViewById(R.id.tv_publish_red));
        waitFor("the video published", video::isFinishing);

        // Newest first: posts[0] is the video post and posts[1] the picture post.
        SquareListEntity[] posts = myPosts();
        // Picture addresses come as one comma-separated string, so two pictures split into two.
        String[] addresses = posts[1].getImg().split(",");
        assertEquals(2, addresses.length);
        // Pictures only have to be stored non-empty; the video must come back equal to the clip,
        // byte for byte.
        assertTrue(stored(addresses[0]).length > 0 && stored(addresses[1]).length > 0);
        assertArrayEquals(Files.readAllBytes(clip.toPath()), stored(posts[0].getVideo()));

        // Signs in again with the same number so that MainActivity is started.
        RecyclerView feed = SocialSupport.openFeed(server, "13900000059");
        SocialSupport.waitShown(feed, "我的视频");
        // Child 0 is the newest post, the video; tapping its image opens the player.
        click(feed.getChildAt(0).findViewById(R.id.iv_img));
        VideoPlayActivity player = follow(VideoPlayActivity.class);
        // ShadowVideoView records the URI set on the view; it must be the uploaded address, not
        // the local file.
        assertEquals(posts[0].getVideo(), ((ShadowVideoView) Shadow.extract(player.findViewById(R.id.video_view))).getVideoURIString());
        feed.scrollToPosition(1);
        SocialSupport.waitShown(feed, "两张照片");
        // The row holding "两张照片" lays out one child per picture in its inner list.
        assertEquals(2, ((RecyclerView) row(feed, "两张照片").findViewById(R.id.rv_img_list)).getChildCount());
    }

    @Test
    public void aBlankPostIsNotPublished() throws Exception {
        SocialSupport.signInAs(server, "13900000052", "阿二");
        // Content of only spaces has to be refused just like empty content.
        PublishActivity publish = openPublish("   ");
        // Clears earlier toasts, so the one checked comes from this tap.
        ShadowToast.reset();
        click(publish.findViewById(R.id.tv_publish_red));
        waitFor("the refusal", () -> "内容不能为空！".equals(toastText()));
        assertTrue(!publish.isFinishing());
        // This phone number posts nowhere else, so an empty list shows that nothing reached the
        // server.
        assertEquals(0, myPosts().length);
    }

    @Test
    public void anotherUsersPostIsLikedAndCommentedButCannotBeDeleted() throws Exception {
        SocialSupport.signInAs(server, "13900000053", "阿三");
        String squareId = SocialSupport.post("周末去爬山");
        SocialSupport.signInAs(server, "13900000054", "阿四");
        SquareDetailActivity detail = openDetail(squareId, "周末去爬山");
        // Delete is hidden when the post belongs to another user.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());

        TextView like = detail.findViewById(R.id.tv_like);
        click(like);
        // The label changes to "已赞 1" only after the like is handled, so it is polled.
        waitFor("liked", () -> "已赞 1".equals(like.getText().toString()));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("带上我");
        click(detail.findViewById(R.id.tv_send));
        // The sent comment appears in rv_comment; its count is then checked on the server.
        SocialSupport.waitShown(detail.findViewById(R.id.rv_comment), "带上我");

        // The server reports zan and comment counts as strings.
        SquareListEntity onServer = model().getSquareInfo(squareId).blockingFirst().getData().getInfo();
        assertEquals("1", onServer.getZan());
        assertEquals("1", onServer.getComment());
    }

    @Test
    public void myOwnPostIsDeletedAfterConfirming() throws Exception {
        SocialSupport.signInAs(server, "13900000055", "阿五");
        String squareId = SocialSupport.post("马上删掉");
        SquareDetailActivity detail = openDetail(squareId, "马上删掉");

        click(detail.findViewById(R.id.tv_delete));
        waitFor("the question", () -> fragment(detail, TipsDialog.class) != null);
        click(fragment(detail, TipsDialog.class).getDialog().findViewById(R.id.tv_confirm));
        waitFor("deleted", detail::isFinishing);
        assertEquals(0, myPosts().length);
    }

    @Test
    public void aReplyToACommentIsListedUnderItAndTheCommentIsLiked() throws Exception {
        SocialSupport.signInAs(server, "13900000056", "阿六");
        String squareId = SocialSupport.post("谁会弹吉他");
        SocialSupport.signInAs(server, "13900000057", "阿七");
        // The comment is added by a second user directly through the model, with no screen
        // involved.
        model().commentAdd(squareId, "我会", "", "").blockingFirst();
        // Signs back in as the post's owner, reusing the first phone number.
        SocialSupport.signInAs(server, "13900000056", "阿六");
        SquareDetailActivity detail = openDetail(squareId, "谁会弹吉他");
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        SocialSupport.waitShown(comments, "我会");

        // Tapping the first comment opens CommentDialog; tv_reply makes the detail's input reply
        // to that comment.
        click(comments.getChildAt(0));
        waitFor("the menu", () -> fragment(detail, CommentDialog.class) != null);
        click(fragment(detail, CommentDialog.class).getDialog().findViewById(R.id.tv_reply));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("真的吗");
        click(detail.findViewById(R.id.tv_send));
        // The comment's row then shows the reply count.
        SocialSupport.waitShown(comments, "共1条回复 >");

        // ll_response on the comment's row opens ReplyActivity for that comment.
        click(comments.getChildAt(0).findViewById(R.id.ll_response));
        ReplyActivity reply = follow(ReplyActivity.class);
        // The comment heading the reply screen must be the one that was tapped.
        assertEquals("我会", ((TextView) outsideLists(reply.findViewById(android.R.id.content), R.id.tv_content)).getText().toString());
        SocialSupport.waitShown(reply.findViewById(R.id.rv_reply), "真的吗");
        ((EditText) reply.findViewById(R.id.et_comment)).setText("教教我");
        click(reply.findViewById(R.id.tv_send));
        SocialSupport.waitShown(reply.findViewById(R.id.rv_reply), "教教我");

        TextView likes = outsideLists(reply.findViewById(android.R.id.content), R.id.tv_like);
        click(outsideLists(reply.findViewById(android.R.id.content), R.id.ll_like));
        // The like count on the comment itself is polled until it reads 1.
        waitFor("liked", () -> "1".equals(likes.getText().toString()));
        // On the server the comment has 1 like and a reply count of 2, one for "真的吗" and one for
        // "教教我".
        CommentEntity comment = model().getRecomment(squareId, 1).blockingFirst().getData().getInfoArray()[0];
        assertEquals("1", comment.getZan());
        assertEquals("2", comment.getReNum());

        // The post is deleted behind the open screen. The next reply is refused with a toast, and
        // the input keeps its text.
        model().deleteSquare(squareId).blockingFirst();
        EditText input = reply.findViewById(R.id.et_comment);
        input.setText("还在吗");
        click(reply.findViewById(R.id.tv_send));
        waitFor("the refusal", () -> "动态已删除".equals(toastText()));
        assertEquals("还在吗", input.getText().toString());
    }

    @Test
    public void aVideoPostPlaysFromItsDetail() throws Exception {
        SocialSupport.signInAs(server, "13900000058", "阿八");
        // The video address is served by the StandInServer's static path and published directly as
        // type "video".
        String video = server.getApiUrl() + "static/clip.mp4";
        model().addSquare(new PublishRequestBean("video", video, "看我跳舞", "", 0, 0, "0", "")).blockingFirst();
        SquareDetailActivity detail = openDetail(myPosts()[0].getId(), "看我跳舞");

        click(detail.findViewById(R.id.iv_video));
        VideoPlayActivity player = follow(VideoPlayActivity.class);
        ShadowVideoView videoView = Shadow.extract(player.findViewById(R.id.video_view));
        assertEquals(video, videoView.getVideoURIString());
        // The player starts playback on open, so the recorded state is START.
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
    }
}
