/*
 * Shows one ranking by splitting the presenter's result: the first three users fill the fixed
 * header slots, the rest go to the adapter's list, and the caller's own rank goes into the footer
 * text. initView reads the arguments set by newInstance. loadData then sends either the global
 * request (no room id) or the room request with a filter. Tapping a user opens their home, and
 * tapping an item's child view toggles attention; the result of that triggers a full reload.
 */
package com.zalsalix.cokelive.view.fragment.ranking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseMvpFragment;
import com.zalsalix.cokelive.contract.ICRanking;
import com.zalsalix.cokelive.entity.RankingBean;
import com.zalsalix.cokelive.entity.SetAttentionBean;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.presenter.PRanking;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个排行榜：前三名在列表头部，第四名起在列表中，底部显示我的排名。
 * 无房间ID时为全站榜，有房间ID时为该房间的榜单（按 filter 取日/周/总榜）
 */
public class RankingListFragment extends BaseMvpFragment<PRanking> implements ICRanking.View {

    /**
     * Assigned by RankingListFragment_ViewBinding, so they are null before binding and after
     * unbind.
     */
    RecyclerView rvRanking;
    TextView tvMyRanking;

    /**
     * Kept when the arguments carry no type.
     */
    private RankingType rankingType = RankingType.RICH;
    private String roomId;
    private String filter;
    private RankingAdapter adapter;
    private View headerView;

    public enum RankingType {
        RICH,
        CHARM,
        POWER
    }

    public static Fragment newInstance(RankingType rankingType) {
        return newInstance(rankingType, null, null);
    }

    /**
     * roomId and filter may be null; a null or empty roomId selects the global ranking in
     * loadData.
     */
    public static Fragment newInstance(RankingType rankingType, String roomId, String filter) {
        Fragment fragment = new RankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RANKING_TYPE", rankingType);
        bundle.putString("ROOM_ID", roomId);
        bundle.putString("FILTER", filter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected PRanking createPresenter() {
        return new PRanking(this);
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            RankingType type = (RankingType) bundle.getSerializable("RANKING_TYPE");
            if (type != null) {
                rankingType = type;
            }
            roomId = bundle.getString("ROOM_ID");
            filter = bundle.getString("FILTER");
        }
        // The adapter and its header are built only on the first initView. The same instances are
        // reattached to a recreated RecyclerView, so showRanking can always write into headerView.
        if (adapter == null) {
            adapter = new RankingAdapter(R.layout.item_ranking, new ArrayList<>(), rankingType);
            headerView = Utils.inflate2(R.layout.layout_ranking_top);
            adapter.addHeaderView(headerView);
            adapter.setOnItemClickListener((a, view, position) ->
                    ActivityHelper.getInstance().openUserHome(context, adapter.getItem(position).getId()));
            // Toggles attention for the user of the clicked row; showAttentionResult reports the
            // new state and reloads.
            adapter.setItemChildClickListener((view, position) -> presenter.setAttention(adapter.getItem(position).getId()));
        }
        rvRanking.setLayoutManager(new LinearLayoutManager(context));
        rvRanking.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        if (TextUtils.isEmpty(roomId)) {
            // 全站榜只取第一页
            presenter.loadRanking("1", rankingType);
        } else {
            // A room ranking without a filter falls back to "1", the same value the global request
            // passes.
            presenter.loadFilteredRanking(roomId, TextUtils.isEmpty(filter) ? "1" : filter, rankingType);
        }
    }

    @Override
    public void showRanking(RankingBean bean) {
        List<UserInfoBean> list = Utils.emptyIfNull(bean.getUserInfoList());
        // Header view ids per slot, in the order avatar, name, value, for ranks one to three.
        int[][] topIds = {
                {R.id.iv_avatar_1, R.id.tv_name_1, R.id.tv_value_1},
                {R.id.iv_avatar_2, R.id.tv_name_2, R.id.tv_value_2},
                {R.id.iv_avatar_3, R.id.tv_name_3, R.id.tv_value_3}};
        for (int i = 0; i < topIds.length; i++) {
            ImageView avatar = headerView.findViewById(topIds[i][0]);
            TextView name = headerView.findViewById(topIds[i][1]);
            TextView value = headerView.findViewById(topIds[i][2]);
            // Example: with five users, the slots take users 0 to 2 and the list below gets users
            // 3 and 4. With two users, the third slot shows the placeholder and the list is empty.
            if (i < list.size()) {
                UserInfoBean user = list.get(i);
                ImgLoader.loadAvatar(user.getAvatar(), avatar);
                name.setText(user.getNickname());
                value.setText(user.getTotalcoin());
                avatar.setOnClickListener(v -> ActivityHelper.getInstance().openUserHome(context, user.getId()));
            } else {
                avatar.setImageDrawable(null);
                avatar.setOnClickListener(null);
                name.setText("虚位以待");
                value.setText("");
            }
        }
        // The sublist is copied because subList is only a view backed by the presenter's list.
        adapter.setList(list.size() > 3 ? new ArrayList<>(list.subList(3, list.size())) : new ArrayList<>());
        tvMyRanking.setText(String.format("我的排名：%s    %s", bean.getMyRanking(), bean.getMyTotalcoin()));
    }

    @Override
    public void showAttentionResult(SetAttentionBean bean) {
        showMessage(bean.isAttention() ? "已关注" : "已取消关注");
        // Reloads the whole ranking rather than updating one row.
        loadData();
    }
}
