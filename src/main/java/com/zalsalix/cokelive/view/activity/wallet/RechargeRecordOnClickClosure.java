/*
 * An AroundClosure that carries the clicked activity, the view and the join point into
 * RechargeRecordActivity.onClick when the single-click aspect proceeds.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RechargeRecordOnClickClosure extends AroundClosure {

	public RechargeRecordOnClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Ignores args and reads the state given at construction, in the fixed order that
		// onViewClicked builds it.
		RechargeRecordActivity.onClick((RechargeRecordActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
