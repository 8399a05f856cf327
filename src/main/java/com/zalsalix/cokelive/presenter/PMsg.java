/*
 * Loads official assistant posts and pages of system messages, and clears unread messages. Each
 * request composes switchSchedulers and then handleResult on the model observable. Every
 * subscriber here is built with false as the second RxSubscriber argument, unlike the one-argument
 * form the other presenters shown use. Results reach the view only while it is attached.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.IMsg;
import com.zalsalix.cokelive.entity.OfficialAssistantBean;
import com.zalsalix.cokelive.entity.SysMsgBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class PMsg extends BasePresenter<IMsg.View> implements IMsg.Presenter {
    public PMsg(IMsg.View view) {
        super(view);
    }

    /**
     * Fetches official assistant posts and passes the info array from the reply to showAssistants.
     */
    @Override
    public void loadOfficialAssistants() {
        addSubscription(model.getMsgpost()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<OfficialAssistantBean>>(view, false) {
                    @Override
                    protected void _onNext(ResponseBean<OfficialAssistantBean> response) {
                        if (isViewAttached()) {
                            view.showAssistants(response.getData().getInfoArray());
                        }
                    }
                }));
    }

    /**
     * offset is passed unchanged to getSysMsg, so the caller drives paging; the returned info
     * array goes to showSysMessages.
     */
    @Override
    public void loadSysMsgs(int offset) {
        addSubscription(model.getSysMsg(offset)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SysMsgBean>>(view, false) {
                    @Override
                    protected void _onNext(ResponseBean<SysMsgBean> response) {
                        if (isViewAttached()) {
                            view.showSysMessages(response.getData().getInfoArray());
                        }
                    }
                }));
    }

    /**
     * Calls deletedUnRead and shows only the reply's message text through showMessage.
     */
    @Override
    public void clearMessages() {
        addSubscription(model.deletedUnRead()
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean>(view, false) {
                    @Override
                    protected void _onNext(ResponseBean response) {
                        if (isViewAttached()) {
                            view.showMessage(response.getData().getMsg());
                        }
                    }
                }));
    }
}
