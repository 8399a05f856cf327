// Stand-in for FloatWindow's ViewStateListener: told when the float window shows, hides or is dragged.
package com.yhao.floatwindow;

public interface ViewStateListener {

    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();
}
