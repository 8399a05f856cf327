/*
 * An AroundClosure that hands the activity, the clicked view and the join point to
 * WalletHomePageActivity.onClick when the single-click aspect proceeds.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WalletHomePageOnClickClosure extends AroundClosure {

	public WalletHomePageOnClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Uses the construction-time state instead of args, with indices fixed by onViewClicked.
		WalletHomePageActivity.onClick((WalletHomePageActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
