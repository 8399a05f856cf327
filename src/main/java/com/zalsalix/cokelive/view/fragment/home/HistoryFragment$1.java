/*
 * Handles taps on the history list. Each tap is wrapped in a join point and a closure and handed
 * to SingleClickAspect.aroundClick with the method's JSingleClick annotation. If the aspect
 * proceeds, the closure calls handleItemClick, which either reopens the live room already on
 * screen or asks the presenter to enter the tapped room. The listener reads and writes
 * roomAdapter, roomId, activity and presenter on the owning fragment.
 */
package com.zalsalix.cokelive.view.fragment.home;

import android.view.View;

import androidx.annotation.NonNull;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.presenter.PHistory;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HistoryFragment$1 implements OnItemClickListener {
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HistoryFragment this$0;

    static {
        ajc$preClinit();
    }

    HistoryFragment$1(HistoryFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Runs once from the static initialiser and builds the shared static description of
     * onItemClick that every join point made there points to.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HistoryFragment.java", HistoryFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.zalsalix.cokelive.view.fragment.home.HistoryFragment$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 104);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    @JSingleClick
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The click is routed through the single-click aspect, which decides whether handleItemClick runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = new HistoryFragment$1$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint}).linkClosureAndJoinPoint(69648);
            // The JSingleClick annotation is looked up by reflection on the first click and cached
            // in the static field for later clicks.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = HistoryFragment$1.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, Integer.TYPE).getAnnotation(JSingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // The throw satisfies Java's flow rules; rethrow itself always throws and never
            // returns.
            throw rethrow(throwable);
        }
    }

    static final void handleItemClick(HistoryFragment$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // The position indexes the adapter's current data, which is the list last passed to
        // showLiveRooms.
        LiveRoomBean item = listener.this$0.roomAdapter.getData().get(position);
        if (item == null) {
            return;
        }
        // roomId is stored on the fragment first because refreshDone and onRoomClosed reuse it for
        // the password prompt and for entering the room.
        listener.this$0.roomId = item.getRoomId();
        // Tapping the room already open in LiveRoomActivity reopens that screen; any other room
        // goes to enterRoom with a null password, and the fragment's callbacks handle the result.
        if (listener.this$0.roomId.equals(LiveRoomActivity.currentRoomId)) {
            ActivityHelper.getInstance().openLiveRoom(listener.this$0.activity);
        } else {
            ((PHistory) listener.this$0.presenter).enterRoom(listener.this$0.roomId, null);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
