/*
 * Contract whose view shows a music list and a set-music result; its presenter adds no methods to
 * those inherited from IPresenter, so any loading must come from there.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.entity.SetMusicBean;

public interface ICMyMusic {

    interface View extends BaseView {

        void showMusicList(MusicBean[] data);

        void showSetMusic(SetMusicBean data);

    }

    interface Presenter extends IPresenter<View> {

  }
}
