/*
 * Starts WeChat and Alipay payments on background threads and handles the Alipay outcome on
 * payHandler. The WeChat path only registers the app and sends a PayReq; its result is not handled
 * here. The Alipay path blocks its worker thread inside payV2, then hands the result map to
 * payHandler. payHandler parses the map and, for the statuses in its first branch, notifies
 * observers, may reopen the live room and closes recharge screens.
 */
package com.zalsalix.cokelive.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.zalsalix.cokelive.base.AppManager;
import com.zalsalix.cokelive.entity.payment.PayResult;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.net.utils.JsonUtil;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.wallet.RechargeActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {
    
    /**
     * 微信支付
     * @param appId
     * @param partnerId
     * @param prepayId
     * @param nonceStr
     * @param timeStamp
     * @param sign
     */
    public static void payWithWeChat(Context context, String appId, String partnerId, String prepayId,
                                     String nonceStr, String timeStamp, String sign) {
    
        // Builds and sends the request off the calling thread, so the caller gets no return value
        // or error from this method.
        new Thread(() -> {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            // Fixed package value that the WeChat pay request carries alongside the
            // server-provided signed fields.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            wxapi.sendReq(req);
        }).start();
        
    }
    
    /**
     * 支付宝支付
     * @param activity
     * @param orderInfo 支付订单信息
     * @param showLoading 是否显示支付loading
     */
    public static void payWithAlipay(Activity activity, String orderInfo, final boolean showLoading) {
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            // payV2 blocks until the Alipay flow ends, which is why it runs on a new thread; the
            // result map is then posted to payHandler.
            Map<String, String> result = alipay.payV2(orderInfo, showLoading);
            Message msg = payHandler.obtainMessage();
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        new Thread(payRunnable).start();
        
    }
    
    @SuppressLint("HandlerLeak")
    private static Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            try {
                // Assumes msg.obj is the map from payV2; any cast or parse failure goes to the
                // catch below.
                PayResult payResult = new PayResult((HashMap<String, String>) msg.obj);
                PayResult.Result result = JsonUtil.parseJsonWithGson(payResult.getResult(), PayResult.Result.class);
                
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                switch (resultStatus) {
                    case "9000":
                    case "8000":
                    case "6004":
                        // Statuses 9000, 8000 and 6004 share one branch: post true on the new-user
                        // channel, reopen the live room if an overlay permission request is
                        // pending, then finish every RechargeActivity.
                        LiveEventBusHelper.getInstance().observeNewUser().post(true);
    
                        if(LiveRoomActivity.awaitingOverlayPermission){
                            ActivityHelper.getInstance().openLiveRoom(AppManager.getInstance().currentActivity());
                        }
    
                        AppManager.getInstance().finishActivitiesOfClass(RechargeActivity.class);
                        break;
                    // Every other status, listed here or handled by default, leaves the app
                    // unchanged.
                    case "4000":
                        break;
                    case "5000":
                        break;
                    case "6001":
                        break;
                    case "6002":
                        break;
                    default:
                        break;
                }
            }catch (Exception e){
                // fillInStackTrace only records the trace; the exception is neither logged nor
                // rethrown.
                e.fillInStackTrace();
            }
        }
    };
    
    public interface OnPayCallback {
    
    }
    
}
