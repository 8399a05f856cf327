/*
 * Binds HomeFragment2's view fields from the inflated layout and routes clicks on the search,
 * my-room and ranking views to its onViewClicked through ButterKnife's debouncing listeners. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind may run
 * only once per instance, and it nulls every bound field so the fragment no longer holds the
 * views.
 */
package com.zalsalix.cokelive.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment2_ViewBinding implements Unbinder {
    private HomeFragment2 target;

    private View viewSearch;
    private View viewMyRoom;
    private View viewRank;

    @UiThread
    public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
        this.target = target;

        // The required-view lookups throw if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        viewSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(viewSearch, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewMyRoom = Utils.findRequiredView(source, R.id.iv_my_room, "field 'ivMyRoom' and method 'onViewClicked'");
        target.ivMyRoom = Utils.castView(viewMyRoom, R.id.iv_my_room, "field 'ivMyRoom'", ImageView.class);
        viewMyRoom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager2.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);

        // The ranking view has no field on the fragment. It is looked up only to attach the click
        // listener.
        this.viewRank = Utils.findRequiredView(source, R.id.iv_rank, "method 'onViewClicked'");
        this.viewRank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        HomeFragment2 target = this.target;
        if (null == target) {
            // A second unbind call throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.indicator = null;
        target.ivSearch = null;
        target.ivMyRoom = null;
        target.vpHome = null;
        target.top =null;

        // Removing the listeners drops the anonymous listeners' references to the fragment.
        this.viewSearch.setOnClickListener(null);
        this.viewSearch = null;
        this.viewMyRoom.setOnClickListener(null);
        this.viewMyRoom = null;
        this.viewRank.setOnClickListener(null);
        this.viewRank = null;
    }
}
