/*
 * Binds RankingFragment's pager, indicator, top frame and rule icon from its layout, and routes
 * clicks on the rule icon and the back view to onClick; unbind clears the fields and detaches both
 * listeners. A second unbind throws because the first one nulls target.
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

public class RankingFragment_ViewBinding implements Unbinder {
    private RankingFragment target;

    private View llBackView;
    private View ivRuleView;

    @UiThread
    public RankingFragment_ViewBinding(final RankingFragment target, View source) {
        this.target = target;

        View view;
        target.vpRanking = Utils.findRequiredViewAsType(source, R.id.vp_ranking, "field 'vpRanking'", ViewPager2.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onClick'");
        target.ivRule = Utils.castView(view, R.id.iv_rule, "field 'ivRule'", ImageView.class);
        ivRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back view is bound only for its click and has no field in the fragment, so it is
        // kept here just so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpRanking = null;
        target.indicator = null;
        target.top = null;
        target.ivRule = null;

        // Both anonymous listeners captured target, so removing them is what stops the views from
        // keeping the fragment reachable.
        ivRuleView.setOnClickListener(null);
        ivRuleView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
