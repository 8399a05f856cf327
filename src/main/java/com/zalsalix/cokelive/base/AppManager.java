/*
 * Keeps one process-wide stack of activities, filled by pushActivity and trimmed by
 * finishActivity, and finishes activities one at a time, by class, or all at once. The stack is
 * static and is created on the first push. currentActivity reads the top entry. exitApp finishes
 * every entry, asks the ActivityManager to restart the package, and then ends the process.
 */
package com.zalsalix.cokelive.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.NoSuchElementException;
import java.util.Stack;

public class AppManager {

    /**
     * The most recently pushed activity is at the top. The field is static, so every AppManager
     * call shares this one stack.
     */
    private static Stack<Activity> activityStack;

    private static AppManager instance;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static AppManager getInstance() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    private AppManager() {
    }

    /**
     * 添加活动到集合中
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // add appends at the top, which is where currentActivity reads. An activity pushed twice
        // is stored twice.
        activityStack.add(activity);
    }

    /**
     * 结束指定Activity.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first matching entry. The activity is finished whether
            // or not it was found in the stack.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有活动
     */
    public void finishAllActivities() {
        // The size is read once before the loop. clear then empties the stack, even for entries
        // that were null and so not finished.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 获得当前活动
     */
    public Activity currentActivity() {
        Activity activity = null;
        if (activityStack == null) {
            return null;
        }
        try {
            // lastElement throws on an empty stack. That case is caught and printed, so null comes
            // back both when no stack exists and when it is empty.
            activity = activityStack.lastElement();
        } catch (NoSuchElementException e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * 结束指定类的活动
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass().equals(cls)) {
                finishActivity(activityStack.get(i));
                // the stack shrank, so check this index again
                i--;
            }
        }
    }

    /**
     * 退出应用程序.
     */
    public void exitApp(Context context) {
        try {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Runs only after every tracked activity has been asked to finish. Then the process
            // exits with status 0, and any exception on the way is printed and swallowed.
            activityMgr.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
