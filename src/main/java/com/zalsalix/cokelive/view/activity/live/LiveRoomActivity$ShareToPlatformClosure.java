/*
 * Carries a share request through AspectJ around advice; the state must hold the activity, the
 * SHARE_MEDIA target and the join point at indexes 0, 1 and 2, or the casts throw
 * ClassCastException.
 */
package com.zalsalix.cokelive.view.activity.live;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomActivity$ShareToPlatformClosure extends AroundClosure {
    public LiveRoomActivity$ShareToPlatformClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomActivity.shareToPlatform((LiveRoomActivity) state[0],
                (SHARE_MEDIA) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
