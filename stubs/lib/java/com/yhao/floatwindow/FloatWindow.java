// Stand-in for FloatWindow (com.yhao.floatwindow): the app asks for the float window built last and builds none, so there is none.
package com.yhao.floatwindow;

public final class FloatWindow {

    private FloatWindow() {
    }

    /** The float window built last: none is built, so null. */
    public static IFloatWindow get() {
        return null;
    }
}
