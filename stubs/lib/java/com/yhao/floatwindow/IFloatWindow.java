// Stand-in for FloatWindow's IFloatWindow: a built float window that can be shown.
package com.yhao.floatwindow;

public interface IFloatWindow {

    void show();
}
