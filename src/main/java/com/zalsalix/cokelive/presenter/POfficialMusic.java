/*
 * Fetches the official music list and a selected music entry. loadOfficialMusic and loadSetMusic
 * each build one model request and pass it through switchSchedulers and then handleResult. Each
 * delivers its result to the view only while it is attached, and the subscriber from subscribeWith
 * is kept through addSubscription.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICOfficialMusic;
import com.zalsalix.cokelive.entity.MusicBean;
import com.zalsalix.cokelive.entity.SetMusicBean;
import com.zalsalix.cokelive.net.entity.ResponseBean;
import com.zalsalix.cokelive.net.rx.RxSubscriber;
import com.zalsalix.cokelive.net.rx.RxTransformer;

public class POfficialMusic extends BasePresenter<ICOfficialMusic.View> implements ICOfficialMusic.Presenter {

    public POfficialMusic(ICOfficialMusic.View view) {
        super(view);
    }

    /**
     * limit and order are forwarded as strings to searchMusic, and the MusicBean info array from
     * the reply goes to showOfficialMusics.
     */
    @Override
    public void loadOfficialMusic(String limit, String order) {
        addSubscription(model.searchMusic(limit, order)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<MusicBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<MusicBean> response) {
                        if (isViewAttached()) {
                            view.showOfficialMusics(response.getData().getInfoArray());
                        }
                    }
                }));
    }

    /**
     * ranks is sent to collectMusic, and the single SetMusicBean info object from the reply, not
     * an array, goes to showSelectedMusic.
     */
    @Override
    public void loadSetMusic(String ranks) {
        addSubscription(model.collectMusic(ranks)
                .compose(RxTransformer.switchSchedulers())
                .compose(RxTransformer.handleResult())
                .subscribeWith(new RxSubscriber<ResponseBean<SetMusicBean>>(view) {
                    @Override
                    protected void _onNext(ResponseBean<SetMusicBean> response) {
                        if (isViewAttached()) {
                            view.showSelectedMusic(response.getData().getInfo());
                        }
                    }
                }));
    }
}
