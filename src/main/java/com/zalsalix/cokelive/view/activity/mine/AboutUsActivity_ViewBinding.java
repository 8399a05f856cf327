/*
 * Binds AboutUsActivity's layout views to its package-private fields with Butter Knife helpers and
 * routes the top-bar back button to onViewClicked. The constructor does all lookups at once. A
 * required view that is missing or of the wrong type fails there, with the quoted field
 * description in the message. unbind reverses the work: it clears the fields and detaches the
 * listener, and it may be called only once per binding.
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

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;
    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View topBarLeftView;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View view) {
        this.target = target;
        // The description string names both the field and the method, because this one view backs
        // both.
        View view2 = Utils.findRequiredView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onViewClicked'");
        target.ivTopBarLeft = Utils.castView(view2, R.id.iv_top_bar_left, "field 'ivTopBarLeft'", ImageView.class);
        topBarLeftView = view2;
        // The anonymous listener holds the target activity. unbind has to clear it to drop that
        // reference.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // These three views need no listener, so they are looked up and cast in one step.
        target.tvTopBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_top_bar_title, "field 'tvTopBarTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(view, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind finds target null and throws, because the target is cleared before
        // anything else.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivTopBarLeft = null;
            target.tvTopBarTitle = null;
            target.rvList = null;
            target.tvVersionName = null;
            // Removing the listener stops the back button from keeping the activity reachable
            // after unbinding.
            topBarLeftView.setOnClickListener(null);
            topBarLeftView = null;
        }
    }
}
