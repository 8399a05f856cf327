/*
 * Handles clicks on child views inside rows of the lucky-wall list. onClick wraps the call in a
 * BroadcastWallFragment$2$AjcClosure1 and hands it to SingleClickAspect.aroundClick, which decides
 * whether onClickBody runs. onClickBody reads the row from the outer fragment's luckyAdapter. The
 * sender avatar opens that user's home. The row itself either reopens the current live room or
 * stores roomId on the fragment and asks the presenter to enter it.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.text.TextUtils;
import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.HeadlineBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.adapter.BroadcastWallAdapter;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BroadcastWallFragment$2 implements BroadcastWallAdapter.OnItemChildClickListener {

	private static JoinPoint.StaticPart onClickStaticPart;
	/**
	 * Cached after the first reflective lookup and shared by all instances.
	 */
	private static Annotation onClickAnnotation;

	final BroadcastWallFragment outer;

	static {
		preClinit();
	}

	BroadcastWallFragment$2( BroadcastWallFragment broadcastWallFragment ) { outer = broadcastWallFragment; }

	// Prepares the static join point used by the single-click aspect on onClick
	private static void preClinit() {
		Factory factory = new Factory("BroadcastWallFragment.java", BroadcastWallFragment$2.class);
		onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.fragment.home.BroadcastWallFragment$2", "android.view.View:int", "view:position", "", "void"), 185);
	}

	// Routes the click through SingleClickAspect, which decides whether onClickBody runs
	@Override
	@JSingleClick
	public void onClick(View view, int position) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view, Conversions.intObject(position));
			SingleClickAspect aspect = SingleClickAspect.getInstance();
			// The order must match the casts in BroadcastWallFragment$2$AjcClosure1.run.
			Object[] args = {this, view, Conversions.intObject(position), joinPoint};
			ProceedingJoinPoint proceedingJoinPoint = new BroadcastWallFragment$2$AjcClosure1(args).linkClosureAndJoinPoint(69648);
			Annotation annotation = onClickAnnotation;
			if (annotation == null) {
				annotation = BroadcastWallFragment$2.class.getDeclaredMethod("onClick", View.class, int.class).getAnnotation(JSingleClick.class);
				onClickAnnotation = annotation;
			}
			aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
		} catch (Throwable throwable) {
			// Checked and unchecked throwables alike propagate unwrapped.
			throw rethrow(throwable);
		}
	}

	static final void onClickBody(BroadcastWallFragment$2 listener, View view, int position, JoinPoint joinPoint) {
		// The position indexes luckyAdapter, so this listener only fits the lucky-wall list; a
		// null row is ignored.
		HeadlineBean headlineBean = listener.outer.luckyAdapter.getItem(position);
		if (headlineBean == null) return;
		// Only the sender avatar and the whole row react; any other id does nothing.
		switch (view.getId()) {
			case R.id.iv_avatar_from:
				// 跳转到用户信息
				ActivityHelper.getInstance().openUserHome(listener.outer.activity, headlineBean.getFromUid());
				break;

			case R.id.item_view:
				listener.outer.roomId = headlineBean.getRoomId();
				// Rooms with an empty id stop here, but roomId on the fragment is already
				// overwritten.
				if (TextUtils.isEmpty(listener.outer.roomId)) return;
				// A row naming LiveRoomActivity.initialRoomId reopens that room without a new
				// enter request; for example, with initialRoomId "88", row "88" calls openLiveRoom
				// and row "90" calls enterRoom.
				if (listener.outer.roomId.equals(LiveRoomActivity.initialRoomId)) {
					ActivityHelper.getInstance().openLiveRoom(listener.outer.activity);
				} else {
					// Passes no password; the fragment's password dialog and showEnterRoom reuse
					// the roomId set above.
					listener.outer.presenter.enterRoom(listener.outer.roomId, null);
				}
				break;
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable escape without a throws clause.
		throw (T) thrown;
	}

}
