/*
 * Base for the app's activities. onCreate locks portrait mode and sets up the status bar and
 * layout, then calls restoreState, initPresenter and initData in that order. The BaseView loading,
 * error and success calls all go through one lazily built Gloading holder, whose retry task reruns
 * initData. The font scale is pinned to 1.0 through getResources. Helpers handle a double-press
 * back exit and finishing through AppManager, which may reopen the live room.
 */
package com.zalsalix.cokelive.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.AppManager;
import com.zalsalix.cokelive.base.gloading.Gloading;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.util.KeyboardUtils;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomInfoActivity;
import com.zalsalix.cokelive.view.activity.live.LiveRoomRankingActivity;
import com.zalsalix.cokelive.view.activity.live.TurntableActivity;
import com.zalsalix.cokelive.view.activity.wallet.RechargeActivity;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    public Context context;
    protected Gloading.Holder loadingHolder;
    private long lastBackPressedTime;

    /**
     * Makes the status bar translucent and white; if setStatusBarLightMode reports failure, the
     * white color is set a second time.
     */
    protected void initStatusBar() {
        StatusBarUtil.setTranslucentStatusBar(this, true);
        StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        if (!StatusBarUtil.setStatusBarLightMode(BaseActivity.this, true)) {
            StatusBarUtil.setStatusBarColor(this, R.color.colorWhite);
        }
    }

    /**
     * 禁用字体大小
     */
    @Override
    public Resources getResources() {
        // Each call resets the shared configuration's fontScale to 1.0 when it differs, so text
        // ignores the system font setting; for example, a scale of 1.3 becomes 1.0 before res is
        // returned.
        Resources res = super.getResources();
        if (res != null) {
            if (res.getConfiguration().fontScale != 1.0f) {
                Configuration configuration = res.getConfiguration();
                configuration.fontScale = 1.0F; // 1 设置正常字体大小的倍数
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the 1.0 font scale through getResources before the framework handles the new
        // configuration.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife binds its views, and
        // initPresenter runs before initData so subclasses can use the presenter while loading
        // data.
        super.onCreate(savedInstanceState);
        initStatusBar();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        //绑定布局
        setContentView(getLayoutId());
        context = this;
        //绑定到butterknife
        ButterKnife.bind(this);
        //恢复之前状态
        restoreState(savedInstanceState);
        //初始化Presenter
        initPresenter();
        //初始化数据
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard if it is still open when the activity is destroyed.
        if (KeyboardUtils.isKeyboardOpen(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initPresenter();

    /**
     * Optional hook, empty by default; the Bundle is null on a fresh start, and it runs after
     * views are bound but before the presenter exists.
     */
    protected void restoreState(Bundle savedInstanceState) {

    }

    /**
     * 获得状态栏高度
     */
    public int getStatusBarHeight() {
        return StatusBarUtil.getStatusBarHeight(this);
    }

    /**
     * 初始化状态布局
     */
    protected void initLoadingHolder() {
        // Built once per activity; its retry task calls retry, which reruns initData.
        if (loadingHolder == null)
            loadingHolder = Gloading.getDefault().with(this).withRetryTask(this::retry);
    }

    /**
     * 按返回键时，两次按键才能退出app
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press exits only within 2000 ms of the last recorded press: after a press at 0, a
            // press at 10000 shows the toast and records the time, and a press at 11500
            // (difference 1500) exits. Non-back keys fall through to onKeyDown.
            if ((System.currentTimeMillis() - lastBackPressedTime) > 2000) {
                ToastUtil.show("再按一次真的会退出了哦~");
                lastBackPressedTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes this activity through AppManager. If LiveRoomActivity.awaitingOverlayPermission is
     * set and the activity AppManager now reports as current is not the ranking, room info,
     * turntable or recharge screen, the live room is opened again.
     */
    public void exitActivity() {
        AppManager.getInstance().finishActivity(this);
        if (LiveRoomActivity.awaitingOverlayPermission) {
            Activity cur = AppManager.getInstance().currentActivity();
            if (!(cur instanceof LiveRoomRankingActivity)
                    && !(cur instanceof LiveRoomInfoActivity)
                    && !(cur instanceof TurntableActivity)
                    && !(cur instanceof RechargeActivity)) {
                ActivityHelper.getInstance().openLiveRoom(this);
            }
        }
    }

    /**
     * 设置状态栏是否变灰（白天模式，夜间模式）
     *
     * @param darkMode 是否是夜间模式
     */
    protected void setLightStatusBar(boolean darkMode) {
        StatusBarUtil.setStatusBarLightMode(this, !darkMode);
    }

    /**
     * 给顶部设置一个高度为getStatusBarHeight的padding
     */
    protected void setStatusBarPadding() {
        StatusBarUtil.setStatusBarPadding(this);
    }

    public void retry() {
        this.initData();
    }

    @Override
    public void showError() {
        // showError, showLoading and hideLoading each create the holder on first use, so they work
        // without a prior initLoadingHolder call; hideLoading switches it to its success state.
        initLoadingHolder();
        loadingHolder.showError();
    }

    @Override
    public void showLoading() {
        initLoadingHolder();
        loadingHolder.showLoading();
    }

    @Override
    public void hideLoading() {
        initLoadingHolder();
        loadingHolder.showSuccess();
    }

    @Override
    public void showMessage(CharSequence message) {
        ToastUtil.show(message);
    }

    public void showToast(String message) {
        ToastUtil.show(message);
    }
}
