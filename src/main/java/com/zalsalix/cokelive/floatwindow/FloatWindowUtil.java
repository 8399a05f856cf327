/*
 * Holds a shared isShowing flag and, in a static initializer, builds two listeners for the
 * floating-window library. The permission listener shows the global window on success and does
 * nothing on failure. The view-state listener logs its events; onHide clears the flag, and onShow
 * asks for the window to be shown again only while the flag is false.
 */
package com.zalsalix.cokelive.floatwindow;

import android.util.Log;

import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

public class FloatWindowUtil {

  /**
   * Shared by the view-state callbacks: onHide writes false to it and onShow reads it before
   * showing.
   */
  private static boolean isShowing;

  static {
    new PermissionListener() {
      @Override
      public void onFail() {
      }

      @Override
      public void onSuccess() {
        // The window is shown only once permission is granted; onFail is empty, so on failure the
        // window stays hidden.
        FloatWindow.get()
            .show();
      }
    };

    new ViewStateListener() {
      @Override
      public void onBackToDesktop() {
        Log.d("FloatWindowUtil", "onBackToDesktop");
      }

      @Override
      public void onPositionUpdate(int left, int top) {
      }

      @Override
      public void onShow() {
        Log.d("FloatWindowUtil", "onShow");
        if (!isShowing) {
          FloatWindow.get()
              .show();
        }
      }

      @Override
      public void onHide() {
        Log.d("FloatWindowUtil", "onHide");
        isShowing = false;
      }

      @Override
      public void onMoveAnimStart() {
        Log.d("FloatWindowUtil", "onMoveAnimStart");
      }

      @Override
      public void onMoveAnimEnd() {
        Log.d("FloatWindowUtil", "onMoveAnimEnd");
      }
    };
  }

  public interface OnFloatWindowClickListener {

  }
}
