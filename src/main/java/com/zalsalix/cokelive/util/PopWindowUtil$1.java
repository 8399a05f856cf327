/*
 * Dismiss listener that restores the activity window's alpha to fully opaque, then forwards to the
 * owner's dismissListener if one is set; context must be an Activity.
 */
package com.zalsalix.cokelive.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopWindowUtil$1 implements PopupWindow.OnDismissListener {
    Context context;
    PopWindowUtil owner;
    
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1.0f;
        ((Activity) context).getWindow().setAttributes(lp);
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss();
        }
    }
}
