/*
 * Runs the app-wide setup when the process starts, in order: utilities, the aspect helper,
 * lifecycle tracking, the database, the device id, the chat helper, push, and then a background
 * initialization service. The device id and the push registration id are stored in SPUtils so that
 * later login requests can read them.
 */
package com.zalsalix.cokelive;

import android.app.Application;
import android.provider.Settings;

import com.brasano.aspectj.Aop;
import com.zalsalix.cokelive.base.BaseLifecycleCallback;
import com.zalsalix.cokelive.db.DbManager;
import com.zalsalix.cokelive.em.EMHelper;
import com.zalsalix.cokelive.service.InitializeService;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.util.Utils;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's start: what the other classes expect to be ready before the first screen.
 */
public class CokeLiveApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Aop.init(this);
        BaseLifecycleCallback.getInstance().register(this);
        DbManager.getInstance().initDb(this);
        // Every login request carries the device id.
        SPUtils.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "");
        EMHelper.getInstance().init2(this);
        // Push: login requests carry this device's registration id.
        JPushInterface.init(this);
        SPUtils.put("jPushId", JPushInterface.getRegistrationID(this));
        InitializeService.startInitService(this);
    }
}
