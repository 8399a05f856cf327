/*
 * Screen for choosing a start and end date for a room and requesting that room's data. The
 * presenter's loadRoomInfo is called with the room id and both date strings, and showRoomData
 * receives the result and copies its host string to the clipboard. Clicks come in from the view
 * binding at onViewClicked. They pass through SingleClickAspect by way of an around-closure and
 * end in the static handleViewClick, which branches on the view id. The room id comes from the
 * launching intent's extras.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICDownloadRoomInfo;
import com.zalsalix.cokelive.entity.DownloadRoomDataBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PDownloadRoomInfo;
import com.zalsalix.cokelive.util.DateUtils;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.html.URLImageParser;
import com.zalsalix.cokelive.util.pick.TimePickUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DownloadRoomInfoActivity extends BaseMvpActivity<PDownloadRoomInfo> implements ICDownloadRoomInfo.View {
    /**
     * Annotation of onViewClicked, looked up by reflection on the first click and reused
     * afterwards.
     */
    private static Annotation onViewClickedAnnotation;
    /**
     * Static description of the onViewClicked execution join point; the static initializer fills
     * it once and every click shares it.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvTips;
    Button btnConfirm;

    /**
     * Room id that the confirm button sends to the presenter.
     */
    private String roomId;

    static {
        createJoinPointStaticPart();
    }

    private static void createJoinPointStaticPart() {
        Factory factory = new Factory("DownloadRoomInfoActivity.java", DownloadRoomInfoActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.zalsalix.cokelive.view.activity.live.DownloadRoomInfoActivity", "android.view.View", "view", "", "void"), 98);
    }

    @Override
    protected void initData() {
        // The end date defaults to today in the same yyyy-MM-dd pattern the pickers write, so only
        // the start date has to be chosen before confirming.
        tvEndTime.setText(DateUtils.formatNow("yyyy-MM-dd"));
        //解析提示文字
        String tips=SPHelper.getLiveRoomDataTips().replace("|", "<br/>");
        // Each '|' in the stored tips becomes a line break, and URLImageParser serves as the image
        // getter for any img tags in the HTML.
        tvTips.setText(Html.fromHtml(tips,new URLImageParser(tvTips),null));

    }

    @JSingleClick
    public void onViewClicked(View view) {
        // the click is routed through SingleClickAspect, which decides whether handleViewClick runs
        try {
            // The join point carries this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // Order matters: the closure's run reads index 0 as the activity, 1 as the view and 2
            // as the join point.
            Object[] params = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DownloadRoomInfoActivity$AjcClosure1(params).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            // The reflective lookup runs only while the cache is empty; later clicks reuse the
            // stored annotation.
            if (annotation == null) {
                annotation = DownloadRoomInfoActivity.class.getDeclaredMethod("onViewClicked", View.class).getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the handler, checked ones included, propagates
            // unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void showRoomData(DownloadRoomDataBean bean) {
        // TextUtils.isEmpty treats a null host like an empty one, so both show the failure toast
        // and leave the clipboard untouched.
        if(TextUtils.isEmpty(bean.getHost())){
            ToastUtil.show("获取失败");
        }else{
            // The clipboard service is taken from the application context rather than from this
            // activity.
            ClipboardManager cmb = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(bean.getHost());
            ToastUtil.show("下载链接已复制到剪切板，请在浏览器打开");
        }

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            // Without an extras bundle roomId stays null; with a bundle that lacks the key it
            // becomes an empty string.
            roomId=bundle.getString("ROOM_ID","");
        }
        tvTopBarTitle.setText("房间数据");
    }

    @Override
    protected PDownloadRoomInfo createPresenter() {
        return new PDownloadRoomInfo(this);
    }

    /**
     * Static so the around-closure can call it with the activity passed in as target; the join
     * point argument is not read here.
     */
    static final void handleViewClick(DownloadRoomInfoActivity target, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String startTime= target.tvStartTime.getText().toString();
                String endTime= target.tvEndTime.getText().toString();
                // Start is checked before end, so with both empty only the start field's hint is
                // shown; either empty field stops the request.
                if(TextUtils.isEmpty(startTime)){
                    target.showMessage(target.tvStartTime.getHint().toString());
                    return;
                }
                if(TextUtils.isEmpty(endTime)){
                    target.showMessage(target.tvEndTime.getHint().toString());
                    return;
                }

                target.presenter.loadRoomInfo(target.roomId,startTime,endTime);
                break;
            case R.id.iv_top_bar_left:
                target.finish();
                break;
            case R.id.tv_end_time:
                // The picker is set up through static calls, so initTimePicker must come before
                // show. The callback writes the chosen date into the end field, and intermediate
                // changes are ignored.
                TimePickUtils.initTimePicker(target.context, "yyyy-MM-dd", new TimePickUtils.OnTimeCallback() {
                    @Override
                    public void onTimeSelect(String date) {
                        target.tvEndTime.setText(date);
                    }

                    @Override
                    public void onTimeSelectChanged(String date) {

                    }
                });
                TimePickUtils.show();
                break;
            case R.id.tv_start_time:
                // Same picker flow as for the end date, but the selection fills the start field.
                TimePickUtils.initTimePicker(target.context, "yyyy-MM-dd", new TimePickUtils.OnTimeCallback() {
                    @Override
                    public void onTimeSelect(String date) {
                        target.tvStartTime.setText(date);
                    }

                    @Override
                    public void onTimeSelectChanged(String date) {

                    }
                });
                TimePickUtils.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_room_info;
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable is thrown as-is.
        // Since T is inferred as RuntimeException at the call site, nothing checked needs
        // declaring, and the method never returns normally.
        throw (T) thrown;
    }
}
