/*
 * Resumes chat manager setup under AspectJ around advice by passing the stored activity and join
 * point, at indexes 0 and 1, to the static method.
 */
package com.zalsalix.cokelive.view.activity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomActivity$InitChatManagerClosure extends AroundClosure {
    public LiveRoomActivity$InitChatManagerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomActivity.initChatManager((LiveRoomActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
