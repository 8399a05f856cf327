/*
 * Resumes room setup under AspectJ around advice: run ignores its argument array, forwards the
 * stored activity and join point to setupRoom, then yields null.
 */
package com.zalsalix.cokelive.view.activity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomActivity$SetupRoomClosure extends AroundClosure {
    public LiveRoomActivity$SetupRoomClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomActivity.setupRoom((LiveRoomActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
