/*
 * Shows the message screen: a spacer the height of the status bar over a three-tab pager
 * (messages, friends, follows) with a tab indicator. Besides indicator taps, the page can be
 * switched from elsewhere through a sticky event bus event whose value becomes the page index. It
 * has no presenter and loads no data.
 */
package com.zalsalix.cokelive.view.fragment;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.zalsalix.cokelive.view.fragment.chat.AddressBookFragment;
import com.zalsalix.cokelive.view.fragment.chat.AttentionAndFansFragment;
import com.zalsalix.cokelive.view.fragment.chat.ConversationFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageFragment2 extends BaseMvpFragment {

    MagicIndicator indicator;
    ViewPager2 vpMessage;
    FrameLayout top;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message2;
    }

    private void observeTabPosition() {
        LiveEventBusHelper.getInstance().observePeopleRelatedToMe()
                .observeSticky(this, event -> {
                    if (event != null) {
                        vpMessage.postDelayed(()->{
                            vpMessage.setCurrentItem(event.getFollowerCount());
                        },200);

                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        top.getLayoutParams().height = StatusBarUtil.getStatusBarHeight((Context) context);
        // Titles and pages are paired by index, so both lists must keep the same order and length
        // of three.
        List<String> tabs = new ArrayList<>();
        tabs.add("消息");
        tabs.add("好友");
        tabs.add("关注");

        List<Fragment> pageList = new ArrayList<>();

        pageList.add(new ConversationFragment());
        pageList.add(new AddressBookFragment());
        pageList.add(new AttentionAndFansFragment());

        ViewPageAdapter pageAdapter = new ViewPageAdapter(this, pageList);

        vpMessage.setAdapter(pageAdapter);
        // Swiping is off, so the page changes only through the indicator or the event.
        vpMessage.setUserInputEnabled(false);

        IndicatorUtils indicatorUtils = new IndicatorUtils(context, vpMessage, indicator);

        // This call passes two colors, black and gray, whereas the home screen passes the same
        // black three times.
        indicatorUtils.showIndicator(
                tabs,
                Utils.getColor2(R.color.colorTextBlack),
                Utils.getColor2(R.color.colorGray_66),
                true
        );
        observeTabPosition();
    }

    @Override
    protected void loadData() {

    }
}
