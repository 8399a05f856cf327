/*
 * Presenter with no methods of its own; its protected constructor always passes a null view.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICGetPhoto;

public class PGetPhoto extends BasePresenter<ICGetPhoto.View> implements ICGetPhoto.Presenter {

    protected PGetPhoto() {
        super(null);
    }
}
