/*
 * Holds the arguments of one lucky-wall row click and, when SingleClickAspect proceeds, unpacks
 * them as listener, view, boxed position and join point to call
 * BroadcastWallFragment$2.onClickBody; it always returns null.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class BroadcastWallFragment$2$AjcClosure1 extends AroundClosure {
	public BroadcastWallFragment$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			BroadcastWallFragment$2.onClickBody((BroadcastWallFragment$2)state[0],(View) state[1],Conversions.intValue(state[2]),(JoinPoint) state[3]);
		}
		return null;
	}
}
