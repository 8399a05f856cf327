/*
 * Handles a tap on a list item in the live room by re-entering the current room. onItemClick does
 * not act directly. It builds an AspectJ join point, packs its arguments into
 * LiveRoomActivity$6$AjcClosure1 and hands that to SingleClickAspect.aroundClick. When the aspect
 * proceeds, handleItemClick runs with the same arguments.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import androidx.annotation.NonNull;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.model.ActivityHelper;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LiveRoomActivity$6 implements OnItemClickListener {
    /**
     * Static description of onItemClick, built once in the static initializer and reused for every
     * join point.
     */
    private static JoinPoint.StaticPart joinPoint;
    private static Annotation annotation;
    final LiveRoomActivity this$0;

    static {
        initJoinPoints();
    }

    LiveRoomActivity$6(LiveRoomActivity activity) {
        this$0 = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveRoomActivity.java", LiveRoomActivity$6.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.zalsalix.cokelive.view.activity.live.LiveRoomActivity$6", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 1355);
    }

    @Override
    @JSingleClick
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The order is this, adapter, view, position, join point, matching the indexes that
            // LiveRoomActivity$6$AjcClosure1.run reads.
            Object[] objects = {this, adapter, view, Conversions.intObject(position),point};
            if (annotation == null) {
                annotation = LiveRoomActivity$6.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(JSingleClick.class);
            }
            aspect.aroundClick(new LiveRoomActivity$6$AjcClosure1(objects).linkClosureAndJoinPoint(69648), (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the handler, checked ones included, leaves
            // onItemClick unwrapped.
            throw rethrow(throwable);
        }
    }

    static final void handleItemClick(LiveRoomActivity$6 listener, BaseQuickAdapter adapter, View view, int position,
            JoinPoint point) {
        // isReentering is set and isFloatingActive cleared before enterRoom runs. The adapter and
        // position are ignored, so every item re-enters the activity's own roomId with its stored
        // roomInfo.
        LiveRoomActivity.isReentering = true;
        LiveRoomActivity.isFloatingActive = false;
        ActivityHelper.getInstance()
                .enterRoom(listener.this$0, listener.this$0.roomId, null, listener.this$0.roomInfo);
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so nothing is checked at runtime; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
