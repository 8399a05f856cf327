/*
 * Holds the fragment, view and join point of a top-bar click and, when SingleClickAspect proceeds,
 * calls BroadcastWallFragment.onClickBody with them in that order; it always returns null.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BroadcastWallFragment$AjcClosure1 extends AroundClosure {
	public BroadcastWallFragment$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			BroadcastWallFragment.onClickBody((BroadcastWallFragment)state[0],(View) state[1],(JoinPoint) state[2]);
		}
		return null;
	}
}
