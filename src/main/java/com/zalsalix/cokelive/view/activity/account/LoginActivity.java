/*
 * Drives the sign-in screen, which offers one-click carrier login, SMS code login and QQ or WeChat
 * login. Every route ends in a presenter call, and the results come back through the ICLogin.View
 * callbacks. initData goes straight to the main screen when a token is saved. Otherwise it puts
 * one-click setup behind a one-time protocol agreement and asks the presenter for the server
 * configuration. showConfiguration stores that configuration, then checkAppVersion either shows an
 * update dialog or starts one-click login. Auth SDK callbacks are posted back with runOnUiThread
 * before they touch views or fields, and any successful login lands in showLogin, which saves the
 * session, navigates and finishes.
 */
package com.zalsalix.cokelive.view.activity.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.common.Constants;
import com.zalsalix.cokelive.contract.ICLogin;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.db.entity.ConfigurationEntity;
import com.zalsalix.cokelive.db.entity.LevelEntity;
import com.zalsalix.cokelive.db.entity.LiveClazzEntity;
import com.zalsalix.cokelive.db.entity.RegalClazzEntity;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.em.EMHelper;
import com.zalsalix.cokelive.entity.LoginBean;
import com.zalsalix.cokelive.entity.MultiAccountBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PLogin;
import com.zalsalix.cokelive.util.AppUtil;
import com.zalsalix.cokelive.util.DeviceUtils;
import com.zalsalix.cokelive.util.InputUtil;
import com.zalsalix.cokelive.util.KeyboardUtils;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.RegexUtil;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.SpanUtils;
import com.zalsalix.cokelive.util.StatusBarUtil.StatusBarUtil;
import com.zalsalix.cokelive.util.UMShareUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.dialog.LoginCodeDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginActivity extends BaseMvpActivity<PLogin> implements ICLogin.View {


    /**
     * Views used by handleViewClick and initPresenter; they must be bound before initPresenter
     * runs, because it resizes vTop right away.
     */
    Button btnSignIn;
    EditText etPhone;
    TextView tvProtocol;
    FrameLayout vTop;
    ImageView ivWechat;
    ImageView ivQq;
    TextView tvSwitchLoginMethod;

    /**
     * Non-null only while a code dialog exists; its dismiss callback resets this to null, so the
     * next successful send builds a fresh dialog.
     */
    private LoginCodeDialog loginCodeDialog;
    /**
     * Number read from etPhone on the sign-in click; it prefills and locks the code dialog created
     * in onSendCodeSuccess.
     */
    private String phoneNumber;

    /**
     * Filled by the QQ or WeChat callbacks and read later in showLoginState, so these fields carry
     * one third-party attempt across the presenter round trip.
     */
    private String openId;
    private String authMobile;
    private String token;
    /**
     * Set to "qq" or "wx" by the third-party login methods before checkThirdBound is called.
     */
    private String platform = "";
    private String avatarUrl;
    private String nickname;

    private ProgressDialog progressDialog;

    /**
     * authHelper stays null when the activity runs on an emulator, when the protocol is not yet
     * agreed, or when getInstance returns null; startOneClickLogin and the click handler check for
     * that.
     */
    private TokenResultListener tokenResultListener;
    private PhoneNumberAuthHelper authHelper;
    /**
     * True from the moment a token request starts until the authorization page opens or the
     * request fails; a failure while it is true hides the switch-method text.
     */
    private boolean isOneClickLoginPending = false;

    public void showLoadingMessage(String showAndFilter) {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Requests a token only on a real device whose auth environment checks out, with a 5000 ms
     * timeout. If authHelper exists but the check fails, the switch-method text is hidden. If
     * authHelper is null, nothing happens at all, which is the case while the protocol dialog is
     * still open.
     */
    private void startOneClickLogin() {
        if (!DeviceUtils.isEmulator() && authHelper != null && authHelper.checkEnvAvailable()) {
            isOneClickLoginPending = true;
            configAuthUi();
            showLoadingMessage("正在请求登录Token");
            authHelper.getLoginToken(this, 5000);
            return;
        }
        if (authHelper != null) {
            tvSwitchLoginMethod.setVisibility(View.GONE);
        }
    }

    private void resetAuthConfigs() {
    }

    /**
     * Builds the authorization page from scratch each time; the earlier XML and view registrations
     * are removed first, so repeated one-click attempts do not stack duplicate views.
     */
    private void configAuthUi() {
        resetAuthConfigs();
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // A tap on this registered view just closes the authorization page, which leaves the user
        // on this activity's own SMS form.
        authHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setRootViewId(0)
                .setCustomInterface((context) -> authHelper.quitLoginPage())
                .build());

        // The inflated third-party layout gives the WeChat and QQ icons handlers that close the
        // authorization page before they start the matching social login, so the callback then
        // runs over this activity.
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_third_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.iv_wechat).setOnClickListener(view1 -> {
                            authHelper.quitLoginPage();
                            loginWithWeChat();
                        });
                        findViewById(R.id.iv_qq).setOnClickListener(view1 -> {
                            authHelper.quitLoginPage();
                            loginWithQq();
                        });
                    }
                }).build());

        //适配8.0系统横竖屏
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only API level 26 exactly gets BEHIND; every other level keeps sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // Vertical offsets stack from top to bottom: logo at 71, slogan at 200, number at 274,
        // button at 334 and switch text at 392. The logo is 127 tall, so it ends at 198, just
        // above the slogan. Changing one value can make elements overlap.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setStatusBarHidden(false)
                .setStatusBarColor(Color.parseColor("#FF5151"))
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebNavTextColor(Utils.getColor2(R.color.colorTextBlack))
                .setWebNavColor(Color.WHITE)
                .setWebNavReturnImgPath("ic_arrow_left")
                .setNavHidden(true)
                //logo
                .setLogoImgPath("ic_login_icon")
                .setLogoWidth(127)
                .setLogoHeight(127)
                .setLogoOffsetY(71)
                //slogan
                .setSloganText("可乐语音")
                .setSloganTextColor(Utils.getColor2(R.color.colorWhite))
                .setSloganTextSize(18)
                .setSloganOffsetY(200) //单位dp
                //号码栏
                .setNumberColor(Utils.getColor2(R.color.colorWhite))
                .setNumberSize(14)
                .setNumFieldOffsetY(274)
                //登录按钮
                .setLogBtnBackgroundPath("btn_login")
                .setLogBtnHeight(44)
                .setLogBtnWidth(250)
                .setLogBtnTextColor(Utils.getColor2(R.color.colorTextPurple))
                .setLogBtnTextSize(14)
                .setLogBtnOffsetY(334)
                //切换登录方式按钮
                .setSwitchAccText("验证码登录")
                .setSwitchAccTextColor(Utils.getColor2(R.color.colorWhite))
                .setSwitchAccTextSize(14)
                .setSwitchOffsetY(392)
                //条款
                .setPrivacyBefore("登录即同意")
                .setPrivacyEnd("并使用本机号码登录")
                .setPrivacyOffsetY_B(25)
                .setAppPrivacyOne("用户协议", SPHelper.getUserAgreement())
                .setAppPrivacyTwo("隐私协议", SPHelper.getPrivacyAgreement())
                .setAppPrivacyColor(Color.WHITE, Utils.getColor2(R.color.colorTextPurple))
                .setPrivacyTextSize(12)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyMargin(20)
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setScreenOrientation(screenOrientation)
                .setPageBackgroundPath("ic_bg_login")
                .create());
    }


    /**
     * Warms up the authorization page with a 5000 ms timeout so a later getLoginToken can open it
     * faster; both outcomes are only logged, on the UI thread.
     */
    private void prefetchLoginPage() {
        PreLoginResultListener listener = new PreLoginResultListener() {
            /**
             * token预取成功回调
             * @param vendor 运营商信息
             */
            @Override
            public void onTokenSuccess(final String vendor) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.log("ONE_CLICK_LOGIN_TAG", vendor + "预取号成功！");
                    }
                });
            }

            /**
             * token预取失败回调
             * @param vendor 运营商信息
             * @param ret 预取失败返回的具体信息
             */
            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.log("ONE_CLICK_LOGIN_TAG", vendor + "预取号失败:\n" + ret);
                    }
                });
            }

        };
        // Both callbacks only write a log line, so a failed prefetch does not stop a later
        // startOneClickLogin.
        authHelper.accelerateLoginPage(5000, listener);
    }


    /**
     * 初始化一键登录
     */
    private void initOneClickLogin() {
        // One listener serves both token requests and the environment check; each callback moves
        // to the UI thread before it touches flags, dialogs or the SDK page.
        tokenResultListener = new TokenResultListener() {

            @Override
            public void onTokenFailed(String s) {

                Log.e("xxxxxx", "onTokenFailed:" + s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The switch-method text is hidden only when the failure belongs to a
                        // pending request. A failure after the page has opened, when the flag is
                        // already false, leaves it visible.
                        if (isOneClickLoginPending) {
                            isOneClickLoginPending = false;
                            tvSwitchLoginMethod.setVisibility(View.GONE);
                        }
                        dismissProgressDialog();
                        authHelper.hideLoginLoading();
                        LogUtil.log("ONE_CLICK_LOGIN_TAG", "失败:\n" + s);
                        authHelper.quitLoginPage();
                    }
                });
            }

            @Override
            public void onTokenSuccess(String resultStr) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.log("ONE_CLICK_LOGIN_TAG", "onTokenSuccess");
                        dismissProgressDialog();
                        // If parsing throws, tokenRet stays null and every code branch below is
                        // skipped, so a malformed result is only logged.
                        TokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(resultStr, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (tokenRet != null && "600024".equals(tokenRet.getCode())) {
                            LogUtil.log("ONE_CLICK_LOGIN_TAG", "终端自检成功:\n" + resultStr);
                        }
                        // Clearing the pending flag here means a later failure will not hide the
                        // switch-method text.
                        if (tokenRet != null && "600001".equals(tokenRet.getCode())) {
                            LogUtil.log("ONE_CLICK_LOGIN_TAG", "唤起授权页成功:\n" + resultStr);
                            isOneClickLoginPending = false;
                        }
                        // Only this code carries a usable token: it goes to presenter.phoneLogin,
                        // and the page is closed while the presenter call is under way.
                        if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                            token = tokenRet.getToken();
                            presenter.phoneLogin(token, authMobile);
                            authHelper.quitLoginPage();
                            LogUtil.log("ONE_CLICK_LOGIN_TAG", "获取token成功");
                        }
                    }
                });
            }
        };
        // Passing the listener here and again through setAuthListener registers the same
        // callbacks; if getInstance returns null, setup stops and authHelper stays null.
        authHelper = PhoneNumberAuthHelper.getInstance(LoginActivity.this, tokenResultListener);
        if (null == authHelper) {
            return;
        }
        authHelper.setAuthListener(tokenResultListener);
        authHelper.setLoggerEnable(false);
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");

        // The environment check and the prefetch run right after setup, before any one-click
        // attempt, so their results are ready by the time checkAppVersion calls
        // startOneClickLogin.
        authHelper.checkEnvAvailable(2);
        prefetchLoginPage();
        // Every control code only produces the log line; the switch cases take no action.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, JSONObject jsonObj) {
                LogUtil.log("ONE_CLICK_LOGIN_TAG", "OnUIControlClick:code=" + code + ", jsonObj=" + (jsonObj == null ? "" : jsonObj.toJSONString()));
                switch (code) {
                    case "700000":
                        break;
                    case "700001":
                        break;
                    case "700002":
                        break;
                    case "700004":
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * A null map ends the flow without changing any stored field. Otherwise the platform and
     * profile fields are overwritten, and the bind check runs only when an openid came back and
     * the presenter exists.
     */
    private void loginWithQq() {
        UMShareUtils utilsLogin = new UMShareUtils(context);
        utilsLogin.login(SHARE_MEDIA.QQ, map -> {
            if (map == null) return;
            platform = "qq";
            openId = map.get("openid");
            nickname = map.get("name");
            avatarUrl = map.get("iconurl");
            if (!TextUtils.isEmpty(openId) && presenter != null)
                presenter.checkThirdBound(platform, openId);
        });
    }

    private void loginWithWeChat() {
        UMShareUtils utilsLogin = new UMShareUtils(context);
        utilsLogin.login(SHARE_MEDIA.WEIXIN, map -> {
            if (map == null) return;
            platform = "wx";
            openId = map.get("openid");
            nickname = map.get("name");
            avatarUrl = map.get("iconurl");
            if (!TextUtils.isEmpty(openId) && presenter != null)
                presenter.checkThirdBound(platform, openId);
        });
    }


    /**
     * Filled lazily by onViewClicked through reflection and then reused, so getDeclaredMethod runs
     * at most once per process, apart from races.
     */
    private static Annotation onViewClickedAnnotation;
    /**
     * Built once in the static initializer and read on every click by onViewClicked.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    /**
     * Also called from the token callbacks, so it must tolerate progressDialog never having been
     * created.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    static {
        initJoinPoints();
    }


    /**
     * Describes the execution of onViewClicked(View) so that each click can build a JoinPoint from
     * it; this must run before the first click, which is why it is called from the static block.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.zalsalix.cokelive.view.activity.account.LoginActivity", "android.view.View", "view", "", "void"), 642);
    }

    /**
     * The dialog cannot be cancelled, so the user must either decline, which closes the activity,
     * or agree.
     */
    private void showProtocolDialog() {
        String content = getResources().getString(R.string.protocol_content);
        TipsDialog.newInstance()
                .setTitle("用户协议和隐私政策")
                .setSpannedContent(Html.fromHtml(content))
                .setCancelableDialog(false)
                .setCancelText("暂不使用")
                .setConfirmText("同意")
                .setContentGravity(Gravity.LEFT)
                .setOnCancelCallback(this::finish)
                .setOnConfirmCallback(() -> {
                    // Storing the flag makes initData skip this dialog on later launches and set
                    // up one-click login directly.
                    SPUtils.put("hasReadProto", true);
                    // 注册一键登录监听
                    if (!DeviceUtils.isEmulator()) {
                        initOneClickLogin();
                    }
                }).showDialog(getSupportFragmentManager());
    }


    @Override
    protected void initData() {
        // The launcher: a saved login goes straight to the main tabs.
        if (!TextUtils.isEmpty(SPHelper.getToken())) {
            ActivityHelper.getInstance().openMain(context, null);
            finish();
            return;
        }
        // getConfiguration below runs in both branches. If the configuration returns while this
        // dialog is open, authHelper is still null, so checkAppVersion's call to
        // startOneClickLogin does nothing.
        boolean hasReadProto = (boolean) SPUtils.get("hasReadProto", false);
        if (!hasReadProto) {
            showProtocolDialog();
        } else {
            if (!DeviceUtils.isEmulator()) {
                initOneClickLogin();
            }
        }
        presenter.getConfiguration();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The social share API needs the result to finish the QQ and WeChat login flows started
        // from this activity.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not only Back, goes to the base class handler.
        return super.handleBackKey(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //强制更新
        String isForce = (String) SPUtils.get("isForce", "0");
        if (isForce.equals("1")) {
            presenter.getConfiguration();
        }
    }

    /**
     * Instead of running the click logic directly, this wraps it in a closure and hands it to
     * SingleClickAspect.aroundClick, which decides whether handleViewClick runs.
     */
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // The join point records this activity as both this and target, with the view as the
            // only argument, to match the static part built in initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.getInstance();
            ProceedingJoinPoint linkClosureAndJoinPoint = new LoginActivity$AjcClosure1(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            // The annotation is looked up on this class's own onViewClicked through reflection the
            // first time, then cached in the static field.
            Annotation annotation = onViewClickedAnnotation;
            if (annotation == null) {
                annotation = LoginActivity.class.getDeclaredMethod("onViewClicked", new Class[]{View.class}).getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            // Anything the aspect or the click logic throws, including checked exceptions, goes
            // through rethrow unchanged.
            aspectOf.aroundClick(linkClosureAndJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static and given the activity explicitly because the closure calls it; all field access goes
     * through that activity reference.
     */
    static final void handleViewClick(LoginActivity activity, View view, JoinPoint joinPoint) {
        // The keyboard is hidden for every click, before the id check, including for unmatched
        // ids.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.btn_sign_in:
                activity.phoneNumber = activity.etPhone.getText().toString();
                // An invalid number that passes isSafeInput gets the field's hint as an inline
                // error. An unsafe string only produces a toast-style message, and in both cases
                // no code is sent.
                if (!RegexUtil.isMobileNumber(activity.phoneNumber)) {
                    if (InputUtil.isSafeInput(activity.phoneNumber)) {
                        activity.etPhone.setError(activity.etPhone.getHint().toString());
                        activity.etPhone.requestFocus();
                    } else {
                        activity.showMessage("非法字符");
                    }
                    return;
                }
                // A true first flag marks this as the initial send; resends from the dialog pass
                // their own flag through sendVerifyCode.
                activity.sendVerifyCode(activity.phoneNumber, true);
                break;
            case R.id.iv_wechat:
                activity.loginWithWeChat();
                break;
            case R.id.iv_qq:
                activity.loginWithQq();
                break;
            case R.id.tv_switch_login_method:
                // The environment is checked here as well as inside startOneClickLogin, so the
                // user sees a message instead of a silent return.
                if (activity.authHelper != null && activity.authHelper.checkEnvAvailable()) {
                    activity.startOneClickLogin();
                } else {
                    activity.showMessage("一键登录失败，请检查当前网络和手机是否有sim卡");
                }
                break;
        }
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        StatusBarUtil.setStatusBarTransparent(this);
        // Fixes the top bar at 50 dp after the status bar is made transparent; at a density of 3
        // that is 150 px.
        ViewGroup.LayoutParams layoutParams = vTop.getLayoutParams();
        layoutParams.height = ScreenUtils.dp2px(context, 50);
        vTop.setLayoutParams(layoutParams);
        Constants.defaultFlag = true;


        // The callback index follows the order of the trailing span strings: 0 opens the stored
        // user agreement link and 1 the privacy link.
        SpanUtils.setClickableSpans(tvProtocol,
                "注册即同意《用户协议》与《隐私协议》",

                Utils.getColor2(R.color.colorDarkPurple),
                i -> {
                    switch (i) {
                        case 0:
                            // 用户协议
                            ActivityHelper.getInstance().openWeb(context, SPHelper.getUserAgreement());
                            break;
                        case 1:
                            // 隐私协议
                            ActivityHelper.getInstance().openWeb(context, SPHelper.getPrivacyAgreement());
                            break;
                    }
                }, "《用户协议》", "《隐私协议》");

        LiveEventBusHelper.getInstance().observeShareDesOn().post(true);
    }

    @Override
    protected PLogin createPresenter() {
        return new PLogin(this);
    }

    @Override
    public void onSendCodeSuccess(String s) {
        showMessage(s);
        // A dialog that is already showing means this was a resend, so only its countdown
        // restarts; otherwise a new dialog is built and locked to phoneNumber.
        if (loginCodeDialog != null && !loginCodeDialog.isHidden()) {
            loginCodeDialog.startCountdown();
        } else {
            // The dialog sends its sign-in to presenter.login and its resend back through
            // sendVerifyCode, so a resend success returns here and takes the countdown branch.
            loginCodeDialog = LoginCodeDialog.newInstance()
                    .setPhoneLocked(true)
                    .setPhone(phoneNumber)
                    .setCallback(new LoginCodeDialog.OnClickCallback() {
                        @Override
                        public void onSignIn(String phone, String code) {
                            presenter.login(phone, code);
                        }

                        @Override
                        public void onSendCode(String phone, boolean first) {
                            sendVerifyCode(phone, first);
                        }
                    }).setOnDismissCallback(() -> loginCodeDialog = null);
            loginCodeDialog.showDialog(getSupportFragmentManager());
        }
    }

    private void sendVerifyCode(String phone, boolean first) {
        presenter.sendVerifyCode(phone, first);
    }

    @Override
    public void showLogin(LoginBean bean) {
        // Saving the token here is what makes initData on the next launch go straight to the main
        // screen.
        Constants.enabled = true;
        SPHelper.saveUserInfo(bean.getUser_nicename(), bean.getAvatar(), bean.getSex(),
                bean.getAge(), bean.getCharismaLevel()
        );
        SPHelper.setToken(bean.getToken());
        SPHelper.setUid(String.valueOf(bean.getId()));
        SPHelper.setParentalControl(bean.isParentalControlModel());
        SPHelper.setTransfer(bean.isTransfer());
        // Logs into the messaging helper with an identity derived from the user id.
        EMHelper.getInstance().login2(String.valueOf(bean.getId()), "colalive" + bean.getId());
        // Users who still need profile setup go to the create-info screen. Only the main-screen
        // path also removes the auth page registrations.
        if (bean.isNeedSetInfo()) {
            ActivityHelper.getInstance().openCreateUserInfo(context, bean);
        } else {
            ActivityHelper.getInstance().openMain(context, bean);
            if (authHelper != null) {
                authHelper.removeAuthRegisterXmlConfig();
                authHelper.removeAuthRegisterViewConfig();
            }
        }
        // The code dialog is dismissed, and the activity finished, on both paths, so the next
        // screen does not open over it.
        if (loginCodeDialog != null) {
            loginCodeDialog.dismiss();
        }
        finish();
    }


    @Override
    public void showLoginState(boolean isBind) {
        if (isBind) {
            // A bound account logs in with the stored third-party profile; otherwise the user must
            // bind a phone using the same platform and openid.
            presenter.thirdPartyLogin(platform, openId, nickname, avatarUrl,authMobile);
        } else {
            ActivityHelper.getInstance().openBindPhone(context, platform, openId);
        }
    }

    @Override
    public void showConfiguration(ConfigurationEntity entity) {
        // The mandatory-update value is stored as it arrives; onResume and checkAppVersion compare
        // it with "1".
        SPUtils.put("isForce", entity.getMandatoryUpdate());
        if (TextUtils.isEmpty(entity.getUsers_live())) {
            SPUtils.put("user_live", "");
        } else {
            SPUtils.put("user_live", entity.getUsers_live());
        }

        // isVerify becomes true only for exactly "1"; null or any other value stores false.
        if (entity.getAndroid_is_verify() != null && entity.getAndroid_is_verify().equals("1")) {
            SPUtils.put("isVerify", true);
        } else {
            SPUtils.put("isVerify", false);
        }
        // Runs before the rest of the configuration is saved, but dialogs and one-click login only
        // start after this method returns control to the UI loop.
        checkAppVersion(entity.getApkVer(), entity.getApkUrl(), entity.getApkDes(), entity.getMandatoryUpdate());

        SPHelper.setCopyright(entity.getCopyright());
        SPHelper.setLiveRoomDataTips(entity.getLiveRoomDataTips());
        SPHelper.setCoinToDiamondRatio(entity.getCoinToDiamondRatioValue());
        SPHelper.setCoinWithdrawalRatio(entity.getCoinWithdrawalRatioValue());
        SPHelper.setMinWithdrawalCoin(entity.getMinCoin());
        SPHelper.setTurntableSwitch(entity.isTurntableOpen());
        SPHelper.setUserAgreement(entity.getUserAgreement());
        SPHelper.setPrivacyAgreement(entity.getPrivacyAgreement());
        SPHelper.setChatServer(entity.getChatServer());
        SPHelper.setAgoraAppid(entity.getAgoraAppid());
        SPHelper.setShareTitle(entity.getShareTitle());
        SPHelper.setShareDes(entity.getShareDes());
        SPHelper.setShareLink(entity.getAppAndroid());

        // Both rates share one try, so if the bottle rate fails to parse, the turntable price is
        // not stored either.
        try {
            SPHelper.setBottleConversionRate(Double.parseDouble(entity.getBottleConversionRate()));
            SPHelper.setTurntablePrice(Double.parseDouble(entity.getTurntablePrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        DbHelper.insertConfiguration(entity);
        List<LiveClazzEntity> liveClazz = entity.getLiveClass();
        // Each list is written row by row; these loops assume the configuration always includes
        // every list.
        for (int i = 0, size = liveClazz.size(); i < size; i++) {
            DbHelper.insertLiveClazz(liveClazz.get(i));
        }
        List<StarRaingEntity> raings = entity.getStarRating();
        for (int i = 0, size = raings.size(); i < size; i++) {
            DbHelper.insertStarRaing(raings.get(i));
        }
        List<LevelEntity> levels = entity.getLevelEntityList();
        for (int i = 0, size = levels.size(); i < size; i++) {
            // A level such as "3-10" becomes levels 3 and levell 10. A non-numeric upper part such
            // as "3-x" sets levell to 0. A plain "5" sets only levels, and levell keeps whatever
            // it held.
            String[] level = levels.get(i).getLevel().split("-");
            levels.get(i).setLevels(Integer.parseInt(level[0]));
            if (level.length > 1) {
                try {
                    levels.get(i).setLevell(Integer.parseInt(level[1]));
                } catch (Exception e) {
                    levels.get(i).setLevell(0);
                }
            }
            DbHelper.insertLevel(levels.get(i));
        }
        List<RegalClazzEntity> regals = entity.getRegalClass();
        for (int i = 0, size = regals.size(); i < size; i++) {
            DbHelper.insertRegalClazz(regals.get(i));
        }
    }

    @Override
    public void showMultiAccount(MultiAccountBean bean) {
        ActivityHelper.getInstance().openMerge(context, bean.getThirdInfo(), bean.getPhoneInfo());
    }

    /**
     * Continues the startup flow: any outcome other than a forced exit eventually leads to
     * startOneClickLogin.
     */
    private void checkAppVersion(String version, String url, String desc, String isOpt) {
        // An unparsable version leaves 0, which takes the no-update branch and goes straight to
        // one-click login.
        int appVersionCode = 0;
        try {
            appVersionCode = Integer.parseInt(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 服务端版本号大于 31 时提示更新
        if (appVersionCode > 31) {
            // With a version of 32 and isOpt "1", the dialog offers the download or "exit
            // program", and cancelling finishes the activity.
            if (isOpt.equals("1")) {
                TipsDialog.newInstance()
                        .setTitle("版本更新")
                        .setContent(desc)
                        .setOnConfirmCallback(() -> AppUtil.openUrl(this, url))
                        .setCancelText("退出程序")
                        .setOnCancelCallback(() -> finish())
                        .showDialog(getSupportFragmentManager());
            } else {
                // For an optional update, cancelling continues to one-click login, the same path
                // taken when no update is needed.
                TipsDialog.newInstance()
                        .setTitle("版本更新")
                        .setContent(desc)
                        .setOnConfirmCallback(() -> AppUtil.openUrl(this, url))
                        .setOnCancelCallback(this::startOneClickLogin)
                        .showDialog(getSupportFragmentManager());
            }
        } else {
            // 发起一键登录
            startOneClickLogin();
        }
    }

    /**
     * The unchecked cast to the inferred T lets checked Throwables leave onViewClicked without
     * being declared; it always throws, and the RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
