/*
 * Official music contract: the presenter loads official tracks and a set-music entry, and the view
 * receives the track array or the selected music.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.entity.SetMusicBean;

public interface ICOfficialMusic {

    interface View extends BaseView {

        void showOfficialMusics(MusicBean[] data);

        void showSelectedMusic(SetMusicBean data);
    }

    interface Presenter extends IPresenter<View> {
    /**
     * Both limit and order are strings, so the caller formats any count or sort key before
     * calling.
     */
    void loadOfficialMusic(String limit, String order);

    void loadSetMusic(String ranks);
  }
}
