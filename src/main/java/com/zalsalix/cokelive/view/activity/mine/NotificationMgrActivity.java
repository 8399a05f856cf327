/*
 * Shows whether the app may post notifications and lets the user open the system settings to
 * change that. initData reads the current state into notificationEnabled and the switch label, and
 * onRestart repeats it so the label is current when the user returns. Tapping the switch label
 * opens a confirm dialog whose confirm action opens the notification settings; the back arrow
 * closes the screen. Clicks reach onViewClicked, which hands a join point and closure to
 * SingleClickAspect, and the closure then calls handleClick.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.util.NotificationMgr;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @desc: 消息提醒管理 页面
 */
public class NotificationMgrActivity extends BaseMvpActivity {
    /**
     * Filled on the first click by reflection and reused afterwards.
     */
    private static Annotation onViewClickedAnnotation;
    /**
     * Built once in the static initializer and used for each click's join point.
     */
    private static JoinPoint.StaticPart onViewClickedPart;

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvSwitch;

    /**
     * The last state read by initData; the dialog text depends on it.
     */
    private boolean notificationEnabled;

    static {
        initJoinPoints();
    }

    /**
     * The back arrow finishes the screen. The switch asks whether to turn notifications off ("关闭")
     * when they are on, or on ("开启") when they are off. Confirming only opens the settings page;
     * the state is read again when the user returns.
     */
    static final void handleClick(NotificationMgrActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
            case R.id.tv_switch:
                TipsDialog.newInstance()
                        .setContent(String.format("是否要%s新消息通知？", activity.notificationEnabled ? "关闭" : "开启"))
                        .setOnConfirmCallback(() -> NotificationMgr.openNotificationSettings(activity))
                        .showDialog(activity.getSupportFragmentManager());
                break;
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NotificationMgrActivity.java", NotificationMgrActivity.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.mine.NotificationMgrActivity", "android.view.View", "view", "", "void"),
                60);
    }

    @Override
    protected void initData() {
        notificationEnabled = NotificationMgr.isNotificationEnabled(this);
        // The label shows the current state: "开启" for on, "关闭" for off.
        tvSwitch.setText(notificationEnabled ? "开启" : "关闭");
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the state again on return, for example after the settings page the dialog opened.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_manager;
    }

    // Routes the click through SingleClickAspect, which runs handleClick via the closure.
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // The join point has this activity as this and target, and the clicked view as its
            // argument.
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The order must match what NotificationMgrClickClosure reads: activity, view, join
            // point.
            Object[] state = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new NotificationMgrClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            // The first click looks the annotation up by reflection; later clicks reuse it.
            if (annotation == null) {
                annotation = NotificationMgrActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow always throws, so checked throwables leave this method unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The title means "Message reminders".
        tvTopBarTitle.setText("消息提醒");
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
