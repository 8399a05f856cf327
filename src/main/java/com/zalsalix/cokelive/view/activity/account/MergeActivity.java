/*
 * Lets the user choose which of two accounts survives a merge: one from a third-party login and
 * one from a phone login. initData fills two cards from the LoginBean extras "thirdInfo" and
 * "phoneInfo". onClick records the chosen card in loginType and sends the merge request through
 * PMerge. The presenter reports back through showLogin, which stores the session, signs into chat
 * and opens the next screen.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.common.Constants;
import com.zalsalix.cokelive.contract.ICMerge;
import com.zalsalix.cokelive.em.EMHelper;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PMerge;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

/**
 * 合并账号的界面
 */
public class MergeActivity extends BaseMvpActivity<PMerge> implements ICMerge.View {
    /**
     * These fields are assigned by MergeActivity_ViewBinding, so they must stay non-private and
     * keep their names.
     */
    LinearLayout llThird;
    TextView tvName;
    ImageView ivAvatar;
    TextView tvId;
    LinearLayout llPhone;
    TextView tvName2;
    ImageView ivAvatar2;
    TextView tvId2;

    private LoginBean thirdLoginBean;
    private LoginBean phoneLoginBean;
    /**
     * Starts as "uid", which matches the third-party card. It changes only when a card is tapped
     * and is sent unchanged with the merge request.
     */
    private String loginType = "uid";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merge_activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initData() {
        // Both parcelables are read without null checks, so the caller must supply the extras
        // bundle with both keys.
        Bundle bundle = getIntent().getExtras();
        thirdLoginBean = bundle.getParcelable("thirdInfo");
        phoneLoginBean = bundle.getParcelable("phoneInfo");

        ImgLoader.loadImage(thirdLoginBean.getAvatarThumb(), ivAvatar);
        tvName.setText("昵称：" + thirdLoginBean.getUser_nicename());
        tvId.setText("ID:" + thirdLoginBean.getId());

        ImgLoader.loadImage(phoneLoginBean.getAvatarThumb(), ivAvatar2);
        tvName2.setText("昵称：" + phoneLoginBean.getUser_nicename());
        tvId2.setText("ID:" + phoneLoginBean.getId());
    }

    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_merge:
                // Always sends the third-party id and token plus the phone account id, so only
                // loginType tells the server which identity to keep. Concatenating with "" turns
                // the ids into strings.
                presenter.login(thirdLoginBean.getId() + "", thirdLoginBean.getToken(), phoneLoginBean.getId() + "", loginType);
                break;
            case R.id.ll_third:
                // Highlights the tapped card and resets the other, so exactly one card looks
                // selected and it matches loginType.
                llThird.setBackgroundColor(getResources().getColor(R.color.btn_answer_pressed));
                llPhone.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                loginType = "uid";
                break;
            case R.id.ll_phone:
                llPhone.setBackgroundColor(getResources().getColor(R.color.btn_answer_pressed));
                llThird.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                loginType = "phoneid";
                break;
        }

    }

    @Override
    public void showLogin(LoginBean userBean) {
        // userBean is the merged account. Its token and uid overwrite any earlier session values
        // kept in SPHelper.
        Constants.enabled = true;

        SPHelper.saveUserInfo(userBean.getUser_nicename(), userBean.getAvatar(), userBean.getSex(),
                userBean.getAge(), userBean.getCharismaLevel());
        SPHelper.setToken(userBean.getToken());
        SPHelper.setUid(userBean.getId() + "");
        SPHelper.setParentalControl(userBean.isParentalControlModel());
        SPHelper.setTransfer(userBean.isTransfer());

        // The chat login uses the merged id as the user name, and its password is that same id
        // with a fixed prefix.
        EMHelper.getInstance().login2(userBean.getId() + "", "colalive" + userBean.getId());

        // When isNeedSetInfo is true the profile setup screen opens; otherwise the main screen
        // opens. In both cases this screen finishes, so back does not return to the merge choice.
        if (userBean.isNeedSetInfo()) {
            ActivityHelper.getInstance().openCreateUserInfo(context, userBean);
        } else {
            ActivityHelper.getInstance().openMain(context, userBean);
        }

        finish();
    }

    @Override
    protected PMerge createPresenter() {
        return new PMerge(this);
    }
}
