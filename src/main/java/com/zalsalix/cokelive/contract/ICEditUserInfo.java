/*
 * Pairs a view with five callbacks (a message, an error, two UploadImageBean results and a
 * MineBean) with a presenter that uploads an avatar or album picture File, loads mine info, and
 * sends edits. Its two edit calls each take one fields String, so the shape of that String is not
 * fixed by these types.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.MineBean;
import com.zalsalix.cokelive.entity.UploadImageBean;
import java.io.File;

public interface ICEditUserInfo {

  interface View extends BaseView {
    void showEditMessage(String str);
    void  showEditImage(UploadImageBean uploadImageBean);
    void showEditError(String str);
    void showMine(MineBean mineBean);
    void showImageUpload(UploadImageBean uploadImageBean);
  }

  interface Presenter extends IPresenter<View> {
    void uploadAvatar(File file);

    void uploadAlbumPicture(File file);

    void loadMineInfo();

    void submitEdit(String fields);

    void saveUserInfo(String fields);
  }
}
