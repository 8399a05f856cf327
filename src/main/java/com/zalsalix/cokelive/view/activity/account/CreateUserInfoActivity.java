/*
 * Collects a newly logged-in user's profile and submits it. initData pre-fills the avatar,
 * nickname and sex from the LoginBean in the intent. Taps reach onViewClicked, which either
 * uploads a picked photo, opens the province picker, or validates the form and sends it through
 * the presenter. The presenter answers through showUserImage, which supplies the new avatar URL,
 * and through showUserInfoMessage, which stores the profile in SPHelper and opens the main screen
 * with the same LoginBean. The sex, province and avatarUrl fields carry the form state between
 * these callbacks.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICCreateUserInfo;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PCreateUserInfo;
import com.zalsalix.cokelive.util.KeyboardUtils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.util.pick.ProvinceUtil;
import com.zalsalix.cokelive.view.dialog.GetPhotoDialog;

import java.io.File;

/**
 * Profile to fill in after the first login: avatar, nickname, sex, home province and an optional
 * invite code; then the main screen opens.
 */
public class CreateUserInfoActivity extends BaseMvpActivity<PCreateUserInfo> implements ICCreateUserInfo.View {

    TextView tvTopBarTitle;
    ImageView ivAvatar;
    EditText etNickname;
    RadioGroup rgSex;
    RelativeLayout clNativeLand;
    TextView tvNativeLand;
    EditText etInviteCode;
    Button btnConfirm;

    private LoginBean loginBean;
    private String avatarUrl;
    private String nickname;
    /**
     * "1" male, "2" female.
     */
    private String sex;
    private String province;
    private ProvinceUtil provinceUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_user_info;
    }

    @Override
    protected PCreateUserInfo createPresenter() {
        return new PCreateUserInfo(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("完善资料");
        // Province data is loaded before any tap. The native-land click checks isLoaded, so a tap
        // before loading finishes does nothing.
        provinceUtil = new ProvinceUtil(context);
        provinceUtil.initJsonData();
        // Any checked id other than the girl button counts as male. sex therefore stays null only
        // until a button is checked, either by the user or by initData.
        rgSex.setOnCheckedChangeListener((group, checkedId) -> sex = checkedId == R.id.rb_girl ? "2" : "1");
    }

    @Override
    protected void initData() {
        loginBean = getIntent().getParcelableExtra("LOGIN_DATA");
        // Without login data the form starts empty, and every field must be filled by hand.
        if (loginBean == null) {
            return;
        }
        avatarUrl = loginBean.getAvatar();
        ImgLoader.loadAvatar(avatarUrl, ivAvatar);
        if (!TextUtils.isEmpty(loginBean.getUser_nicename())) {
            etNickname.setText(loginBean.getUser_nicename());
        }
        // A stored sex other than "1" or "2" leaves the group unchecked, so the user must pick one
        // before confirming.
        if ("2".equals(loginBean.getSex())) {
            rgSex.check(R.id.rb_girl);
        } else if ("1".equals(loginBean.getSex())) {
            rgSex.check(R.id.rb_boy);
        }
    }

    public void onViewClicked(View view) {
        // The keyboard is hidden first so it does not cover the dialog or picker that opens next.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Only onFileSelected acts. The file is uploaded, and showUserImage later shows
                // the thumbnail the server returns.
                GetPhotoDialog.newInstance().setTitle("上传头像").setSelectCount(1).setCallback(new GetPhotoDialog.OnGetPhotoCallback() {
                    @Override
                    public void onPathSelected(String path) {

                    }

                    @Override
                    public void onFileSelected(File photoFile) {
                        presenter.uploadAvatar(photoFile);
                    }
                }).showIn(getSupportFragmentManager());
                break;
            case R.id.cl_native_land:
                if (provinceUtil != null && provinceUtil.isLoaded) {
                    provinceUtil.showPickerView((provinceName, city) -> {
                        // Only the province name is kept for submitting. The city only appears in
                        // the label, for example "P C" for province P and city C.
                        province = provinceName;
                        tvNativeLand.setText(provinceName + " " + city);
                    });
                }
                break;
            case R.id.btn_confirm:
                // Checks run in the order nickname, sex, province, and the first missing value
                // stops the submit. The invite code may be empty.
                nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    // The field's own hint doubles as the error text, so an empty nickname shows
                    // its placeholder as the error.
                    etNickname.setError(etNickname.getHint());
                    etNickname.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    showMessage("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(province)) {
                    showMessage("请选择家乡");
                    return;
                }
                // The arguments go to Login.set_user_info as province, nickname, real_name, sex
                // and invite_code.
                presenter.createUserInfo(province, nickname, "", sex, etInviteCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showUserImage(UploadImageBean uploadImageBean) {
        // The thumbnail URL replaces the login avatar, and it is the value showUserInfoMessage
        // saves.
        avatarUrl = uploadImageBean.getAvatarThumb();
        ImgLoader.loadAvatar(avatarUrl, ivAvatar);
    }

    @Override
    public void showUserInfoMessage(String str) {
        showMessage(str);
        // These are the values captured when confirm was tapped. Edits made after tapping are not
        // saved.
        SPHelper.setNickname(nickname);
        SPHelper.setSex(sex);
        // An empty avatar leaves the stored avatar unchanged.
        if (!TextUtils.isEmpty(avatarUrl)) {
            SPHelper.setAvatar(avatarUrl);
        }
        // The LoginBean from the intent is passed on unchanged.
        ActivityHelper.getInstance().openMain(context, loginBean);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.handleBackKey(keyCode, event);
    }
}
