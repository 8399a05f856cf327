/*
 * Item-click listener for the collected-rooms list that sends each click through SingleClickAspect
 * before acting on it. onItemClick packs its arguments and a join point into
 * CollectionRoomActivity$1$AjcClosure1 and passes that to aroundClick, along with the method's
 * JSingleClick annotation. If the aspect proceeds, the closure calls handleItemClick, which reads
 * the tapped room and either reopens the current live room or asks the presenter to enter the
 * chosen one. The static join point is built once in the class initializer, and the annotation is
 * looked up on the first click and cached.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.presenter.PCollectionRoom;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CollectionRoomActivity$1 implements OnItemClickListener {
    /**
     * Shared by all instances and set by the static initializer, so it exists before any click
     * builds a join point from it.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart;
    /**
     * Null until the first click, which looks the annotation up by reflection and caches it here
     * for later clicks.
     */
    private static Annotation onItemClickAnnotation;
    /**
     * Owning activity; handleItemClick reads its adapter, context and presenter and writes its
     * selectedRoomId.
     */
    final CollectionRoomActivity this$0;

    static {
        initStaticParts();
    }

    CollectionRoomActivity$1(CollectionRoomActivity this$0) {
        this.this$0 = this$0;
    }

    // Builds the join point description used when routing item clicks through SingleClickAspect
    private static void initStaticParts() {
        Factory factory;
        onItemClickStaticPart = (factory = new Factory("CollectionRoomActivity.java", CollectionRoomActivity$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                "com.zalsalix.cokelive.view.activity.mine.CollectionRoomActivity$1",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                "void"), 86);
    }

    @Override
    @JSingleClick
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, adapter, view, Conversions.intObject(position), joinPoint};
            // The element order in args must match the indices unpacked in
            // CollectionRoomActivity$1$AjcClosure1.run.
            ProceedingJoinPoint proceedingJoinPoint = new CollectionRoomActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onItemClickAnnotation;
            if (annotation == null) {
                annotation = CollectionRoomActivity$1.class
                        .getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class)
                        .getAnnotation(JSingleClick.class);
                onItemClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable from reflection, the aspect or the click body propagates unchanged
            // rather than being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Body of onItemClick, invoked by the aspect once the click is allowed
    static final void handleItemClick(CollectionRoomActivity$1 listener, BaseQuickAdapter adapter, View view,
            int position, JoinPoint joinPoint) {
        // The position indexes the activity's adapter field rather than the adapter argument;
        // showLiveRooms registers this listener on that same adapter.
        LiveRoomBean liveRoomBean = (LiveRoomBean) listener.this$0.adapter.getItem(position);
        // If getItem yields null, the click has no effect.
        if (liveRoomBean == null) {
            return;
        }
        // Stored on the activity so the password dialog's confirm and onRoomClosed later act on
        // this same room.
        listener.this$0.selectedRoomId = liveRoomBean.getRoomId();
        // A room equal to LiveRoomActivity.initialRoomId is reopened directly. Any other id is
        // entered through the presenter with a null password.
        if (listener.this$0.selectedRoomId.equals(LiveRoomActivity.initialRoomId)) {
            ActivityHelper.getInstance().openLiveRoom(listener.this$0.context);
        } else {
            ((PCollectionRoom) listener.this$0.presenter).enterRoom(listener.this$0.selectedRoomId, null);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
