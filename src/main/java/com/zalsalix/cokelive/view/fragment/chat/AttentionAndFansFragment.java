/*
 * Hosts two swipeable tabs, following and fans, each an AttentionOrFansFragment, under a title and
 * a MagicIndicator tab strip. initView reads the starting tab from the INDEX argument and builds
 * the pages and titles in the same order, so one position indexes both lists. It also keeps the
 * title in step with the selected page. It creates no presenter and loads nothing itself; a sticky
 * people-related-to-me event can later switch tabs.
 */
package com.zalsalix.cokelive.view.fragment.chat;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 关注和粉丝 Fragment
 */
public class AttentionAndFansFragment extends BaseMvpFragment {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    MagicIndicator indicator;
    ViewPager2 vpAttention;

    //初始位置，默认 关注
    private int initialIndex = 0;

    /**
     * No presenter is created here; each child page loads its own data.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention;
    }

    @Override
    protected void initView() {
        super.initView();

        //获取传递的位置信息
        Bundle bundle = getArguments();
        if (bundle != null) {
            initialIndex = bundle.getInt("INDEX", 0);
        }

        List<String> titles = new ArrayList<>();
        titles.add("关注");
        titles.add("粉丝");

        List<Fragment> list = new ArrayList<>();
        //默认为关注的
        list.add(AttentionOrFansFragment.newInstance(true));
        //粉丝
        list.add(AttentionOrFansFragment.newInstance(false));
        ViewPageAdapter adapter = new ViewPageAdapter(this, list);
        vpAttention.setAdapter(adapter);
        // Keeps the title equal to the tab name at the selected position.
        vpAttention.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvTopBarTitle.setText(titles.get(position));
            }
        });

        //跳转到对应position的页面
        vpAttention.setCurrentItem(initialIndex);
        //缓存页面数量
        vpAttention.setOffscreenPageLimit(2);

        //创建 IndicatorUtils 对象，处理关联 MagicIndicator、ViewPage2、Fragment
        IndicatorUtils utils = new IndicatorUtils(activity, vpAttention, indicator);
        // 50 dp is converted to pixels for the current screen density.
        utils.setLineWidth(ScreenUtils.dp2px(activity, 50.0F));
        utils.showIndicator(titles,
                Utils.getColor2(R.color.colorTextPurple),
                Utils.getColor2(R.color.colorTextBlack), true, false);

        observeTabSwitch();
    }

    private void observeTabSwitch() {
        // Sticky, so an event posted before this fragment subscribed is still delivered. After 500
        // ms, the value of getFollowingCount() is used directly as the page index.
        LiveEventBusHelper.getInstance().observePeopleRelatedToMe().observeSticky(this, event -> {
            if (event != null) {
                vpAttention.postDelayed(() -> {
                    vpAttention.setCurrentItem(event.getFollowingCount());
                }, 500);
            }
        });
    }

}
