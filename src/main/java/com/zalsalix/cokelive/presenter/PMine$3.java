/*
 * Handles an exit-room reply by asking its presenter's view, cast to ICMine.View, to refresh, but
 * only while that presenter reports its view attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.contract.ICMine;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;

class PMine$3 extends RxSubscriber<ResponseBean<ExitRoomBean>> {
   PMine presenter;

   @Override
   protected void _onNext(ResponseBean<ExitRoomBean> exitRoomBeanResponseBean) {
      if(this.presenter.isViewAttached()) {
         ((ICMine.View)this.presenter.view).refreshView();
      }

   }
}
