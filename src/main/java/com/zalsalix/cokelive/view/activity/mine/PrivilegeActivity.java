/*
 * Shows the user's level page, fetched through PPrivilege. initPresenter sets the title, locks the
 * progress bar and attaches a vertical list layout. initData starts the load. showPrivilege then
 * fills the avatar, nickname, level, progress and remaining-experience text from the user info. It
 * also builds the privilege list from the level list. The result is kept in bean so the "how to
 * upgrade" link can pass the same level list and user details on to LevelListActivitiy.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICPrivilege;
import com.zalsalix.cokelive.entity.PrivilegeBean;
import com.zalsalix.cokelive.presenter.PPrivilege;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.PrivilegeAdapter;
import com.zalsalix.cokelive.widget.RoundImageView;

import java.util.ArrayList;

/**
 * 我的等级：当前等级与升级进度，以及各等级的特权
 */
public class PrivilegeActivity extends BaseMvpActivity<PPrivilege> implements ICPrivilege.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvPrivilege;
    RoundImageView ivAvatar;
    TextView tvNickname;
    TextView tvCurrentLevel;
    TextView tvHowToUpgrade;
    SeekBar sbLevel;
    TextView tvDiff;
    TextView tvLevel;
    TextView tvIcon;
    TextView tvEntryEffects;

    /**
     * Null until showPrivilege runs. The upgrade link does nothing while it is null.
     */
    private PrivilegeBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privilege;
    }

    @Override
    protected PPrivilege createPresenter() {
        return new PPrivilege(this);
    }

    /**
     * Used for one-time view setup before data loads, so the list has its layout manager before
     * any adapter is attached.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("我的等级");
        // 进度条只用于展示
        sbLevel.setEnabled(false);
        rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        presenter.loadPrivileges();
    }

    @Override
    public void showPrivilege(PrivilegeBean bean) {
        this.bean = bean;
        // When user info is missing, the header views keep their previous content, and the adapter
        // receives a null nickname and avatar.
        PrivilegeBean.UserInfoBean user = bean.getUserInfo();
        String nickname = null;
        String avatar = null;
        if (user != null) {
            nickname = user.getNickname();
            avatar = user.getAvatar();
            ImgLoader.loadAvatar(avatar, ivAvatar);
            tvNickname.setText(nickname);
            // A level of 5 displays as "Lv.5", and a gap of 120 as "距离下一级还差120经验".
            tvCurrentLevel.setText("Lv." + user.getLevel());
            // The percent value is used directly as the bar's progress.
            sbLevel.setProgress(user.getPercent());
            tvDiff.setText("距离下一级还差" + user.getGap() + "经验");
        }
        // A fresh adapter is created on every call, replacing any earlier list rather than merging
        // into it.
        rvPrivilege.setAdapter(new PrivilegeAdapter(R.layout.item_privilege,
                Utils.emptyIfNull(bean.getLevelList()), nickname, avatar));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_how_to_upgrade:
                // 等级表：各等级特权与升级条件
                if (bean != null) {
                    Intent intent = new Intent(context, LevelListActivitiy.class);
                    // Copied into an ArrayList because putExtra needs a Serializable value, and
                    // ArrayList is one.
                    intent.putExtra("levelList", new ArrayList<>(Utils.emptyIfNull(bean.getLevelList())));
                    // Name and avatar extras are added only when user info exists. Otherwise the
                    // receiving screen gets only the level list.
                    if (bean.getUserInfo() != null) {
                        intent.putExtra("userName", bean.getUserInfo().getNickname());
                        intent.putExtra("avatar", bean.getUserInfo().getAvatar());
                    }
                    startActivity(intent);
                }
                break;
        }
    }
}
