/*
 * A bottom-anchored, full-width dialog that lets the user pick images or a video from the album or
 * capture them with the camera, and reports the result through OnGetPhotoCallback. Fluent setters
 * set the title, mode, count and callback before showIn displays it, and initView then shows
 * either the photo buttons or the video buttons. Each click passes through SingleClickAspect into
 * dispatchClick, which calls one of four permission-guarded methods. Each of these wraps a static
 * body (pickImage, pickMedia, takePhoto, recordVideo) in an AroundClosure for PermissionAspect.
 * The bodies start EasyPhotos with a GetPhotoDialog$1 to $4 handler that reads callback, activity
 * and isActivityAlive from this dialog.
 */
package com.zalsalix.cokelive.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brasano.aspectj.annotation.JPermission;
import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.PermissionAspect;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.util.photo.GlideEngine;
import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GetPhotoDialog extends BaseDialogFragment {
    //<editor-fold defaultstate="collapsed" desc="系统变量">
    private static Annotation openAlbumAnnotation;
    /**
     * The static JoinPoint parts are built once in the static initializer, while the Annotation
     * fields start null and are filled on the first call of their method.
     */
    private static JoinPoint.StaticPart openAlbum2Part;
    private static JoinPoint.StaticPart openVideoPart;
    private static JoinPoint.StaticPart onClickPart;
    private static Annotation onClickAnnotation;
    private static Annotation openAlbum2Annotation;
    private static Annotation openCameraAnnotation;
    private static Annotation openVideoAnnotation;
    private static JoinPoint.StaticPart openCameraPart;
    private static JoinPoint.StaticPart openAlbumPart;
    /**
     * Package-private so the result handlers can reach it; when null, results are dropped and the
     * dialog stays open.
     */
    OnGetPhotoCallback callback;
    ImageView ivClose;
    TextView tvTitle;
    TextView tvAlbum2;
    TextView tvVideo;
    TextView tvAlbum;
    TextView tvCamera;
    /**
     * Upper limit passed to setPictureCount by both album flows; the camera flows do not read it.
     */
    private int selectCount = 1;
    /**
     * Only pickImage reads this; pickMedia always passes true.
     */
    private boolean originalSelectable = true;
    private String title;
    private boolean videoMode = false;
    /**
     * Set in initView and read by isActivityAlive; being weak, it does not keep the activity from
     * being collected.
     */
    private WeakReference<Activity> activityRef;

    static {
        // Runs once at class load, so the static parts exist before onClick or any open method
        // builds a join point from them.
        initJoinPoints();
    }

    // Builds the static join point descriptions used by the aspects
    private static void initJoinPoints() {
        // Each part describes one method's execution by name, modifier flags, parameter and return
        // types; Factory.makeJP later pairs it with the running instance.
        Factory factory = new Factory("GetPhotoDialog.java", GetPhotoDialog.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.dialog.GetPhotoDialog",
                "android.view.View", "view", "", "void"), 164);
        openAlbumPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openAlbum", "com.zalsalix.cokelive.view.dialog.GetPhotoDialog",
                "", "", "", "void"), 192);
        openAlbum2Part = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openAlbum2", "com.zalsalix.cokelive.view.dialog.GetPhotoDialog",
                "", "", "", "void"), 223);
        openCameraPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openCamera", "com.zalsalix.cokelive.view.dialog.GetPhotoDialog",
                "", "", "", "void"), 267);
        openVideoPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openVideo", "com.zalsalix.cokelive.view.dialog.GetPhotoDialog",
                "", "", "", "void"), 299);
    }

    /**
     * False both before initView has run, while activityRef is still null, and after the activity
     * has been collected.
     */
    final boolean isActivityAlive() {
        WeakReference<Activity> reference = activityRef;
        return reference != null && reference.get() != null;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="回调">
    public interface OnGetPhotoCallback {
        /**
         * Receives a picked or recorded .mp4 path without compression.
         */
        void onPathSelected(String path);

        /**
         * Receives a file produced by CompressUtils for image results.
         */
        void onFileSelected(File file);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="功能方法">
    public static GetPhotoDialog newInstance() {
        return new GetPhotoDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_get_photo;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        // With videoMode true only tv_video and tv_album2 are visible; with false both are hidden
        // and tv_camera and tv_album keep the visibility the layout gives them.
        tvVideo.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        tvAlbum2.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        if (videoMode) {
            tvCamera.setVisibility(View.GONE);
            tvAlbum.setVisibility(View.GONE);
        }
        // Captured only here, so the result handlers treat the activity as alive only after the
        // view has been set up.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    // Runs the click body through the single-click aspect
    @JSingleClick
    public void onClick(View view) {
        try {
            // Pairs the static onClick part with this dialog as both this and target, and the
            // clicked view as the argument.
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] state = {this, view, point};
            // The state order (dialog, view, join point) must match the casts in
            // GetPhotoDialog$AjcClosure1.run.
            ProceedingJoinPoint proceedingPoint = new GetPhotoDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // Reflection happens only on the first click; after that the JSingleClick annotation
            // is reused from the static field.
            if (annotation == null) {
                annotation = GetPhotoDialog.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(JSingleClick.class);
                onClickAnnotation = annotation;
            }
            // dispatchClick runs only if the aspect proceeds the join point, which invokes the
            // closure.
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable thrown) {
            // Checked throwables from reflection or the aspect leave onClick unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    static final void dispatchClick(GetPhotoDialog dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            // Close dismisses directly; every other case goes through a permission-guarded method.
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_album:
                dialog.openAlbum();
                break;
            case R.id.tv_album2:
                dialog.openAlbum2();
                break;
            case R.id.tv_camera:
                dialog.openCamera();
                break;
            case R.id.tv_video:
                dialog.openVideo();
                break;
            default:
                break;
        }
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    /**
     * Read only in initView, so it must be set before that runs.
     */
    public GetPhotoDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public GetPhotoDialog setCancelable2(boolean cancelable) {
        return this;
    }

    // Runs the body through the permission aspect
    @JPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void openAlbum() {
        try {
            JoinPoint point = Factory.makeJP(openAlbumPart, this, this);
            PermissionAspect aspect = PermissionAspect.getInstance();
            Object[] state = {this, point};
            // The state order (dialog, join point) must match the casts in
            // GetPhotoDialog$AjcClosure3.run, which calls pickImage.
            ProceedingJoinPoint proceedingPoint = new GetPhotoDialog$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openAlbumAnnotation;
            if (annotation == null) {
                annotation = GetPhotoDialog.class.getDeclaredMethod("openAlbum").getAnnotation(JPermission.class);
                openAlbumAnnotation = annotation;
            }
            // pickImage runs only if PermissionAspect proceeds the join point it is given here.
            aspect.requestPermission(proceedingPoint, (JPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern as openAlbum, but the closure is GetPhotoDialog$AjcClosure5 and its body is
     * pickMedia.
     */
    @JPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void openAlbum2() {
        try {
            JoinPoint point = Factory.makeJP(openAlbum2Part, this, this);
            PermissionAspect aspect = PermissionAspect.getInstance();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new GetPhotoDialog$AjcClosure5(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openAlbum2Annotation;
            if (annotation == null) {
                annotation = GetPhotoDialog.class.getDeclaredMethod("openAlbum2").getAnnotation(JPermission.class);
                openAlbum2Annotation = annotation;
            }
            aspect.requestPermission(proceedingPoint, (JPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern, wrapping takePhoto through GetPhotoDialog$AjcClosure7.
     */
    @JPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void openCamera() {
        try {
            JoinPoint point = Factory.makeJP(openCameraPart, this, this);
            PermissionAspect aspect = PermissionAspect.getInstance();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new GetPhotoDialog$AjcClosure7(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openCameraAnnotation;
            if (annotation == null) {
                annotation = GetPhotoDialog.class.getDeclaredMethod("openCamera").getAnnotation(JPermission.class);
                openCameraAnnotation = annotation;
            }
            aspect.requestPermission(proceedingPoint, (JPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern, wrapping recordVideo through GetPhotoDialog$AjcClosure9.
     */
    @JPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void openVideo() {
        try {
            JoinPoint point = Factory.makeJP(openVideoPart, this, this);
            PermissionAspect aspect = PermissionAspect.getInstance();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new GetPhotoDialog$AjcClosure9(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = openVideoAnnotation;
            if (annotation == null) {
                annotation = GetPhotoDialog.class.getDeclaredMethod("openVideo").getAnnotation(JPermission.class);
                openVideoAnnotation = annotation;
            }
            aspect.requestPermission(proceedingPoint, (JPermission) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void pickImage(GetPhotoDialog dialog, JoinPoint point) {
        // Image-only album behind tv_album, allowing up to selectCount images; GetPhotoDialog$1
        // compresses the results.
        EasyPhotos.createAlbum(dialog, false, GlideEngine.getInstance())
                .enableSingleCheckedBack(dialog.originalSelectable)
                .filter(new String[]{"image"})
                .setPictureCount(dialog.selectCount)
                .start(new GetPhotoDialog$1(dialog));
    }

    static final void pickMedia(GetPhotoDialog dialog, JoinPoint point) {
        // Mixed album behind tv_album2: images up to selectCount, or one video of at most 15
        // seconds. GetPhotoDialog$2 passes an .mp4 path straight through and compresses anything
        // else.
        EasyPhotos.createAlbum(dialog, false, GlideEngine.getInstance())
                .enableSingleCheckedBack(true)
                .filter(new String[]{"image", "video"})
                .setPictureCount(dialog.selectCount)
                .setVideoCount(1)
                .setCapture("ALL")
                .setVideoMaxSecond(15)
                .setSelectMutualExclusion(true, true)
                .start(new GetPhotoDialog$2(dialog));
    }

    static final void takePhoto(GetPhotoDialog dialog, JoinPoint point) {
        // Image-only camera behind tv_camera; GetPhotoDialog$3 compresses the result.
        EasyPhotos.createCamera(dialog)
                .isCompress(true)
                .setCapture("IMAGE")
                .enableSystemCamera(false)
                .start(new GetPhotoDialog$3(dialog));
    }

    static final void recordVideo(GetPhotoDialog dialog, JoinPoint point) {
        // Camera behind tv_video with capture set to ALL and no compression in the camera;
        // GetPhotoDialog$4 passes an .mp4 path through and compresses anything else.
        EasyPhotos.createCamera(dialog)
                .isCompress(false)
                .setCapture("ALL")
                .setRecordDuration(15000)
                .start(new GetPhotoDialog$4(dialog));
    }
    //</editor-fold>

    /**
     * 视频模式
     */
    public GetPhotoDialog setVideoMode(boolean videoMode) {
        // Read in initView, so call this before showing; true swaps the photo buttons for the
        // video buttons.
        this.videoMode = videoMode;
        return this;
    }

    /**
     * 多图选择
     */
    public GetPhotoDialog setSelectCount(int selectCount) {
        // With 3, for example, both album flows pass 3 to setPictureCount; the camera flows ignore
        // it.
        this.selectCount = selectCount;
        return this;
    }

    /**
     * 原图选项
     */
    public GetPhotoDialog setOriginalSelectable(boolean originalSelectable) {
        // Only the image album reads this flag.
        this.originalSelectable = originalSelectable;
        return this;
    }

    /**
     * A null callback discards every result and leaves the dialog open.
     */
    public GetPhotoDialog setCallback(OnGetPhotoCallback callback) {
        this.callback = callback;
        return this;
    }

    public void showIn(FragmentManager fragmentManager) {
        // Every show uses the fixed tag "GetPhotoDialog".
        GetPhotoDialog.this.show(fragmentManager, "GetPhotoDialog");
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked or not, is thrown as is;
        // the RuntimeException return type lets callers write throw sneakyThrow(...) so their code
        // path ends there.
        throw (T) thrown;
    }
}
