/*
 * Binds the views of a PublishActivity layout to the activity's fields and routes clicks on eight
 * of them to the activity's single onClick handler. The constructor looks each view up by id in
 * the given source view and stores it on the target. ButterKnife's required lookups throw if a
 * view is missing or has the wrong type. For every clickable view, the raw View is also kept in a
 * field here, so unbind can detach its listener later. unbind reverses both steps, and it may run
 * only once per binding.
 */
package com.zalsalix.cokelive.view.activity.square;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to mark that the bindings are
     * already cleared.
     */
    private PublishActivity target;

    /**
     * These eight fields keep each view that got a listener. They include back, emoji and photo,
     * which have no field on the target, so unbind could not reach them otherwise.
     */
    private View tvPublishRedView;
    private View ivLocationView;
    private View ivCloseView;
    private View ivImgView;
    private View videoViewTarget;
    private View ivBackView;
    private View ivEmojiView;
    private View ivPhotoView;

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
        target.tvPublishGray = Utils.findRequiredViewAsType(source, R.id.tv_publish_gray, "field 'tvPublishGray'", TextView.class);
        // findRequiredView and castView are used as separate steps because the same View is needed
        // twice: as a typed field on the target and as the listener holder kept here. The
        // description string names both uses for the lookup's error message.
        View view = Utils.findRequiredView(source, R.id.tv_publish_red, "field 'tvPublishRed' and method 'onClick'");
        target.tvPublishRed = Utils.castView(view, R.id.tv_publish_red, "field 'tvPublishRed'", TextView.class);
        tvPublishRedView = view;
        // Each listener forwards the tapped view to onClick, which tells the views apart by id;
        // all eight bound views share this one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
        ivImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPlayBtn = Utils.findRequiredViewAsType(source, R.id.iv_play_btn, "field 'ivPlayBtn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView' and method 'onClick'");
        target.mVideoView = Utils.castView(view, R.id.video_view, "field 'mVideoView'", VideoView.class);
        videoViewTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // Back, emoji and photo are bound for clicks only, so no target field is set and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'onClick'");
        ivEmojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo, "method 'onClick'");
        ivPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared first while the fields below are
        // still reached through the local.
        PublishActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every view found in the constructor.
        target.etContent = null;
        target.rvImgs = null;
        target.tvPublishGray = null;
        target.tvPublishRed = null;
        target.ivLocation = null;
        target.tvLocation = null;
        target.ivClose = null;
        target.ivImg = null;
        target.ivPlayBtn = null;
        target.mVideoView = null;
        target.tvDelete = null;

        // Each listener is removed before its view reference is dropped, so these views no longer
        // hold the anonymous listeners that capture the activity.
        tvPublishRedView.setOnClickListener(null);
        tvPublishRedView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivImgView.setOnClickListener(null);
        ivImgView = null;
        videoViewTarget.setOnClickListener(null);
        videoViewTarget = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivEmojiView.setOnClickListener(null);
        ivEmojiView = null;
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
    }
}
