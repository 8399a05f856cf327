/*
 * Presenter for the room-data download screen. loadRoomInfo forwards ycode, email and filetype to
 * model.getRoomExesel and passes the chain through switchSchedulers and handleResult. It registers
 * the subscription with addSubscription and hands the response's info to showRoomData while
 * ICDownloadRoomInfo.View is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICDownloadRoomInfo;
import com.zalsalix.cokelive.entity.DownloadRoomDataBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

/**
 * <pre>
 *     desc   : 下载房间资料
 * </pre>
 */
public class PDownloadRoomInfo extends BasePresenter<ICDownloadRoomInfo.View> implements ICDownloadRoomInfo.Presenter {

    public PDownloadRoomInfo(ICDownloadRoomInfo.View view) {
        super(view);
    }

    /**
     * 获取房间内所有的用户下载到excel
     */
    @Override
    public void loadRoomInfo(String ycode, String email, String filetype) {
        // No argument is checked here; each goes to the model as given, and only the info of the
        // response data is shown.
        addSubscription(
                model.getRoomExesel(ycode, email, filetype)
                        .compose(RxTransformer.switchSchedulers())
                        .compose(RxTransformer.handleResult())
                        .subscribeWith(new RxSubscriber<ResponseBean<DownloadRoomDataBean>>(view) {
                            @Override
                            protected void _onNext(ResponseBean<DownloadRoomDataBean> responseData) {
                                if (isViewAttached()) {
                                    view.showRoomData(responseData.getData().getInfo());
                                }
                            }
                        })
        );
    }
}
