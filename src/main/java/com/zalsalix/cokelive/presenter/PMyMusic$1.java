/*
 * Handles a music list reply: while its presenter's view is attached, it casts that view to
 * ICMyMusic.View and passes the info array from the response data to showMusicList.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.contract.ICMyMusic;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

class PMyMusic$1 extends RxSubscriber<ResponseBean<MusicBean>> {
   PMyMusic presenter;

   @Override
   protected void _onNext(ResponseBean<MusicBean> musicBeanResponseBean) {
      if(this.presenter.isViewAttached()) {
         ((ICMyMusic.View)this.presenter.view).showMusicList(musicBeanResponseBean.getData().getInfoArray());
      }

   }
}
