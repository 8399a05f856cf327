package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.UploadImageBean;

/**
 * Contract for filling in user info when the profile is created.
 */
public interface ICCreateUserInfo {

  interface View extends BaseView {
    void showUserInfoMessage(String str);
    /**
     * Receives the uploaded profile image.
     */
    void showUserImage(UploadImageBean uploadImageBean);
  }

  interface Presenter extends IPresenter<View> {
  }
}
