/*
 * Builds the square screen: a status-bar spacer, a one-tab pager with its indicator, a publish
 * button and a top bar that posts an event on a quick double tap. initView sets this up on the
 * views SquareFragment_ViewBinding assigns, and that binding also routes publish clicks to
 * onClick.
 */
package com.zalsalix.cokelive.view.fragment.square;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 广场
 */
public class SquareFragment extends BaseMvpFragment {


    FrameLayout top;
    MagicIndicator indicator;
    ViewPager2 vpHome;
    TextView tvPublish;
    ConstraintLayout clTopBar;
    // 记录上次点击时间
    private long lastClickTime;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        super.initView();
        // Sizes the spacer to the status bar height; requireNonNull throws if the fragment has no
        // activity.
        top.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(Objects.requireNonNull(getActivity()));
        List<String> mTitles = new ArrayList<>();
        mTitles.add("推荐");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(SquareRecmFragment2.newInstance("",0));
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(this, fragmentList);
        vpHome.setAdapter(viewPageAdapter);
        IndicatorUtils indicatorUtils = new IndicatorUtils(activity, vpHome, indicator);
        indicatorUtils.showIndicator(mTitles, Utils.getColor2(R.color.colorTextBlack), Utils.getColor2(R.color.colorTextBlack), Utils.getColor2(R.color.color333), true);
        // 0 dp converts to 0 px for the indicator line width.
        indicatorUtils.setLineWidth(ScreenUtils.dp2px(getContext(), 0.0F));
        clTopBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // 1500毫秒内连续点击两次时发送事件
                if (currentTime - lastClickTime > 1500) {
                    lastClickTime = currentTime;
                } else {
                    LiveEventBusHelper.getInstance().observePasswordSet().post(true);
                }
            }
        });

    }

    @Override
    protected void loadData() {

    }


    protected void onClick(View v) {
        // Only tv_publish is wired to this method, through the debounced listener in
        // SquareFragment_ViewBinding.
        if (v.getId() == R.id.tv_publish) {
            ActivityHelper.getInstance().openPublish(getContext());
        }
    }

}
