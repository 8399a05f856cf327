/*
 * AspectJ around-closure that, when the aspect proceeds, unpacks its saved state array as
 * activity, clicked view and join point, calls DownloadRoomInfoActivity.handleViewClick with them
 * and returns null.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadRoomInfoActivity$AjcClosure1 extends AroundClosure {
    public DownloadRoomInfoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] args2 = state;
        DownloadRoomInfoActivity.handleViewClick((DownloadRoomInfoActivity) args2[0], (View) args2[1], (JoinPoint) args2[2]);
        return null;
    }
}
