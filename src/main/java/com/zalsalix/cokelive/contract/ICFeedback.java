/*
 * Pairs a view that receives a result String with a presenter that submits feedback content and a
 * contact String.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;

public interface ICFeedback {

  interface View extends BaseView {
    void showFeedbackResult(String str);
  }

  interface Presenter extends IPresenter<View> {
    void submitFeedback(String feedbackContent, String contact);
  }
}
