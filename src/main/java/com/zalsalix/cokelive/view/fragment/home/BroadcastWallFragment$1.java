/*
 * Handles clicks on child views inside rows of the broadcast-wall list. onClick packs the
 * listener, view, position and a join point into a BroadcastWallFragment$1$AjcClosure1 and passes
 * it to SingleClickAspect.aroundClick, which decides whether onClickBody runs. onClickBody reads
 * the row from the outer fragment's broadcastAdapter. Depending on the clicked view id, it opens a
 * user home or stores roomId on the fragment and asks the presenter to enter that room. The static
 * join point and the cached annotation are shared by every instance.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.HeadlineBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.view.adapter.BroadcastWallAdapter;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BroadcastWallFragment$1 implements BroadcastWallAdapter.OnItemChildClickListener {

	private static JoinPoint.StaticPart onClickStaticPart;
	/**
	 * Filled by reflection on the first click, so later clicks skip getDeclaredMethod.
	 */
	private static Annotation onClickAnnotation;

	final BroadcastWallFragment outer;

	static {
		preClinit();
	}

	BroadcastWallFragment$1( BroadcastWallFragment broadcastWallFragment ) { outer = broadcastWallFragment; }

	// Prepares the static join point used by the single-click aspect on onClick
	private static void preClinit() {
		Factory factory = new Factory("BroadcastWallFragment.java", BroadcastWallFragment$1.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.fragment.home.BroadcastWallFragment$1", "android.view.View:int", "view:position", "", "void"), 141);
	}

	// Routes the click through SingleClickAspect, which decides whether onClickBody runs
	@Override
	@JSingleClick
	public void onClick(View view, int position) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view, Conversions.intObject(position));
			SingleClickAspect aspect = SingleClickAspect.getInstance();
			// The order must match the casts in BroadcastWallFragment$1$AjcClosure1.run: listener,
			// view, boxed position, join point.
			Object[] args = {this, view, Conversions.intObject(position), joinPoint};
			ProceedingJoinPoint proceedingJoinPoint = new BroadcastWallFragment$1$AjcClosure1(args).linkClosureAndJoinPoint(69648);
			Annotation annotation = onClickAnnotation;
			if (annotation == null) {
				annotation = BroadcastWallFragment$1.class.getDeclaredMethod("onClick", View.class, int.class).getAnnotation(JSingleClick.class);
				onClickAnnotation = annotation;
			}
			aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
		} catch (Throwable throwable) {
			// Any throwable, whether from the annotation lookup, the aspect or the click body,
			// leaves onClick unwrapped.
			throw rethrow(throwable);
		}
	}

	static final void onClickBody(BroadcastWallFragment$1 listener, View view, int position, JoinPoint joinPoint) {
		// The position indexes broadcastAdapter, so this listener only fits that adapter; a null
		// row ends the click with no action.
		HeadlineBean headlineBean = listener.outer.broadcastAdapter.getItem(position);
		if (headlineBean  ==null ) return ;
		// View ids other than the three cases fall through with no effect.
		switch (view.getId()) {
			case R.id.iv_avatar_from:
				// 跳转到用户信息
				ActivityHelper.getInstance().openUserHome(listener.outer.activity,headlineBean.getFromUid());
				break;
			case R.id.iv_avatar_to:
				// 跳转到用户信息
				ActivityHelper.getInstance().openUserHome(listener.outer.activity,headlineBean.getToUid());
				break;
			case R.id.item_view:
				// roomId is stored on the fragment so the password dialog and showEnterRoom
				// can reuse it.
				listener.outer.roomId = headlineBean.getRoomId();
				// A row without a room id stops here, after roomId on the fragment has already
				// been overwritten.
				if (TextUtils.isEmpty(listener.outer.roomId)) return;
				// Passes no password; the fragment's refreshDone confirm and showEnterRoom later
				// read the roomId stored above.
				listener.outer.presenter.enterRoom(listener.outer.roomId,null);
				break;
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable leave a method without a throws clause; the
		// return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}

}
