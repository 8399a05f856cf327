/*
 * Follows every activity's lifecycle once register has been called with the Application. Created
 * activities are pushed onto the AppManager stack, and destroyed ones are removed and finished
 * through it. A started-activity count rises on start and falls on stop. After each resume and
 * each stop, that count becomes a foreground flag, which is posted through LiveEventBusHelper and
 * logged. Starting any activity while LiveRoomActivity.isFloatingActive is set makes
 * ActivityHelper open the live room from that activity.
 */
package com.zalsalix.cokelive.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

public class BaseLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities started minus activities stopped. A value above zero means at least one is
     * started. There is one count, because there is one instance.
     */
    private int activityCount = 0;

    /**
     * Static, and rewritten only by notifyForegroundChanged from activityCount.
     */
    private static boolean isForeground;

    /**
     * Holder-class idiom: the instance is built the first time getInstance touches HolderClass,
     * and class initialisation runs only once.
     */
    private static final class HolderClass {
        private static final BaseLifecycleCallback instance = new BaseLifecycleCallback();
    }

    public static BaseLifecycleCallback getInstance() {
        return HolderClass.instance;
    }

    /**
     * The value is posted on every call, even when it has not changed. Example: two starts and one
     * stop give a count of 1, so true is posted. A second stop gives 0, so false is posted.
     */
    private void notifyForegroundChanged() {
        if (activityCount > 0) {
            isForeground = true;
        } else {
            isForeground = false;
        }
        LiveEventBusHelper.getInstance().observeTurntableSwitchOn().post(isForeground);

        LogUtil.log("Activity count：" + activityCount + "\nIs foreground：" + isForeground);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.log("activity 生命周期：" + activity.getClass().getSimpleName() + " --> " + "onActivityCreated");

        AppManager.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.log("activity 生命周期：" + activity.getClass().getSimpleName() + " --> " + "onActivityStarted");

        activityCount ++;

        if (LiveRoomActivity.isFloatingActive) ActivityHelper.getInstance().openLiveRoom(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The count was already raised in onActivityStarted. Here it is only turned into the flag
        // and posted.
        notifyForegroundChanged();

        LogUtil.log("activity 生命周期：" + activity.getClass().getSimpleName() + " --> " + "onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.log("activity 生命周期：" + activity.getClass().getSimpleName() + " --> " + "onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.log("activity 生命周期：" + activity.getClass().getSimpleName() + " --> " + "onActivityStopped");

        // Decrement first, so that the notification just below sees the new count. When the last
        // visible activity stops, the count is 0 and false is posted.
        activityCount --;

        notifyForegroundChanged();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.log("activity 生命周期：" + activity.getClass().getSimpleName() + " --> " + "onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.log("activity 生命周期：" + activity.getClass().getSimpleName() + " --> " + "onActivityDestroyed");

        // Takes the destroyed activity out of the AppManager stack, so the stack tracks only live
        // activities.
        AppManager.getInstance().finishActivity(activity);
    }

    private BaseLifecycleCallback() {  }

    /**
     * Nothing is tracked before this call. Activities created earlier never reach the AppManager
     * stack or the count.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

}
