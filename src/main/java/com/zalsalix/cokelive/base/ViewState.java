/*
 * Four view states, each given an int that the constructor does not keep.
 */
package com.zalsalix.cokelive.base;

public enum ViewState {

    NORMAL_VIEW(0), LOADING_VIEW(1), ERROR_VIEW(2), NONE_NET_VIEW(3);

    ViewState(int value) {}

}
