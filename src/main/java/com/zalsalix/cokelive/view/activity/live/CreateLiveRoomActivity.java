/*
 * A screen where the user fills in a live room's name, play text, category, background and cover,
 * then asks the presenter to create the room. Clicks from the bound views go through
 * onViewClicked, which hands an AspectJ join point to SingleClickAspect. The aspect can then run
 * ViewClickClosure, which calls handleClick to act on the view id. A cover click goes through
 * openAlbum and PermissionAspect, then SelectPhotosClosure and selectPhotos, which compress the
 * picked image and pass it to presenter.uploadCover. The background path arrives through an
 * event-bus observer set up in initPresenter.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.Manifest;
import android.net.Uri;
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
import com.zalsalix.cokelive.contract.ICCreateLiveRoom;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.model.event_bus.event.IsHaveRoomEntity;
import com.zalsalix.cokelive.presenter.PCreateLiveRoom;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.util.photo.CompressUtils;
import com.zalsalix.cokelive.util.photo.GlideEngine;
import com.zalsalix.cokelive.util.pick.PickUtil;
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

public class CreateLiveRoomActivity extends BaseMvpActivity<PCreateLiveRoom> implements ICCreateLiveRoom.View {

    /**
     * Join-point static parts and annotations are shared by all instances; the annotation fields
     * start null and are filled on the first call of their method.
     */
    private static JoinPoint.StaticPart openAlbumStaticPart;
    private static Annotation openAlbumAnnotation;
    private static JoinPoint.StaticPart viewClickedStaticPart;
    private static Annotation viewClickedAnnotation;

    /**
     * Assigned by CreateLiveRoomActivity_ViewBinding and set back to null by its unbind.
     */
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    EditText etRoomName;
    EditText etPlay;
    TextView tvLcazzType;
    RelativeLayout rlClazzType;
    ImageView ivBackground;
    ImageView ivCover;
    RelativeLayout rlBackgrounde;
    Button btnConfirm;

    /**
     * clazzNames stays null until the first category click, and handleClick uses that null to
     * decide whether to load the lists.
     */
    private List<String> clazzNames;
    private List<LiveClazzEntity> clazzList;

    /**
     * Filled only by showUploadedImage, so it is null if no cover was uploaded, and createRoom
     * then receives null.
     */
    private String coverPath;  // 房间封面
    private String backgroundPath; // 房间背景
    /**
     * Passed to createRoom unchanged, so a room created without picking a category sends "0".
     */
    private String clazzId = "0"; // 房间分类，"0" 为未选

    static {
        // Builds the static parts once, before any instance can call onViewClicked or openAlbum,
        // which read them.
        initStaticParts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_live_room2;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("创建房间");
        // The observer is registered with this activity as its owner, so each new share-link value
        // updates backgroundPath and the background preview.
        observeBackground();
    }

    @Override
    protected PCreateLiveRoom createPresenter() {
        return new PCreateLiveRoom(this);
    }

    @Override
    protected void initData() { }

    private void loadClazzData() {
        // Each call of loadClazzData replaces both lists with fresh ones built from this result.
        List<LiveClazzEntity> allClazzes = presenter.loadClazzes();
        clazzList = new ArrayList<>();
        clazzNames = new ArrayList<>();
        int size = allClazzes.size();
        // Null entries are skipped in both clazzNames and clazzList, so picker positions line up
        // with clazzList indices.
        for (int index = 0; index < size; index++) {
            LiveClazzEntity clazzEntity = allClazzes.get(index);
            // For loadClazzes returning [A, null, B], clazzList becomes [A, B] and clazzNames
            // becomes [A's name, B's name], so picker position 1 selects B.
            if (clazzEntity == null) continue;
            clazzList.add(clazzEntity);
            clazzNames.add(clazzEntity.getName());
        }
    }

    /**
     * 观察并获取背景
     */
    private void observeBackground() {
        LiveEventBusHelper.getInstance().observeShareLink().observe(this, value -> {
            // Null values are ignored, so backgroundPath keeps the last non-null value received.
            if (value != null) {
                backgroundPath = value;
                ImgLoader.loadImage(backgroundPath, ivBackground);
            }
        });
    }

    @Override
    public void showLiveRoom(LiveRoomBean liveRoomBean) {
        // 发送房间有房间事件
        IsHaveRoomEntity roomEntity = new IsHaveRoomEntity(true, liveRoomBean.getRoomId());
        // The event carries true plus the new room's id, and is posted before the activity opens
        // that room.
        LiveEventBusHelper.getInstance().observeRoomStatus().post(roomEntity);
        // 进入直播间
        ActivityHelper.getInstance().enterRoomById(context, liveRoomBean.getRoomId(), null);
    }

    @Override
    public void showUploadedImage(UploadImageBean bean) {
        coverPath = bean.getPath();
        ImgLoader.loadImage(bean.getPath(), ivCover);
    }

    /******  Aspect  ******/

    private static void initStaticParts() {
        Factory factory = new Factory("CreateLiveRoomActivity.java", CreateLiveRoomActivity.class);
        // Describes the execution of the public onViewClicked(View) for the join points that
        // onViewClicked builds.
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                "com.zalsalix.cokelive.view.activity.live.CreateLiveRoomActivity", "android.view.View", "view", "", "void"),
                136);
        openAlbumStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openAlbum",
                "com.zalsalix.cokelive.view.activity.live.CreateLiveRoomActivity", "", "", "", "void"), 188);
    }

    // 点击先交给 SingleClickAspect 处理，再由 handleClick 执行
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // This activity is both the this and the target of the join point, and the clicked
            // view is its single argument.
            JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The order must match what ViewClickClosure.run reads: activity at 0, view at 1, join
            // point at 2.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ViewClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = viewClickedAnnotation;
            // Reflection runs only while the cache is empty; later clicks reuse the stored
            // JSingleClick annotation.
            if (annotation == null) {
                annotation = CreateLiveRoomActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                viewClickedAnnotation = annotation;
            }
            // handleClick is reached only through the closure, so whether a click takes effect is
            // decided inside aroundClick.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, including checked ones from getDeclaredMethod or the aspect, is
            // rethrown as-is without wrapping.
            throw rethrow(throwable);
        }
    }

    // 由 PermissionAspect 申请权限后，再由 selectPhotos 打开相册
    @JPermission({Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void openAlbum() {
        try {
            JoinPoint joinPoint = Factory.makeJP(openAlbumStaticPart, this, this);
            PermissionAspect aspect = PermissionAspect.getInstance();
            // The order must match what SelectPhotosClosure.run reads: activity at 0, join point
            // at 1.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SelectPhotosClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openAlbumAnnotation;
            if (annotation == null) {
                annotation = CreateLiveRoomActivity.class.getDeclaredMethod("openAlbum")
                        .getAnnotation(JPermission.class);
                openAlbumAnnotation = annotation;
            }
            // The JPermission annotation passed here lists CAMERA and WRITE_EXTERNAL_STORAGE, and
            // the album opens only if the aspect runs the closure.
            aspect.requestPermission(proceedingJoinPoint, (JPermission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Receives every bound click once SingleClickAspect lets it through, and acts on the clicked
     * view's id.
     */
    static final void handleClick(CreateLiveRoomActivity activity, View view, JoinPoint joinPoint) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
            case R.id.rl_backgrounde:
                ActivityHelper.getInstance().openRoomBackgroundList(activity.context);
                break;
            case R.id.rl_room_cover:
                // Going through openAlbum rather than selectPhotos makes the permission aspect run
                // first.
                activity.openAlbum();
                break;
            case R.id.rl_clazz_type:
                // 选择分类
                if (activity.clazzNames == null) activity.loadClazzData();
                PickUtil.getDefault(activity.context).setData(activity.clazzNames,
                        (options1, option2, options3, v) -> {
                            // options1 is an index into clazzNames; it maps to the same entry in
                            // clazzList.
                            LiveClazzEntity clazzEntity = activity.clazzList.get(options1);
                            // clazzId and the label change only when an entry is picked, so
                            // dismissing the picker keeps the earlier choice.
                            if (clazzEntity == null) return;
                            activity.tvLcazzType.setText(clazzEntity.getName());
                            activity.clazzId = clazzEntity.getId();
                        }).show();
                break;
            case R.id.btn_confirm:
                String roomName = activity.etRoomName.getText().toString();
                String play = activity.etPlay.getText().toString();

                // Validation order: the name first, then the background; the play text and cover
                // may be empty.
                if (TextUtils.isEmpty(roomName)) {
                    activity.etRoomName.setError(activity.etRoomName.getHint().toString());
                    activity.etRoomName.requestFocus();
                    return;
                }

                // A background must come from the event-bus observer before a room can be created.
                if (TextUtils.isEmpty(activity.backgroundPath)) {
                    activity.showMessage("请选择背景图片");
                    return;
                }

                // 请求服务器创建房间
                activity.presenter.createRoom(activity.clazzId, roomName, activity.backgroundPath, activity.coverPath, play);
                break;
        }
    }

    static final void selectPhotos(CreateLiveRoomActivity activity, JoinPoint joinPoint) {
        // setCount(1) limits the pick to one photo, which is why the callback below reads only
        // index 0 for logging.
        EasyPhotos.createAlbum(activity, true, GlideEngine.getInstance())
                .setCount(1)
                .enableSingleCheckedBack(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        LogUtil.log("isOriginal -> " + isOriginal + "\n全路径 Path：" + photos.get(0).path + "\n" + "path：" + paths.get(0));
                        // When paths come back as content URIs, each one is replaced by a file
                        // path resolved from its photo's URI, keeping the list order.
                        if (paths.get(0).startsWith("content://")) {
                            paths.clear();
                            for (int index = 0, size = photos.size(); index < size; index++) {
                                String filePath = UriUtils.getPathByUri(activity.context, Uri.parse(photos.get(index).path));
                                paths.add(filePath);
                            }
                        }

                        // Each compressed file is handed to presenter.uploadCover.
                        CompressUtils.compressList(activity.context, paths,
                                file -> activity.presenter.uploadCover(file));
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
