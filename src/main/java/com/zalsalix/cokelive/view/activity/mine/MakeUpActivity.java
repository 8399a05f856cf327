/*
 * Shows the dress-up screen in one of two modes set by the intent's flag extra: "1" for the shop
 * and "2" for the user's own items. initPresenter reads the flag, sets the title and avatar, and
 * in mode "2" shows the saved avatar frame and hides the entry to the own-items page. initData
 * then builds two DrivingFragment tabs in a ViewPager2 with a MagicIndicator and starts the event
 * observers. The page callback and the observers both use the flag to decide when ivFrame loads a
 * URL, shows or hides.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.zalsalix.cokelive.view.fragment.home.DrivingFragment;
import com.zalsalix.cokelive.widget.GifView;
import com.zalsalix.cokelive.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MakeUpActivity extends BaseMvpActivity {
    MagicIndicator indicator;
    ViewPager2 vpMakeUp;
    View vMyBg;
    TextView tvMy;
    TextView tvTopName;
    RoundImageView ivAvatar;
    ImageView ivFrame;
    GifView mGifView;

    /**
     * Set in initPresenter. initData, the page callback and the observers all call equals on it,
     * so initPresenter has to run before initData.
     */
    private String flag;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up;
    }

    private void observeLiveEvents() {
        // Each frame stream acts only in its own mode, so the other mode's URL never replaces the
        // preview.
        LiveEventBusHelper.getInstance().observeChatServer().observe(this, url -> {
            if (flag.equals("1")) {//切换到商城页面才加载,切换到我的装扮不需要
                // TextUtils.isEmpty treats null as empty: a real URL loads into ivFrame and shows
                // it, while null or "" hides the frame.
                if (!TextUtils.isEmpty(url)) {
                    ImgLoader.loadImage(url, ivFrame);
                    ivFrame.setVisibility(View.VISIBLE);
                } else {
                    ivFrame.setVisibility(View.GONE);
                }
            }

        });

        LiveEventBusHelper.getInstance().observeUserAgreement().observe(this, url -> {
            if (flag.equals("2")) {//切换到我的装扮才加载,切换到商城页面不需要
                if (!TextUtils.isEmpty(url)) {
                    ImgLoader.loadImage(url, ivFrame);
                    ivFrame.setVisibility(View.VISIBLE);
                } else {
                    ivFrame.setVisibility(View.GONE);
                }
            }

        });

        // Every gift event goes to showGift.
        LiveEventBusHelper.getInstance().observeGift().observe(this, gif -> showGift(gif));
    }

    /**
     * 展示礼物
     */
    private void showGift(GifView.GiftEntity gif){
        // A gift with a null or empty URL is skipped, not shown.
        if(!TextUtils.isEmpty(gif.getUrl())){
            mGifView.show(gif);
        }
    }

    @Override
    protected void initData() {
        setStatusBarPadding();
        // The tab titles, "vehicle" and "avatar frame", match the two fragments below by index.
        List<String> strings = new ArrayList<>();
        strings.add("座驾");
        strings.add("头像框");
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment gets the screen mode and its own tab id, "1" for the first tab and "2" for
        // the second.
        fragments.add(new DrivingFragment(flag,"1"));
        fragments.add(new DrivingFragment(flag,"2"));
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(this,fragments);
        vpMakeUp.setAdapter(viewPageAdapter);
        IndicatorUtils indicatorUtils = new IndicatorUtils(context, vpMakeUp, indicator);
        indicatorUtils.showIndicator(strings
                , Utils.getColor2(R.color.colorTextBlack)
                , Utils.getColor2(R.color.colorTextBlack)
                , Utils.getColor2(R.color.color333)
                , true);
        // Sets the indicator line width to 0 dp.
        indicatorUtils.setLineWidth(ScreenUtils.dp2px(context, 0.0F));
        vpMakeUp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // First tab: mode "2" reloads the saved avatar frame, and the shop mode hides it.
                // Second tab: the frame is shown with whatever image ivFrame last held.
                if (position == 0) {
                    if (flag.equals("2")) {
                        ImgLoader.loadImage(SPHelper.getAvatarFrame(), ivFrame);
                        ivFrame.setVisibility(View.VISIBLE);
                    } else {
                        ivFrame.setVisibility(View.GONE);
                    }
                } else {
                    ivFrame.setVisibility(View.VISIBLE);
                }
            }
        });
        // The observers start only after the pager and indicator exist.
        observeLiveEvents();
    }

    /**
     * The own-items area reopens this screen in mode "2", and the back icon finishes it. In mode
     * "2" that area is hidden, so it can only be tapped in the shop.
     */
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_my_bg:
                ActivityHelper.getInstance().openMakeUp(context, "2");
                break;
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag", "");
            // The titles mean "dress-up shop" and "my dress-up". A flag other than "1" or "2"
            // leaves the title and views as laid out.
            if (flag.equals("1")) {
                tvTopName.setText("装扮商城");
            } else if (flag.equals("2")) {
                tvTopName.setText("我的装扮");
                vMyBg.setVisibility(View.GONE);
                tvMy.setVisibility(View.GONE);
            }
        }
        // The avatar loads in every mode; the frame over it loads here only in mode "2".
        ImgLoader.loadAvatar(SPHelper.getAvatar(), ivAvatar);
        if (flag.equals("2")) {
            ImgLoader.loadImage(SPHelper.getAvatarFrame(), ivFrame);
            ivFrame.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}
