/*
 * Pairs a view for a result message and an uploaded image with a presenter that uploads an avatar
 * File and creates user info from five Strings.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.UploadImageBean;
import java.io.File;

public interface ICCreateUserInfo {

  interface View extends BaseView {
    void showUserInfoMessage(String str);
    void showUserImage(UploadImageBean uploadImageBean);
  }

  interface Presenter extends IPresenter<View> {
    void createUserInfo(String nickName, String des, String idCard, String avatar, String zPic);

    /**
     * Takes a File, while createUserInfo takes the avatar as a String.
     */
    void uploadAvatar(File file);
  }
}
