/*
 * Wallet home screen. The presenter loads the wallet, and showWallet displays the diamond balance,
 * the income, the masked ID number and the authentication state. showWallet also stores the fee
 * values, the rule text and the links in fields that onClick later passes to the withdraw,
 * recharge-record and revenue-detail screens. Those buttons therefore pass whatever the last
 * successful load produced: zero or null before any load. Transfer events, new-user events and
 * dismissing the error dialog all call initData to reload.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICWalletHomePage;
import com.zalsalix.cokelive.entity.WalletBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PWalletHomePage;
import com.zalsalix.cokelive.util.SPUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.dialog.ConvertDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WalletHomePageActivity extends BaseMvpActivity<PWalletHomePage> implements ICWalletHomePage.View {
    /**
     * Built once at class load and used to create each click's join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Caches the JSingleClick annotation after the first reflective lookup.
     */
    private static Annotation onViewClickedAnnotation;

    /**
     * Set by the view binding before use; these fields are package-private for that reason.
     */
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView btnConvert;
    TextView tvDiamondBalance;
    TextView tvMyIncome;
    TextView btnWithdraw;
    TextView btnRecharge;
    TextView btnIncrease;
    TextView tvIdCardNo;
    Button btnAuthenticate;
    TextView tvRevenueDetail;
    ConstraintLayout clKele;

    /**
     * Parsed from the wallet bean's strings; these stay 0.0 until the first showWallet and are
     * forwarded unchanged to the withdraw screen.
     */
    private double income;
    private double fee;
    private double finalFee;
    /**
     * These stay null until the first showWallet.
     */
    private String withdrawalRule;
    private String diamond;
    private String revenueDetailUrl;

    static {
        initJoinPoints();
    }

    // Describes onViewClicked as an AspectJ join point for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("WalletHomePageActivity.java", WalletHomePageActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.wallet.WalletHomePageActivity", "android.view.View", "view", "",
                        "void"), 147);
    }

    private void observeEvents() {
        // A true transfer event reloads the wallet; null and false are ignored.
        LiveEventBusHelper.getInstance().observeTransfer().observe(this, b -> {
            if (b != null && b) {
                initData();
            }
        });

        LiveEventBusHelper.getInstance().observeNewUser().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Loads only the wallet; there is no paging on this screen.
        presenter.loadWallet();
    }

    // Routes the click through the single-click aspect, which then runs onClick
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // The activity is passed as both this and target, and the view is the only argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] state = {this, view, joinPoint};
            // The state order (activity, view, join point) must match the casts in
            // WalletHomePageOnClickClosure.run.
            ProceedingJoinPoint proceedingJoinPoint = new WalletHomePageOnClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            // Looked up by reflection once; any failure is caught and rethrown below.
            if (annotation == null) {
                annotation = WalletHomePageActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            // onClick runs only if aroundClick proceeds through the closure.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void showWalletError(String err) {
        // Dismissing the dialog calls initData, so a load that keeps failing shows the dialog
        // again after each dismissal.
        TipsDialog.newInstance()
                .setContent(err)
                .setOnDismissCallback(this::initData)
                .showDialog(getSupportFragmentManager());
    }

    @Override
    public void showWallet(WalletBean bean) {
        withdrawalRule = bean.getWithdrawalRule();
        // All numbers are parsed before any view is touched, so a non-numeric value throws
        // NumberFormatException and leaves the screen as it was.
        double rate = Double.parseDouble(bean.getRate());
        fee = Double.parseDouble(bean.getFee());
        finalFee = Double.parseDouble(bean.getFinalFee());
        income = Double.parseDouble(bean.getMoney());
        diamond = bean.getDiamond();
        revenueDetailUrl = bean.getRevenueDetail();

        tvDiamondBalance.setText(diamond);
        tvMyIncome.setText(bean.getMoney());
        // The ID number is shown only in the form returned by Utils.maskCard.
        tvIdCardNo.setText(Utils.maskCard(bean.getCerNo()));

        // An authenticated user gets a disabled, gray button; otherwise the button is enabled and
        // purple.
        if (bean.isAuth()) {
            btnAuthenticate.setEnabled(false);
            btnAuthenticate.setText("已认证");
            btnAuthenticate.setBackgroundColor(Utils.getColor2(R.color.colorGray_C8));
        } else {
            btnAuthenticate.setEnabled(true);
            btnAuthenticate.setText("认证");
            btnAuthenticate.setBackgroundColor(Utils.getColor2(R.color.colorTextPurple));
        }

        // The value "0" hides the increase button, and any other value shows it.
        if (bean.getIsTansfer().equals("0")) {
            btnIncrease.setVisibility(View.GONE);
        } else {
            btnIncrease.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        tvTopBarTitle.setText("我的钱包");
        observeEvents();
        // The stored isVerify flag defaults to false, which leaves clKele visible; only a stored
        // true hides it.
        if (SPUtils.get("isVerify", false)) {
            clKele.setVisibility(View.GONE);
        }
    }

    @Override
    protected PWalletHomePage createPresenter() {
        return new PWalletHomePage(this);
    }

    // Click handling proper, invoked by the aspect closure
    static final void onClick(WalletHomePageActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
            case R.id.btn_convert:
                ConvertDialog.newInstance()
                        .setListener(account -> {
                            activity.presenter.bindAlipay(account);
                        })
                        .showDialog(activity.getSupportFragmentManager());
                break;
            case R.id.btn_withdraw:
                // Passes the values cached by the last showWallet, or their defaults if no load
                // has succeeded yet.
                ActivityHelper.getInstance().openWithdraw(activity.context, activity.income, activity.fee,
                        activity.finalFee, activity.withdrawalRule);
                break;
            case R.id.btn_recharge:
                // Passes the diamond string so the record screen can show the balance.
                ActivityHelper.getInstance().openRechargeRecord(activity.context, activity.diamond);
                break;
            case R.id.btn_increase:
                ActivityHelper.getInstance().openIncreaseRecord(activity.context);
                break;
            case R.id.btn_authenticate:
                ActivityHelper.getInstance().openAuthentication(activity.context);
                break;
            case R.id.tv_revenue_detail:
                // A null or empty link makes this click do nothing.
                if (TextUtils.isEmpty(activity.revenueDetailUrl)) {
                    return;
                }
                if (!activity.revenueDetailUrl.startsWith("http://") && !activity.revenueDetailUrl.startsWith("https://")) {
                    activity.revenueDetailUrl = "https://" + activity.revenueDetailUrl;
                }
                StringBuilder sb = new StringBuilder(activity.revenueDetailUrl);
                // Appends the user id and token read from SPHelper as &uid= and &token= parameters
                // before opening the web page.
                sb.append("&uid=").append(SPHelper.getUid()).append("&token=").append(SPHelper.getToken());
                ActivityHelper.getInstance().openWeb(activity.context, sb.toString());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_home_page;
    }

    /**
     * Erasure lets any throwable, including a checked one, pass through unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
