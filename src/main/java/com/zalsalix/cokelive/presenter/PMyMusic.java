/*
 * Binds the my-music contract to the base presenter through a protected constructor that hands
 * null as the view.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICMyMusic;

public class PMyMusic extends BasePresenter<ICMyMusic.View> implements ICMyMusic.Presenter {
    protected PMyMusic() {
        super(null);
    }
}
