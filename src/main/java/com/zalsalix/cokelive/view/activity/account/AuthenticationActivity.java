/*
 * Real-name verification screen: the user enters a name and an ID card number, and the confirm
 * button is enabled only while both fields are non-empty. Clicks enter onViewClicked, which hands
 * them to SingleClickAspect; if the aspect proceeds, they reach handleViewClick. There the back
 * icon finishes the screen, and confirm validates the input before calling the presenter's
 * submitAuthentication. The presenter calls back through showAuthStatus, which opens the returned
 * URL in an external app or offers a download page, and through showAuthResult, which posts true
 * on an event bus and closes the screen once the user is verified.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICAuthentication;
import com.zalsalix.cokelive.entity.AuthBean;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PAuthentication;
import com.zalsalix.cokelive.util.InputUtil;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.zalsalix.cokelive.widget.SeniorEditText;

import java.lang.annotation.Annotation;
import java.net.URLEncoder;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 实名认证页面
 */
public class AuthenticationActivity extends BaseMvpActivity<PAuthentication> implements ICAuthentication.View {

    /**
     * Describes the onViewClicked execution for the aspect. It is built once in the static
     * initializer, before any click can arrive.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Caches the JSingleClick annotation of onViewClicked, so the reflective lookup runs on the
     * first click only.
     */
    private static Annotation onViewClickedAnnotation;

    /**
     * Both flags are updated by the text watchers, and confirm is enabled only while both are
     * true.
     */
    private boolean realnameFilled = false;
    private boolean idCardFilled = false;
    /**
     * These view fields are assigned by AuthenticationActivity_ViewBinding and nulled by its
     * unbind, which is why they are package-private.
     */
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    SeniorEditText etRealname;
    SeniorEditText etIdCardNo;
    Button btnConfirm;

    static {
        initJoinPoints();
    }

    /**
     * The signature built here names onViewClicked(View) returning void, so it must change in step
     * with that method if it is renamed or its parameters change.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AuthenticationActivity.java", AuthenticationActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.account.AuthenticationActivity", "android.view.View", "view", "",
                        "void"), 148);
    }

    /**
     * If some app handles the alipays scheme, the verification URL is embedded in a scheme link
     * and opened directly. Otherwise a dialog asks before opening a web download page.
     */
    private void openAlipayAuth(String url){
        if (isAlipayInstalled()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // url is encoded because it is itself a query value; an unencoded & or ? in it would
            // split into separate parameters of the outer link.
            String scheme = "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url);
            intent.setData(Uri.parse(scheme));
            startActivity(intent);
        } else {
            // Confirming opens the download page in whatever app handles web links; the dialog is
            // shown through the support fragment manager.
            TipsDialog.newInstance()
                    .setContent("是否下载并安装支付宝完成认证？")
                    .setConfirmText("好的").setCancelText("算了")
                    .setOnConfirmCallback(()->{
                        Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                        intentUrl.setData(Uri.parse("https://m.alipay.com"));
                        startActivity(intentUrl);
                    }).showDialog(getSupportFragmentManager());
        }
    }

    private boolean isAlipayInstalled(){
        PackageManager pm = getPackageManager();
        Intent scheme = new Intent(Intent.ACTION_VIEW);
        scheme.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities = pm.queryIntentActivities(scheme, PackageManager.GET_RESOLVED_FILTER);
        return activities.size() > 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs whenever this screen returns after being stopped, such as coming back from the
        // external verification app, so the status is fetched again.
        if (presenter != null){
            //重新加载认证状态
            presenter.loadAuthentication();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    // 点击先经 SingleClickAspect 切面处理，再执行 handleViewClick
    @JSingleClick
    public void onViewClicked(View view) {
        // The click body runs only if SingleClickAspect.aroundClick proceeds the closure. If
        // it does not proceed, the click is dropped.
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its single argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // Order matters: AjcClosure1.run reads the activity, view and join point back by
            // indexes 0, 1 and 2.
            Object[] state = {this, view, joinPoint};
            // The linked closure is the ProceedingJoinPoint that the aspect calls proceed on to
            // reach handleViewClick.
            ProceedingJoinPoint proceedingJoinPoint = new AuthenticationActivity$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            // The first click reads the annotation reflectively and stores it; later clicks reuse
            // the stored value.
            if (annotation == null) {
                annotation = AuthenticationActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            // Any Throwable from the aspect or from the click body, checked or not, is rethrown
            // unchanged through sneakyThrow.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The real click body, reached only through the closure. It is static, so the activity arrives
     * as a parameter.
     */
    static final void handleViewClick(AuthenticationActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
            case R.id.btn_confirm:
                // Checks run in order and stop at the first failure: empty name, empty ID number,
                // name longer than 10 chars, then disallowed characters in either field. For
                // example, a 3-char name with an empty ID number puts the error on the ID field,
                // focuses it, and submits nothing.
                String strRealName = activity.etRealname.getText().toString();
                String strIdCardNo = activity.etIdCardNo.getText().toString();
                if (TextUtils.isEmpty(strRealName)) {
                    // The field's hint text is reused as the error message shown on it.
                    activity.etRealname.setError(activity.etRealname.getHint().toString());
                    activity.etRealname.requestFocus();
                } else if (TextUtils.isEmpty(strIdCardNo)) {
                    activity.etIdCardNo.setError(activity.etIdCardNo.getHint().toString());
                    activity.etIdCardNo.requestFocus();
                } else if (strRealName.length() > 10){
                    activity.showToast("姓名不能大于10位");
                }else if (!InputUtil.isSafeInput(strRealName) || !InputUtil.isSafeInput(strIdCardNo)){
                    activity.showToast("非法字符");
                } else {
                    // Reached only when every check above passes.
                    activity.presenter.submitAuthentication(strRealName, strIdCardNo);
                }
                break;
        }
    }

    @Override
    protected PAuthentication createPresenter() {
        return new PAuthentication(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        bindInputWatchers();
    }

    /**
     * NewApi is suppressed because getColorStateList(int) needs API 23 and setBackgroundTintList
     * needs API 21.
     */
    @SuppressLint("NewApi")
    private void setConfirmEnabled(boolean isEnabled) {
        btnConfirm.setEnabled(isEnabled);
        ColorStateList colorStateList;
        // A null tint restores the button's default look when enabled; the disabled state gets the
        // gray tint.
        if (isEnabled) {
            colorStateList = null;
        } else {
            colorStateList = getColorStateList(R.color.colorGray_C8);
        }
        btnConfirm.setBackgroundTintList(colorStateList);
    }

    private void bindInputWatchers() {
        etRealname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Recomputes only this field's flag, then enables confirm from both flags. For
            // example, with the name filled and the ID cleared, true && false disables confirm.
            @Override
            public void afterTextChanged(Editable s) {
                realnameFilled = !TextUtils.isEmpty(s.toString());
                setConfirmEnabled(realnameFilled && idCardFilled);
            }
        });
        etIdCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                idCardFilled = !TextUtils.isEmpty(s.toString());
                setConfirmEnabled(realnameFilled && idCardFilled);
            }
        });
    }


    /**
     * A result that is not yet verified leaves the screen open and changes nothing.
     */
    @Override
    public void showAuthResult(AuthBean authBean) {
        if (authBean.isRealname()) {
            // True is posted before finish, so observers of this channel learn of the success as
            // the screen closes.
            LiveEventBusHelper.getInstance().observeTransfer().post(true);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    /**
     * The returned URL is opened whatever the status; no field of authBean other than the URL is
     * read here.
     */
    @Override
    public void showAuthStatus(AuthBean authBean) {
        openAlipayAuth(authBean.getUrl());
    }

    // 不包装地重新抛出切面中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
