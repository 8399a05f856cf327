/*
 * Pairs a view that receives an ArticleBean with a presenter typed on it, whose loadArticle call
 * takes a keycode String and returns void.
 */
package com.zalsalix.cokelive.contract;

import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.entity.ArticleBean;

public interface ICArticle {

  interface View extends BaseView {
    void showArticle(ArticleBean articleBean);
  }

  interface Presenter extends IPresenter<View> {
    void loadArticle(String keycode);
  }
}
