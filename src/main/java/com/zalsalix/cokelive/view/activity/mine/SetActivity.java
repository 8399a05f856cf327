package com.zalsalix.cokelive.view.activity.mine;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.socket.SocketManager;
import com.zalsalix.cokelive.util.DataCleanManager;
import com.zalsalix.cokelive.util.SpanUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetActivity extends BaseMvpActivity {
    /**
     * Built once in the static initializer and reused by every click to make the join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Filled from the method's own annotation on the first click, then reused.
     */
    private static Annotation singleClickAnnotation;

    Button btnLogout;
    ImageView ivTopBarLeft;
    TextView tvBlacklist;
    TextView tvCache;
    TextView tvCopyright;
    TextView tvDeleteAccount;
    TextView tvMsgNotification;
    TextView tvParentalControl;
    TextView tvProtocol;
    TextView tvTopBarTitle;
    TextView tvVersion;
    RelativeLayout rlClearCache;

    static {
        // Must run before any click, since onViewClicked reads onViewClickedStaticPart without a
        // null check.
        initStaticParts();
    }

    // Describes the onViewClicked execution join point for the single-click aspect.
    private static void initStaticParts() {
        Factory factory = new Factory("SetActivity.java", SetActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.mine.SetActivity", "android.view.View", "view", "", "void"), 110);
    }

    @Override
    protected IPresenter createPresenter() {
        // Returns no presenter; this screen calls its helpers directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    private void refreshCacheSize() {
        // Any exception from computing the size is printed and swallowed, leaving the label's
        // previous text in place.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        tvCopyright.setText(SPHelper.getCopyright());
    }

    // Click handling is routed through SingleClickAspect, which decides whether the body runs.
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // The closure stores this activity, the view and the join point in that order.
            // ViewClickClosure.run reads them back by the same positions, so both sides must
            // change together.
            ProceedingJoinPoint proceedingJoinPoint = new ViewClickClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // Reflection runs only on the first click; later clicks take the cached annotation.
            if (annotation == null) {
                annotation = SetActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked throwables from the aspect are rethrown unchanged, without wrapping.
            throw rethrow(throwable);
        }
    }

    static final void onViewClickedBody(SetActivity activity, View view, JoinPoint joinPoint) {
        // Ids outside these cases fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
            case R.id.tv_blacklist:
                ActivityHelper.getInstance().openBlackList(activity.context);
                break;
            case R.id.tv_msg_notification:
                ActivityHelper.getInstance().openNotificationMgr(activity.context);
                break;
            case R.id.rl_clear_cache:
                TipsDialog.newInstance().setTitle("清除缓存")
                        .setContent("根据缓存文件的大小，清除时间不等。请耐心等候")
                        .setOnConfirmCallback(() -> {
                                    DataCleanManager.clearAllCache(activity.context);
                                    activity.refreshCacheSize();
                                }
                        )
                        .showDialog(activity.getSupportFragmentManager());
                break;
            case R.id.tv_delete_account:
                ActivityHelper.getInstance().openDelAccount(activity.context);
                break;
            case R.id.tv_parental_control:
                ActivityHelper.getInstance().openParentalControl(activity.context);
                break;
            case R.id.btn_logout:
                ActivityHelper.getInstance().logout(activity.context);
                SocketManager.getInstance().disconnect();
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("设置");
        tvVersion.setText("1.1.3(31)");
        // Cache size is computed here at setup and again after a confirmed clear in
        // onViewClickedBody.
        refreshCacheSize();

        SpanUtils.setClickableSpans(tvProtocol, "《用户协议》与《隐私协议》",
                Utils.getColor2(R.color.colorDarkPurple), integer -> {
                    // The integer selects the link: 0 opens the user agreement URL and 1 the
                    // privacy agreement URL, both read from SPHelper; other values are ignored.
                    switch (integer) {
                        case 0:
                            ActivityHelper.getInstance().openWeb(context, SPHelper.getUserAgreement());
                            break;
                        case 1:
                            ActivityHelper.getInstance().openWeb(context, SPHelper.getPrivacyAgreement());
                            break;
                    }
                }, "《用户协议》", "《隐私协议》");
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(x); no value is ever
        // returned.
        throw (T) thrown;
    }
}
