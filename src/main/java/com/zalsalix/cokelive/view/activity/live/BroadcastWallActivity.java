/*
 * Shows two BroadcastWallFragment pages in a ViewPager2 with a tab indicator above them. The first
 * page is created with true and the second with false. Titles and fragments are listed in the same
 * order, so tab i belongs to page i. The back icon finishes the activity.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseActivity;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.zalsalix.cokelive.view.fragment.home.BroadcastWallFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Gift headline history in two pages: the broadcast wall and the lucky wall.
 */
public class BroadcastWallActivity extends BaseActivity {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    MagicIndicator indicator;
    ViewPager2 vpWall;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broadcast_wall;
    }

    /**
     * No presenter is used here, but the base class still calls this hook.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        tvTopBarTitle.setText("广播墙");
        List<String> titleList = new ArrayList<>();
        titleList.add("广播墙");
        titleList.add("幸运墙");
        List<Fragment> fragmentList = new ArrayList<>();
        // The fragment order must match titleList, because titles and pages are paired by
        // position.
        fragmentList.add(BroadcastWallFragment.newInstance(true));
        fragmentList.add(BroadcastWallFragment.newInstance(false));
        vpWall.setAdapter(new ViewPageAdapter(this, fragmentList));
        new IndicatorUtils(this, vpWall, indicator).showIndicator(titleList,
                Utils.getColor2(R.color.colorTextBlack), Utils.getColor2(R.color.colorTextGray),
                Utils.getColor2(R.color.colorTextPurple), true);
    }

    public void onViewClicked(View view) {
        finish();
    }
}
