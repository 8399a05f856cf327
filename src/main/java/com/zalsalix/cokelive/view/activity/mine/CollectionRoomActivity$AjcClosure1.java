/*
 * Around-closure for the back-button click: when run, it unpacks the stored activity, view and
 * join point and calls CollectionRoomActivity.finishActivity.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectionRoomActivity$AjcClosure1 extends AroundClosure {
    public CollectionRoomActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objs= this.state;
        CollectionRoomActivity.finishActivity((CollectionRoomActivity)objs[0],( View ) objs[1],( JoinPoint ) objs[2]);return null;
    }
}
