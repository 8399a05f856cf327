/*
 * Lets the single-click aspect carry on with a click. It takes the activity, view and join point
 * from the state array, in the order onViewClicked packed them, and calls onViewClickedBody.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TurntableMyPrizeActivity$AjcClosure1  extends AroundClosure{public TurntableMyPrizeActivity$AjcClosure1(Object[] args){super(args);}   @Override public Object run(Object[] args){Object[] obj=this.state;TurntableMyPrizeActivity.onViewClickedBody((TurntableMyPrizeActivity)obj[0],(View)obj[1],(JoinPoint)obj[2]);return null;}}
