/*
 * Binds an ICSetAnnouncement view to the base presenter. setAnnouncement ignores its arguments and
 * sends no request, so the view gets no callback from it.
 */
package com.zalsalix.cokelive.presenter;

import com.zalsalix.cokelive.base.presenter.BasePresenter;
import com.zalsalix.cokelive.contract.ICSetAnnouncement;

/**
 * 设置公告模块逻辑层
 */
public class PSetAnnouncement extends BasePresenter<ICSetAnnouncement.View> implements ICSetAnnouncement.Presenter {

    public PSetAnnouncement(ICSetAnnouncement.View view) {
        super(view);
    }

    @Override
    public void setAnnouncement(String content, String equipment) {
    }
}
