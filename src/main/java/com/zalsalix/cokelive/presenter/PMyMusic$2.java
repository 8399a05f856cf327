/*
 * Handles a set-music reply: while its presenter's view is attached, it casts that view to
 * ICMyMusic.View and passes the SetMusicBean info from the response data to showSetMusic.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.contract.ICMyMusic;
import com.zalsalix.cokelive.entity.SetMusicBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

class PMyMusic$2 extends RxSubscriber<ResponseBean<SetMusicBean>> {
   PMyMusic presenter;

   @Override
   protected void _onNext(ResponseBean<SetMusicBean> setMusicBeanResponseBean) {
      if(this.presenter.isViewAttached()) {
         ((ICMyMusic.View)this.presenter.view).showSetMusic(setMusicBeanResponseBean.getData().getInfo());
      }

   }
}
