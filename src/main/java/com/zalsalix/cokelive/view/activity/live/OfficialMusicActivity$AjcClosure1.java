/*
 * Around-closure whose run calls OfficialMusicActivity.handleViewClick with the activity, view and
 * join point, taken from its state array in the order onViewClicked stores them.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OfficialMusicActivity$AjcClosure1 extends AroundClosure {

    public OfficialMusicActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OfficialMusicActivity.handleViewClick((OfficialMusicActivity) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
