/*
 * Edits a live room's name, notice, cover, background and category, then submits them through the
 * presenter. The room id comes from the launching intent, and showRoomInfo fills the fields from
 * the loaded room. A new cover is picked behind a permission aspect, then compressed and uploaded,
 * and the uploaded path arrives through showRoomImage. A new background arrives as a URL posted by
 * the background list screen on the shared-link channel. Clicks go through a single-click aspect
 * into onViewClickedBody, which dispatches by view id, and a successful update shows a dialog that
 * closes the screen when dismissed.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasano.aspectj.annotation.JPermission;
import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.PermissionAspect;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.contract.ICLiveRoomInfo;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.entity.RoomInfoBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PLiveRoomInfo;
import com.zalsalix.cokelive.util.InputUtil;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.util.photo.CompressUtils;
import com.zalsalix.cokelive.util.photo.GlideEngine;
import com.zalsalix.cokelive.util.pick.PickUtil;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.widget.RoundImageView;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.uri.UriUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveRoomInfoActivity extends BaseMvpActivity<PLiveRoomInfo> implements ICLiveRoomInfo.View {

    /**
     * Static join point descriptors and cached annotations for the two advised methods.
     * initJoinPoints sets the descriptors during class initialization, and each annotation stays
     * null until its method is first called.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    private static Annotation onViewClickedAnnotation;
    private static JoinPoint.StaticPart openAlbumStaticPart;
    private static Annotation openAlbumAnnotation;

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    EditText etRoomName;
    EditText etPlay;
    RelativeLayout rlCover;
    RoundImageView ivCover;
    RelativeLayout rlBackground;
    RoundImageView ivBackground;
    RelativeLayout rlClazzType;
    TextView tvClazzType;
    RelativeLayout rlAdmins;
    Button btnConfirm;
    RelativeLayout rlDownload;

    private String roomId;
    private List<LiveClazzEntity> clazzEntities;
    private List<String> clazzNames;
    /**
     * Hold the room's saved values from showRoomInfo until a picked background or an uploaded
     * cover replaces them, and are sent unchanged on confirm.
     */
    private String background;
    /**
     * Category id from the loaded room or from the last picker choice; it stays null if neither
     * has set it.
     */
    private String classId;
    private String coverUrl;

    static {
        initJoinPoints();
    }

    // Join point metadata used when the click and permission advice is applied
    private static void initJoinPoints() {
        Factory factory = new Factory("LiveRoomInfoActivity.java", LiveRoomInfoActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity", "android.view.View", "view", "", "void"),
                179);
        openAlbumStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openAlbum",
                        "com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity", "", "", "", "void"), 243);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room_info2;
    }

    @Override
    protected void initData() {
        // roomId is null here unless initPresenter has already read it from the intent.
        presenter.createPresenter(roomId);
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitActivity, the same path taken by the top-bar back icon and by the
        // success dialog.
        exitActivity();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, roomId stays null; with extras but no ROOM_ID key, it becomes an empty
        // string.
        if (bundle != null) {
            roomId = bundle.getString("ROOM_ID", "");
        }
        tvTopBarTitle.setText("房间信息");
        // Registers the background observer with this activity as its owner.
        observeBackground();
    }

    private void observeBackground() {
        LiveEventBusHelper.getInstance().observeShareLink().observe(this, url -> {
            // Null or empty URLs are ignored, so the current background stays.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            this.background = url;
            ImgLoader.loadImage(background, ivBackground);
        });
    }

    @Override
    protected PLiveRoomInfo createPresenter() {
        return new PLiveRoomInfo(this);
    }

    @Override
    public void showRoomMessage(String message) {
        // Posts true on the logged-in channel, then shows a dialog with no cancel button whose
        // dismissal runs exitActivity.
        LiveEventBusHelper.getInstance().observeLoggedIn().post(true);
        TipsDialog.newInstance()
                .setContent("房间信息修改成功")
                .setShowCancel(false)
                .setOnDismissCallback((BaseDialogFragment.OnDismissCallback) this::exitActivity)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showRoomInfo(RoomInfoBean roomInfoBean) {
        // The category name is resolved against the presenter's class list, so the label is empty
        // if that list has no entry with this classId.
        LiveRoomBean bean = roomInfoBean.getRoomInfo();
        classId = bean.getLiveClassId();
        etRoomName.setText(bean.getRoomName());
        etPlay.setText(bean.getNotice());
        tvClazzType.setText(findClazzName(classId));
        // Resets background and coverUrl to the room's saved values, replacing any pick made
        // before this call.
        background = bean.getBackground();
        ImgLoader.loadImage(background, ivBackground);
        coverUrl = bean.getThumb();
        ImgLoader.loadImage(bean.getThumb(), ivCover);
    }

    private String findClazzName(String classId) {
        // Linear search by id that fetches the list from the presenter on each step. For classId
        // "3" with entity ids "1" and "3", it returns the name of the second entity.
        for (int i = 0, size = presenter.getLiveClazzList().size(); i < size; i++) {
            LiveClazzEntity entity = presenter.getLiveClazzList().get(i);
            // A room without a class id matches nothing. No match gives an
            // empty name.
            if (classId != null && classId.equals(entity.getId())) {
                return entity.getName();
            }
        }
        return "";
    }

    @Override
    public void showRoomImage(UploadImageBean bean) {
        // The uploaded path becomes the cover URL sent on confirm and is also shown in the cover
        // view.
        coverUrl = bean.getPath();
        ImgLoader.loadImage(coverUrl, ivCover);
    }

    /**
     * Passes the two listed permissions to the permission aspect, which decides whether to proceed
     * into pickAlbumPhotos through closure 3.
     */
    @JPermission({"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void openAlbum() {
        try {
            JoinPoint point = Factory.makeJP(openAlbumStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.getInstance();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new LiveRoomInfoActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openAlbumAnnotation;
            if (annotation == null) {
                // getDeclaredMethod finds this private method; the annotation is then cached in
                // the static field.
                annotation = LiveRoomInfoActivity.class.getDeclaredMethod("openAlbum").getAnnotation(JPermission.class);
                openAlbumAnnotation = annotation;
            }
            aspect.requestPermission(proceedingPoint, (JPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Body of openAlbum, run by the permission aspect through the closure
    static final void pickAlbumPhotos(LiveRoomInfoActivity activity, JoinPoint point) {
        // Opens an album picker limited to one photo.
        EasyPhotos.createAlbum(activity, true, GlideEngine.getInstance())
                .setCount(1)
                .enableSingleCheckedBack(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalPhoto) {
                        // Reads index 0 of both lists, so an empty result would throw here.
                        LogUtil.log("isOriginal -> " + isOriginalPhoto
                                + "\n全路径 Path：" + photos.get(0).path
                                + "\npath：" + paths.get(0));
                        // Only the first path is tested; if it is a content URI, every path is
                        // rebuilt from the photo's URI as a file path before compression.
                        if (paths.get(0).startsWith("content://")) {
                            paths.clear();
                            for (int i = 0, size = photos.size(); i < size; i++) {
                                Uri uri = Uri.parse(photos.get(i).path);
                                paths.add(UriUtils.getPathByUri(activity.context, uri));
                            }
                        }
                        // Each compressed file is handed to the presenter for upload.
                        CompressUtils.compressList(activity.context, paths,
                                file -> activity.presenter.uploadImage(file));
                    }
                });
    }

    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // Same pattern as openAlbum, but with the single-click aspect deciding whether this
            // click reaches onViewClickedBody.
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] state = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new LiveRoomInfoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            if (annotation == null) {
                annotation = LiveRoomInfoActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the aspect or the body is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Body of onViewClicked, run by the click aspect through the closure
    static final void onViewClickedBody(LiveRoomInfoActivity activity, View view, JoinPoint point) {
        // Dispatches on the clicked view's id; any other id does nothing.
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_top_bar_left:
                activity.exitActivity();
                break;
            case R.id.rl_cover:
                // Goes through openAlbum rather than pickAlbumPhotos, so the permission aspect
                // runs first.
                activity.openAlbum();
                break;
            case R.id.rl_background:
                // The chosen background comes back later on the shared-link channel watched by
                // observeBackground.
                ActivityHelper.getInstance().openRoomBackgroundList(activity.context);
                break;
            case R.id.rv_live_clazz:
                // The names are built on the first category click and are not rebuilt on later
                // clicks.
                if (activity.clazzNames == null) {
                    activity.loadClazzNames();
                }
                PickUtil.getDefault(activity.context)
                        .setData(activity.clazzNames, (options1, option2, options3, v) -> {
                            // options1 is the picked row and is used as an index into
                            // clazzEntities; the new classId is only kept in memory until confirm
                            // sends it.
                            LiveClazzEntity entity = activity.clazzEntities.get(options1);
                            if (entity == null) {
                                return;
                            }
                            activity.tvClazzType.setText(entity.getName());
                            activity.classId = entity.getId();
                        }).show();
                break;
            case R.id.rl_download:
                ActivityHelper.getInstance().openDownloadRoomInfo(activity.context, activity.roomId);
                break;
            case R.id.rl_admins:
                ActivityHelper.getInstance().openAdmins(activity.context, activity.roomId);
                break;
            case R.id.btn_confirm:
                // Checks run in order: an empty name sets an error on the field and focuses it,
                // then a name longer than 10 characters is refused, then unsafe characters in the
                // name or notice; any failure returns without sending. A 10-character name passes
                // and an 11-character name fails.
                String roomName = activity.etRoomName.getText().toString();
                String play = activity.etPlay.getText().toString();
                if (TextUtils.isEmpty(roomName)) {
                    activity.etRoomName.setError(activity.etRoomName.getHint());
                    activity.etRoomName.requestFocus();
                    return;
                }
                if (roomName.length() > 10) {
                    activity.showToast("不能超过10位");
                    return;
                }
                if (!InputUtil.isSafeInput(roomName) || !InputUtil.isSafeInput(play)) {
                    activity.showToast("非法字符");
                    return;
                }
                // The fifth argument is the category. background and coverUrl keep the values loaded
                // from the room unless they were changed here.
                activity.presenter.updateRoomInfo(activity.roomId, roomName, activity.background, activity.coverUrl, activity.classId, play);
                break;
        }
    }

    private void loadClazzNames() {
        // Keeps the presenter's own list rather than a copy, and adds no name for a null entry.
        clazzEntities = presenter.getLiveClazzList();
        clazzNames = new ArrayList<>();
        for (int i = 0, size = clazzEntities.size(); i < size; i++) {
            LiveClazzEntity entity = clazzEntities.get(i);
            if (entity == null) {
                continue;
            }
            clazzNames.add(entity.getName());
        }
    }

    /**
     * Throws the given throwable without declaring it, relying on the unchecked cast to T; the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
