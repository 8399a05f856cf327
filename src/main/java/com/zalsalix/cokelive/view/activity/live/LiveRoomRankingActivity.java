/*
 * Shows a room's contribution ranking as three pager pages: day, week and total. Each page is a
 * RICH-type RankingListFragment for the room id read from the "ROOM_ID" intent extra. A
 * MagicIndicator tab strip is tied to the pager and labelled with titles in the same order as the
 * fragments. Both the top-bar icon and the system back button leave through exitActivity.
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
import com.zalsalix.cokelive.view.fragment.ranking.RankingListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * A room's contribution ranking for today, this week and all time.
 */
public class LiveRoomRankingActivity extends BaseActivity {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    MagicIndicator indicator;
    ViewPager2 vpRanking;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room_ranking;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initData() {
        // If the extra is missing, roomId is null and is passed to all three fragments as it is.
        String roomId = getIntent().getStringExtra("ROOM_ID");
        tvTopBarTitle.setText("贡献榜");
        // The title and fragment lists are matched by index. Title 0 labels the "day" page, 1 the
        // "week" page and 2 the "total" page, so adding or reordering a page means editing both
        // lists.
        List<String> titleList = new ArrayList<>();
        titleList.add("日榜");
        titleList.add("周榜");
        titleList.add("总榜");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RankingListFragment.newInstance(RankingListFragment.RankingType.RICH, roomId, "day"));
        fragmentList.add(RankingListFragment.newInstance(RankingListFragment.RankingType.RICH, roomId, "week"));
        fragmentList.add(RankingListFragment.newInstance(RankingListFragment.RankingType.RICH, roomId, "total"));
        vpRanking.setAdapter(new ViewPageAdapter(this, fragmentList));
        // Built after the adapter is set, so the indicator links to a pager that already has its
        // three pages.
        new IndicatorUtils(this, vpRanking, indicator).showIndicator(titleList,
                Utils.getColor2(R.color.colorTextBlack), Utils.getColor2(R.color.colorTextGray),
                Utils.getColor2(R.color.colorTextPurple), true);
    }

    /**
     * The back icon is the only bound clickable view, so the id is not checked and every call
     * exits.
     */
    public void onViewClicked(View view) {
        exitActivity();
    }

    @Override
    public void onBackPressed() {
        // A live-room page: leaving it brings the room back when the room is waiting for it.
        exitActivity();
    }
}
