/*
 * Shows the user's invite code and invite link, fetched through PInviteFriends, and lets the user
 * copy the link or open it as a QR code. initData sets the title and asks the presenter to load.
 * The presenter answers through showInviteFriends, which fills the labels and keeps the bean. The
 * copy and QR buttons read the link from that stored bean, so they do nothing until a result has
 * arrived or when the link is empty.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICInviteFriends;
import com.zalsalix.cokelive.entity.InviteFriendsBean;
import com.zalsalix.cokelive.presenter.PInviteFriends;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.activity.ImageActivity;

/**
 * 邀请好友：显示邀请码和邀请链接，可复制链接或生成二维码
 */
public class InviteFriendsActivity extends BaseMvpActivity<PInviteFriends> implements ICInviteFriends.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvCode;
    TextView tvUrl;
    TextView btnCopy;
    TextView btnQrCode;

    /**
     * Stays null until showInviteFriends runs. Both link actions check it before use.
     */
    private InviteFriendsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected PInviteFriends createPresenter() {
        return new PInviteFriends(this);
    }

    @Override
    protected void initData() {
        tvTopBarTitle.setText("邀请好友");
        // The result comes back asynchronously through showInviteFriends. The code and URL labels
        // stay empty until then.
        presenter.loadInviteFriends();
    }

    @Override
    public void showInviteFriends(InviteFriendsBean inviteFriendsBean) {
        bean = inviteFriendsBean;
        // The code is appended after a fixed label, so a code of ABC12 shows as "我的邀请码：ABC12".
        tvCode.setText("我的邀请码：" + inviteFriendsBean.getCode());
        tvUrl.setText(inviteFriendsBean.getRecommendUrl());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.btn_copy:
                // An empty or missing link skips the copy and shows no message.
                if (bean != null && !TextUtils.isEmpty(bean.getRecommendUrl())) {
                    Utils.copyToClipboard(bean.getRecommendUrl());
                    showMessage("已复制");
                }
                break;
            case R.id.btn_qr_code:
                if (bean != null && !TextUtils.isEmpty(bean.getRecommendUrl())) {
                    // 二维码模式：ImageActivity 用链接生成二维码
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putExtra("img", bean.getRecommendUrl());
                    // Passing false here selects QR generation in ImageActivity rather than
                    // displaying the value as an image.
                    intent.putExtra("is_image", false);
                    startActivity(intent);
                }
                break;
        }
    }
}
