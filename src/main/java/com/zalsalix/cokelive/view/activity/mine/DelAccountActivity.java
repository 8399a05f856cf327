/*
 * Runs the two-step account deletion screen: the user ticks the agreement box and confirms in a
 * dialog, which swaps the agreement section for a code-entry section. Every click from the view
 * binding enters onViewClicked, which wraps handleViewClick in a closure and passes it to
 * SingleClickAspect. handleViewClick validates the shown phone number and code and calls the
 * presenter. Results come back through showDeleteResult, which runs a 60-second resend countdown,
 * and showDeleteError, which forces a logout. protocolChecked is shared state, set by onChecked
 * and read on confirm.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.contract.ICDelAccount;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.net.rx.RxTransformer;
import com.zalsalix.cokelive.net.rx.RxUtils;
import com.zalsalix.cokelive.presenter.PDelAccount;
import com.zalsalix.cokelive.util.RegexUtil;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import io.reactivex.Flowable;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 注销账号界面
 */
public class DelAccountActivity extends BaseMvpActivity<PDelAccount> implements ICDelAccount.View {
    // Join point and cached annotation used to route onViewClicked through the single-click aspect
    private static JoinPoint.StaticPart viewClickedJoinPoint;
    private static Annotation singleClickAnnotation;
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    CheckBox chProtocol;
    Button btnConfirm;
    LinearLayout llProtocol;
    TextView tvPhone;
    EditText etSmsCode;
    TextView tvGetCode;
    Button btnDelete;
    LinearLayout llDelete;
    /**
     * Mirrors the agreement checkbox and is updated only through onChecked, so confirm is refused
     * until the box has been ticked.
     */
    private boolean protocolChecked = false;
    /**
     * Created in initPresenter and holds the countdown subscription; showDeleteResult needs
     * initPresenter to have run first, and onDestroy clears it only if it exists.
     */
    private RxUtils rxUtils = null;

    static {
        // Runs once when the class loads, so viewClickedJoinPoint is set before any click can
        // reach onViewClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DelAccountActivity.java", DelAccountActivity.class);
        // Describes onViewClicked as a method taking one View named view and returning void; the
        // join point built from it is what the aspect sees.
        viewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.mine.DelAccountActivity", "android.view.View", "view", "", "void"),
                119);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_del_account;
    }

    @Override
    protected PDelAccount createPresenter() {
        return new PDelAccount(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("注销可乐号");
        // The phone number is not typed by the user; both the get-code and delete actions read it
        // back from this TextView and validate it.
        tvPhone.setText(DataModel.promptText);
        rxUtils = new RxUtils();
    }

    /**
     * Called by the binding's checked-change listener each time the box toggles.
     */
    void onChecked(boolean checked) {
        protocolChecked = checked;
    }

    @JSingleClick
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(viewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] closureArgs = {this, view, joinPoint};
            // The state array order (activity, view, join point) must match the indices unpacked
            // in DelAccountActivity$AjcClosure1.run.
            ProceedingJoinPoint proceedingJoinPoint = new DelAccountActivity$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The annotation is looked up by reflection on the first click and cached in the
            // static field for later clicks; two concurrent first clicks would only repeat the
            // lookup.
            if (annotation == null) {
                annotation = DelAccountActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            // Whether handleViewClick runs at all is decided inside aroundClick, which receives
            // the closure as the proceeding join point.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method unchanged instead of being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Actual click handling, invoked by the aspect through DelAccountActivity$AjcClosure1
    static final void handleViewClick(DelAccountActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
            case R.id.btn_confirm:
                // Example: with the box unticked, a tap only shows a toast; with it ticked, the
                // dialog opens, and only its confirm callback reveals the code-entry section.
                if (activity.protocolChecked) {
                    TipsDialog.newInstance()
                            .setTitle("账号注销")
                            .setContent("注销后数据将无法恢复，确认注销吗")
                            .setCancelText("再想想")
                            .setConfirmText("确认注销")
                            .setOnConfirmCallback(() -> {
                                activity.llProtocol.setVisibility(View.GONE);
                                activity.llDelete.setVisibility(View.VISIBLE);
                            })
                            .showDialog(activity.getSupportFragmentManager());
                } else {
                    activity.showToast("请阅读注销协议并选择同意");
                }
                break;
            case R.id.tv_get_code:
                String codePhoneNum = activity.tvPhone.getText().toString();
                // The return here and the break below end the handler the same way, since nothing
                // follows the switch.
                if (!RegexUtil.isMobileNumber(codePhoneNum)) {
                    activity.showToast("手机号码格式错误");
                    return;
                }
                // This call is made from the get-code view and passes only the phone number, no
                // code.
                activity.presenter.deleteAccount(codePhoneNum);
                break;
            case R.id.btn_delete:
                String loginPhoneNum = activity.tvPhone.getText().toString();
                String loginCode = activity.etSmsCode.getText().toString();
                if (!RegexUtil.isMobileNumber(loginPhoneNum)) {
                    activity.showToast("手机号码格式错误");
                    return;
                }
                if (TextUtils.isEmpty(loginCode)) {
                    // Uses the code field's hint text as the error message when the code is empty.
                    activity.showToast(activity.etSmsCode.getHint().toString());
                    return;
                }
                // Phone and code are both checked first, so the presenter only receives a
                // well-formed number and a non-empty code.
                activity.presenter.verifyAccount(loginPhoneNum, loginCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rxUtils is still null if the activity is destroyed before initPresenter runs.
        if (rxUtils != null) rxUtils.clear();
    }

    @Override
    public void showDeleteResult(String msg) {
        // Disabled first so the get-code view cannot be tapped again while the countdown runs.
        tvGetCode.setEnabled(false);
        rxUtils.addRxSubscribe(
                Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                        .compose(RxTransformer.switchSchedulers())
                        .doOnNext(aLong -> tvGetCode.setText(String.format("%s秒后重试", 60 - aLong)))
                        .doOnComplete(() -> {
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("重新获取");
                        })
                        .subscribe()
        );
    }


    @Override
    public void showDeleteError(String error) {
        // The dialog has no cancel button and cannot be cancelled, and dismissing it logs the user
        // out through ActivityHelper, so any error reported here ends the session.
        TipsDialog.newInstance()
                .setContent(error)
                .setOnDismissCallback(() -> ActivityHelper.getInstance().logout(context))
                .setCancelableDialog(false)
                .setShowCancel(false)
                .showDialog(getSupportFragmentManager());
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
