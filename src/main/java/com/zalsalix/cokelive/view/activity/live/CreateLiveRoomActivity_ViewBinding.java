/*
 * Binds the activity's view fields and click handlers to a root view, and undoes both in unbind.
 * Each of the five clickable views gets a DebouncingOnClickListener that forwards to the same
 * onViewClicked. Each clickable view is also kept in a field so unbind can remove its listener.
 * unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class CreateLiveRoomActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses the null value to detect a second call.
     */
    private CreateLiveRoomActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View topBarLeftView;
    private View clazzTypeView;
    private View backgroundView;
    private View confirmView;
    private View roomCoverView;

    @UiThread
    public CreateLiveRoomActivity_ViewBinding(final CreateLiveRoomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source, and the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
        target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
        topBarLeftView = view;
        // Every listener forwards to onViewClicked, where handleClick tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
        target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
        target.etPlay = Utils.findRequiredViewAsType(source, R.id.et_play, "field 'etPlay'", EditText.class);
        target.tvLcazzType = Utils.findRequiredViewAsType(source, R.id.tv_lcazz_type, "field 'tvLcazzType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_clazz_type, "field 'rlClazzType' and method 'onViewClicked'");
        target.rlClazzType = Utils.castView(view, R.id.rl_clazz_type, "field 'rlClazzType'", RelativeLayout.class);
        clazzTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_backgrounde, "field 'rlBackgrounde' and method 'onViewClicked'");
        target.rlBackgrounde = Utils.castView(view, R.id.rl_backgrounde, "field 'rlBackgrounde'", RelativeLayout.class);
        backgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cover area gets only a listener and no activity field, so unbind has nothing to null
        // for it.
        view = Utils.findRequiredView(source, R.id.rl_room_cover, "method 'onViewClicked'");
        roomCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateLiveRoomActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so any later handleClick on this activity would
        // find no views.
        target.ivTopBarLeft = null;
        target.tvTopBarTitle = null;
        target.etRoomName = null;
        target.etPlay = null;
        target.tvLcazzType = null;
        target.rlClazzType = null;
        target.ivBackground = null;
        target.ivCover = null;
        target.rlBackgrounde = null;
        target.btnConfirm = null;

        // Listeners are removed so the views stop holding references to the activity.
        topBarLeftView.setOnClickListener(null);
        topBarLeftView = null;
        clazzTypeView.setOnClickListener(null);
        clazzTypeView = null;
        backgroundView.setOnClickListener(null);
        backgroundView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        roomCoverView.setOnClickListener(null);
        roomCoverView = null;
    }
}
