/*
 * Each platform button passes the stored share link, title and description with its platform to
 * UMShareUtils.share2, and cancel closes the screen. These values come from SPHelper and are saved
 * by MainActivity.showConfiguration, so they reflect the last configuration stored.
 */
package com.zalsalix.cokelive.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseActivity;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.util.UMShareUtils;

/**
 * Share panel for the app's share link: WeChat, WeChat Moments or QQ. The share's result closes
 * this screen (UMShareUtils.finishShareActivity).
 */
public class ShareActivity extends BaseActivity {

    TextView tvWechat;
    TextView tvWechatCircle;
    TextView tvQq;
    TextView tvCancel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * This screen has no presenter and needs no setup beyond its layout.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void share(SHARE_MEDIA media) {
        // The second argument is passed as null.
        new UMShareUtils(this).share2(SPHelper.getShareLink(), null,
                SPHelper.getShareTitle(), SPHelper.getShareDes(), media);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the platform screen's result forwarded here to report the share's
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
