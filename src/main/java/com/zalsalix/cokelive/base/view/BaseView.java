/*
 * Callbacks a presenter uses to show loading, errors and messages.
 */
package com.zalsalix.cokelive.base.view;

public interface BaseView {

    void showError();

    void showLoading();

    void hideLoading();

    void showMessage(CharSequence message);
}
