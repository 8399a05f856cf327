/*
 * Runs the two search requests of the search screen. searchRoom asks the server to enter a room by
 * keyword and branches on the response code, while searchContent fetches general search results.
 * Both pass through the RxTransformer stages, are registered with the base presenter, and reach
 * the ICSearch view only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICSearch;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.SearchBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.util.ToastUtil;

/**
 * 搜索模块逻辑层
 */
public class PSearch extends BasePresenter<ICSearch.View> implements ICSearch.Presenter {


    public PSearch(ICSearch.View view) {
        super(view);
    }


    @Override
    public void searchRoom(String keyword,String equipment) {

        // The keyword is sent as the first argument of the enter-room request.
        addSubscription(model.enterRoom(keyword,equipment)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<EnterRoomBean>>(view) {
                          @Override
                          protected void _onNext(ResponseBean<EnterRoomBean> enterRoomBeanResponseBean) {
                              if (isViewAttached()){
                                  // Code 0 opens the room with the returned info and code 1 shows
                                  // the empty-search state. Any other code, such as 2, only shows
                                  // the server's message as a toast.
                                  if (enterRoomBeanResponseBean.getData().getCode() == 0){
                                      view.showEnterRoom(enterRoomBeanResponseBean.getData().getInfo());
                                  }else if (enterRoomBeanResponseBean.getData().getCode() == 1){
                                      view.showEmptySearch();
                                  }else {
                                      ToastUtil.show(enterRoomBeanResponseBean.getData().getMsg());
                                  }
                              }
                          }
                      }

                ));
    }

    @Override
    public void searchContent(String equipment, String keyword) {

        // Arguments keep this method's order, equipment then keyword, unlike searchRoom, which
        // takes keyword first.
        addSubscription(model.searchHome(equipment,keyword)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SearchBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SearchBean> searchBeanResponseBean) {

                        if (isViewAttached())
                            view.showSearchResult(searchBeanResponseBean.getData().getInfo());
                    }
                }));
    }

}
