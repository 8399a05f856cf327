/*
 * Handles taps on live-room list items for LiveRoomListFragment, sending each tap through the
 * aroundClick advice of SingleClickAspect before the real work runs. onItemClick packs its
 * arguments into a closure and hands it to aroundClick together with the method's @JSingleClick
 * annotation. If the aspect proceeds, the closure calls onItemClickBody. That method reads the
 * tapped LiveRoomBean and then either opens the live room through ActivityHelper or asks the
 * fragment's presenter to enter the tapped room.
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
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LiveRoomListFragment$2 implements OnItemClickListener {
  static {
    LiveRoomListFragment$2.initJoinPoints();
  }

  /**
   * Describes the execution of onItemClick (its name, parameter types and names, and void return);
   * every click builds its JoinPoint from it.
   */
  private static JoinPoint.StaticPart joinPointStaticPart;

  // cached @JSingleClick annotation of onItemClick
  private static Annotation singleClickAnnotation;

  private static void initJoinPoints() {
    Factory factory = new Factory("LiveRoomListFragment.java", LiveRoomListFragment$2.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.zalsalix.cokelive.view.fragment.home.LiveRoomListFragment$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 182);
  }

  final LiveRoomListFragment fragment;

  LiveRoomListFragment$2(LiveRoomListFragment fragment) {
    this.fragment = fragment;
  }

  @JSingleClick
  @Override
  public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
      int position) {
    try {
      // The position is boxed because join-point arguments and closure state are both Object
      // arrays.
      Object[] args = new Object[] {adapter, view, Conversions.intObject(position)};
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, args);
      SingleClickAspect aspectOf = SingleClickAspect.getInstance();
      Object[] objects = new Object[] {this, adapter, view, Conversions.intObject(position), joinPoint};
      ProceedingJoinPoint closure = new LiveRoomListFragment$2$AjcClosure1(objects).linkClosureAndJoinPoint(69648);
      // Looked up by reflection on the first click and cached in the static field, so later clicks
      // skip the reflection.
      Annotation annotation = singleClickAnnotation;
      if ( annotation == null ) {
        annotation = LiveRoomListFragment$2.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, int.class).getAnnotation(JSingleClick.class);
        singleClickAnnotation = annotation;
      }
      aspectOf.aroundClick(closure, (JSingleClick) annotation);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final void onItemClickBody(
      LiveRoomListFragment$2 listener, BaseQuickAdapter adapter,
      View view, int position, JoinPoint joinPoint) {
    // The position indexes the fragment's adapter; a null item ends the tap with no room change.
    LiveRoomBean item = (LiveRoomBean) listener.fragment.adapter.getItem(position);
    if (item==null)return;
    // Stored on the fragment because enterRoom and showEnterRoomList read roomId when they open
    // the room.
    listener.fragment.roomId = item.getRoomId();
    // Matching LiveRoomActivity.initialRoomId opens the live room directly; any other id goes
    // through the presenter with no password.
    if (listener.fragment.roomId .equals(LiveRoomActivity.initialRoomId)) {
      ActivityHelper.getInstance().openLiveRoom(listener.fragment.activity);
    }else{
      listener.fragment.presenter.enterRoom(listener.fragment.roomId, null);
    }

  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable leaves unchanged; the RuntimeException
    // return type only lets the caller write throw.
    throw (T) thrown;
  }
}
