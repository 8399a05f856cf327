/*
 * Publishing contract: the presenter loads an upload token or publishes a PublishRequestBean, and
 * the view shows success or error text.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.square.PublishRequestBean;

public interface IPublish {

    interface View extends BaseView {

        void showPublishSuccess(String text);

        void showPublishError(String text);
    }

    interface Presenter extends IPresenter<View> {
    void loadUploadToken();

    void publish(PublishRequestBean bean);
  }
}
