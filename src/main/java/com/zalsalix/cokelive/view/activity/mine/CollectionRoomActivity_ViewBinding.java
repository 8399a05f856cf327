/*
 * Binds CollectionRoomActivity's views from a source view and wires the top-bar back icon to
 * onViewClicked through a debouncing click listener. The constructor fills the activity's
 * package-private view fields and fails if a required view is missing or has the wrong type.
 * unbind clears those fields and detaches the listener, and it may run only once.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalix.cokelive.R;

public class CollectionRoomActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check turns a second unbind into an IllegalStateException.
     */
    private CollectionRoomActivity target;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View topBarLeftView;

    @UiThread
    public CollectionRoomActivity_ViewBinding(CollectionRoomActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
        target.ivTopBarLeft = Utils.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
        topBarLeftView = view;
        // A click passes ButterKnife's debounce first and then the SingleClickAspect check inside
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
        target.rvCollectionRoom = Utils.findRequiredViewAsType(source, R.id.rv_collection_room, "field 'rvCollectionRoom'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionRoomActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivTopBarLeft = null;
        target.tvTopBarTitle = null;
        target.rvCollectionRoom = null;
        topBarLeftView.setOnClickListener(null);
        topBarLeftView = null;
    }
}
