/*
 * initData asks the presenter for the lottery ranking, and the presenter returns it through
 * showLotteryRanking as an array ordered by rank. Entries 0, 1 and 2 fill the first, second and
 * third podium places through showTop. Everything from index 3 on goes to the list adapter. The
 * adapter is created on the first result and refilled on later ones. The right top-bar icon opens
 * the record dialog, and the left one finishes the activity.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICLotteryRanking;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.presenter.PLotteryRanking;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.LotteryRankingAdapter;
import com.zalsalix.cokelive.view.dialog.LotteryRecordDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lottery winners ranking: the first three on a podium, the rest in a list from rank 4. The right
 * top-bar icon opens the user's own lottery records.
 */
public class LotteryRankingActivity extends BaseMvpActivity<PLotteryRanking> implements ICLotteryRanking.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    ImageView ivTopBarRight;
    ImageView ivTopTwo;
    ImageView ivTopTwoLevel;
    TextView tvTopTwoName;
    TextView tvTopTwoDistance;
    ImageView ivTopOne;
    TextView tvLevel;
    ImageView ivTopOneLevel;
    TextView tvTopOneName;
    ImageView ivTopThree;
    ImageView ivTopThreeLevel;
    TextView tvTopThreeName;
    TextView tvTopThreeDistance;
    RecyclerView rvGameLuckList;

    /**
     * Stays null until the first ranking result arrives, and is reused for every result after
     * that.
     */
    private LotteryRankingAdapter rankingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_ranking;
    }

    @Override
    protected PLotteryRanking createPresenter() {
        return new PLotteryRanking(this);
    }

    @Override
    protected void initData() {
        tvTopBarTitle.setText("幸运榜");
        // The layout manager is set here because the adapter is attached only later, when the
        // first result comes in.
        rvGameLuckList.setLayoutManager(new LinearLayoutManager(this));
        presenter.loadLotteryRanking();
    }

    /**
     * Only the two top-bar icons are handled; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.iv_top_bar_right:
                LotteryRecordDialog.newInstance().showDialog(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void showLotteryRanking(UserInfoBean[] userInfoBeans) {
        // Copied into a mutable list. A null array would throw here, before any view changes.
        List<UserInfoBean> users = new ArrayList<>(Arrays.asList(userInfoBeans));
        // First place has no distance view, so null is passed and showTop skips the difference
        // text. Second and third places show it.
        showTop(users.size() > 0 ? users.get(0) : null, ivTopOne, ivTopOneLevel, tvTopOneName, null);
        showTop(users.size() > 1 ? users.get(1) : null, ivTopTwo, ivTopTwoLevel, tvTopTwoName, tvTopTwoDistance);
        showTop(users.size() > 2 ? users.get(2) : null, ivTopThree, ivTopThreeLevel, tvTopThreeName, tvTopThreeDistance);
        // The level text shows the first user's level value, or empty text when there are no
        // winners.
        tvLevel.setText(users.size() > 0 ? users.get(0).getLevel() : "");
        // With 5 users, others holds indices 3 and 4, the list's ranks 4 and 5. With 3 or fewer
        // users it is empty. The subList is copied so the adapter does not hold a view backed by
        // users.
        List<UserInfoBean> others = users.size() > 3 ? new ArrayList<>(users.subList(3, users.size())) : new ArrayList<>();
        if (rankingAdapter == null) {
            rankingAdapter = new LotteryRankingAdapter(R.layout.item_lottery_ranking, others);
            // The empty view shows when others is empty, for example with three or fewer winners.
            rankingAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvGameLuckList.setAdapter(rankingAdapter);
        } else {
            // Later results replace the list contents instead of creating a new adapter.
            rankingAdapter.replaceData(others);
        }
    }

    /**
     * Fills one podium place; an empty place shows "虚位以待".
     */
    private void showTop(UserInfoBean user, ImageView avatar, ImageView level, TextView name, TextView distance) {
        // Clearing both images matters on a reload where a place that used to be filled becomes
        // empty. Without it the previous winner's pictures would stay.
        if (user == null) {
            avatar.setImageDrawable(null);
            level.setImageDrawable(null);
            name.setText("虚位以待");
            if (distance != null) {
                distance.setText("");
            }
            return;
        }
        ImgLoader.loadAvatar(user.getAvatar(), avatar);
        // The star-rating entry is looked up by the user's level. If none is found, an empty path
        // is given to the loader instead of null.
        StarRaingEntity starRaing = DataModel.getStarRaingById(user.getLevel());
        ImgLoader.loadImage(starRaing == null ? "" : starRaing.getThumb(), level);
        name.setText(user.getNickname());
        if (distance != null) {
            distance.setText(user.getDifference());
        }
    }
}
