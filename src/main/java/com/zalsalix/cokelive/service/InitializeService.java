/*
 * Runs one-time setup of third-party libraries off the main thread. startInitService enqueues an
 * Intent tagged with a fixed action, and JobIntentService later delivers it to onHandleWork on a
 * background worker thread. onHandleWork checks the action and calls initAll, which runs the setup
 * steps in a fixed sequence: logging, the loading-page framework, the X5 web core, the Sonic
 * engine and the event bus, followed by two steps with empty bodies. The steps share no fields;
 * each one configures a library's own static state.
 */
package com.zalsalix.cokelive.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.zalsalix.cokelive.base.gloading.Gloading;
import com.zalsalix.cokelive.base.gloading.adapter.SpecialAdapter;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.web.vas_sonic.SonicRuntimeImpl;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;

/**
 * <pre>
 *     desc   : 使用JobIntentService来初始化一些第三方库
 * </pre>
 */

@SuppressLint("Registered")
public class InitializeService extends JobIntentService {

    /**
     * onHandleWork requires this action before running initAll, and it ignores intents that carry
     * any other action.
     */
    private static final String ACTION_INIT_WHEN_APP_CREATE = "initApplication";


    /**
     * The work runs asynchronously, so the libraries set up here may not be ready yet when this
     * returns.
     */
    public static void startInitService(Context context) {
        Intent intent = new Intent(context , InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        // Job id 1 ties this work to one job, and JobIntentService expects the same id every time
        // work is enqueued for this class.
        enqueueWork(context, InitializeService.class, 1, intent);
    }

    private void initLogger() {
        // After this runs, every Logger call is printed through Android's log with the tag cby in
        // the pretty format.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("cby")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    /**
     * 初始化所有组件
     */
    private void initAll() {
        // Logger is set up first, and each later call returns before the next one starts, all on
        // the same worker thread.
        initLogger();
        initGloading();
        initX5WebView();
        initSonic();
        initLiveEventBus();
        initNoop();
        initReserved();
    }

    private void initGloading() {
        //设置请求默认页面
        Gloading.debug(false);
        Gloading.initDefault(new SpecialAdapter());

    }

    private void initLiveEventBus() {
        LiveEventBus
                .config()
                .enableLogger(false);
    }

    private void initSonic() {
        // The engine is created only when no instance exists yet, so running this service a second
        // time does not create another one.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(Utils.getApp()), new SonicConfig.Builder().build());
        }
    }

    private void initX5WebView() {
        //x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
            }
            @Override
            public void onCoreInitFinished() {

            }


        };
        // X5 setup continues after this call returns, and its result arrives later through cb,
        // which only logs the boolean.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    /**
     * 回调函数  当调用startInitService时走这个回调
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Only intents built by startInitService carry this action.
        if (ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            initAll();
        }
    }


    private void initReserved() {
        //备用初始化，最后执行
    }

    private void initNoop() {
        //空初始化

    }
}
