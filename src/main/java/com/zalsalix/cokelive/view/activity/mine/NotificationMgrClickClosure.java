/*
 * Holds the activity, view and join point from NotificationMgrActivity.onViewClicked and calls
 * handleClick when the aspect runs it.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationMgrClickClosure extends AroundClosure {
    public NotificationMgrClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; the state array is read as activity, view, join
        // point. It returns null because the handler is void.
        Object[] my = this.state;
        NotificationMgrActivity.handleClick((NotificationMgrActivity)my[0], (View) my[1], (JoinPoint)my[2]);
        return null;
    }
}
