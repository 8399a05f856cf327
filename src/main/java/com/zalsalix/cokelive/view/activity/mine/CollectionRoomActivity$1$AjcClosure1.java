/*
 * Around-closure that stores the arguments of one intercepted item click and, when run, passes
 * them to CollectionRoomActivity$1.handleItemClick so the click body executes.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CollectionRoomActivity$1$AjcClosure1 extends AroundClosure {
    public CollectionRoomActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array given to the constructor, in the order listener, adapter, view, boxed
        // position, join point; the run argument is ignored.
        Object[] objs= this.state;
        CollectionRoomActivity$1.handleItemClick((CollectionRoomActivity$1)objs[0],( BaseQuickAdapter ) objs[1],( View ) objs[2],Conversions.intValue(objs[3]),( JoinPoint ) objs[4]);return null;
    }
}
