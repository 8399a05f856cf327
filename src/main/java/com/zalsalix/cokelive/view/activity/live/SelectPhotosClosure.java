/*
 * Lets PermissionAspect proceed into selectPhotos, taking the activity and join point from the
 * state array that openAlbum builds.
 */
package com.zalsalix.cokelive.view.activity.live;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ 中 openAlbum()切面 Closure 类
 */
public class SelectPhotosClosure extends AroundClosure {
    public SelectPhotosClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes must match the array order in openAlbum.
        CreateLiveRoomActivity activity = (CreateLiveRoomActivity) this.state[0];
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        CreateLiveRoomActivity.selectPhotos(activity, joinPoint);
        // Returns null because openAlbum returns nothing.
        return null;
    }

}
