/*
 * Around-closure whose run unpacks its stored state and calls
 * OfficialMusicActivity$1.handleItemClick with the listener, view, unboxed position and join
 * point.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OfficialMusicActivity$1$AjcClosure1 extends AroundClosure {

    public OfficialMusicActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the args array built in onclick; the args parameter is not
        // used.
        Object[] state = this.state;
        OfficialMusicActivity$1.handleItemClick((OfficialMusicActivity$1) state[0], (View) state[1],
                Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
