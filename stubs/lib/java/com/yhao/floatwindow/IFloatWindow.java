// Stand-in for FloatWindow's IFloatWindow: a built float window that can be shown and hidden.
package com.yhao.floatwindow;

public interface IFloatWindow {

    void show();

    void hide();

    boolean isShowing();
}
