/*
 * Gives the permission aspect a way to proceed into the album picker. run ignores its argument and
 * calls pickAlbumPhotos with the activity and join point captured when the closure was built.
 */
package com.zalsalix.cokelive.view.activity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomInfoActivity$AjcClosure3 extends AroundClosure {
    public LiveRoomInfoActivity$AjcClosure3(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            LiveRoomInfoActivity.pickAlbumPhotos((LiveRoomInfoActivity) state[0], (JoinPoint) state[1]);
        }
        return null;
    }
}
