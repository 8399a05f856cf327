/*
 * Looks up views in an inflated MineFragment layout, stores them in the fragment's fields, and
 * sends clicks on four of them to the fragment's onViewClicked; unbind later reverses all of it.
 * The constructor resolves each view by id and checks its type. It also keeps the four clickable
 * views in its own fields, because unbind needs them to detach their listeners after the
 * fragment's fields are cleared. The target field doubles as the bound flag: the constructor sets
 * it and the first unbind nulls it, so a second unbind throws.
 */
package com.zalsalix.cokelive.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.widget.constraintlayout.EasyConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which reads it to tell whether the
     * bindings are still live.
     */
    private MineFragment target;

    /**
     * Only views that get a listener are kept here; the rest are reachable only through the
     * fragment's fields, which unbind clears before it needs these.
     */
    private View ivEditView;
    private View ivAvatarView;
    private View llMyRoomView;
    private View llHomePageView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; the description names both the field
        // and the method, so the error for a missing id points at both.
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        ivEditView = view;
        // All four clickable views call the same onViewClicked with the clicked view, so the
        // fragment must tell them apart by id; the debouncing listener drops repeat clicks that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no listener use the combined find-and-cast call, so no local reference is
        // kept for them.
        target.ivAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", RelativeLayout.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_room, "field 'llMyRoom' and method 'onViewClicked'");
        target.llMyRoom = Utils.castView(view, R.id.ll_my_room, "field 'llMyRoom'", LinearLayout.class);
        llMyRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyRoom = Utils.findRequiredViewAsType(source, R.id.tv_my_room, "field 'tvMyRoom'", TextView.class);
        target.ivMyRoom = Utils.findRequiredViewAsType(source, R.id.iv_my_room, "field 'ivMyRoom'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_page, "field 'llHomePage' and method 'onViewClicked'");
        target.llHomePage = Utils.castView(view, R.id.ll_home_page, "field 'llHomePage'", LinearLayout.class);
        llHomePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHomePage = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'tvHomePage'", TextView.class);
        target.ivHomePage = Utils.findRequiredViewAsType(source, R.id.iv_home_page, "field 'ivHomePage'", ImageView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", EasyConstraintLayout.class);
        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches a repeat call; without it a second unbind would
        // reach the listener views, which are null by then, and fail there.
        this.target = null;

        // Dropping these references keeps the fragment from holding the layout's views after
        // unbind.
        target.ivEdit = null;
        target.ivAvatar = null;
        target.ivAvatarFrame = null;
        target.tvName = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.llLevel = null;
        target.tvAge = null;
        target.tvId = null;
        target.rvInfo = null;
        target.llMyRoom = null;
        target.tvMyRoom = null;
        target.ivMyRoom = null;
        target.llHomePage = null;
        target.tvHomePage = null;
        target.ivHomePage = null;
        target.rvMenu = null;
        target.refresh = null;
        target.top = null;
        target.clTop = null;
        target.ivNew = null;

        // Each anonymous listener captured target, so a view keeps the fragment reachable until
        // its listener is removed; the view field is then nulled as well.
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        llMyRoomView.setOnClickListener(null);
        llMyRoomView = null;
        llHomePageView.setOnClickListener(null);
        llHomePageView = null;
    }
}
