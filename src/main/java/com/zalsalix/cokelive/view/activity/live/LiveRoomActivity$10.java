/*
 * Reports the outcome of an Agora RTM request that the activity started while showing a progress
 * indicator. Success only hides the progress. Failure, on the UI thread, hides it, turns the error
 * code into a message and shows a single-button dialog whose confirmation leaves the mic and
 * channel.
 */
package com.zalsalix.cokelive.view.activity.live;

import com.zalsalix.cokelive.view.dialog.TipsDialog;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

class LiveRoomActivity$10 implements ResultCallback<Void> {
    /**
     * The activity whose progress indicator and dialog host this callback drives.
     */
    final LiveRoomActivity activity;

    LiveRoomActivity$10(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        activity.dismissProgress();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // Posting to the UI thread lets the dismiss and the dialog run on the main thread,
        // whichever thread delivers the failure; onSuccess dismisses directly without this step.
        activity.runOnUiThread(() -> {
            activity.dismissProgress();
            String errorMsg;
            // Agora RTM login error codes
            switch (errorInfo.getErrorCode()) {
                case 1:
                    errorMsg = "登录失败，原因未知";
                    break;
                case 2:
                    errorMsg = "登录被服务器拒绝";
                    break;
                case 3:
                    errorMsg = "无效的登录参数";
                    break;
                case 4:
                    errorMsg = "App ID 无效";
                    break;
                case 5:
                    errorMsg = "Token 无效";
                    break;
                case 6:
                    errorMsg = "token 已过期，登录被拒绝";
                    break;
                case 7:
                    errorMsg = "Token 验证失败";
                    break;
                case 9:
                    errorMsg = "登录超时";
                    break;
                case 10:
                    errorMsg = "登录或登出过于频繁";
                    break;
                case 101:
                    errorMsg = "SDK 未完成初始化";
                    break;
                // Codes without a case, such as 0 or 8, fall back to a generic
                // failed-to-enter-room message.
                default:
                    errorMsg = "进入房间失败";
            }

            // The dialog has no cancel button and cannot be cancelled, so confirming is the only
            // way out, and confirming always calls leaveMicAndChannel.
            TipsDialog.newInstance()
                    .setTitle("温馨提示")
                    .setContent(errorMsg)
                    .setShowCancel(false)
                    .setCancelableDialog(false)
                    .setOnConfirmCallback(() -> {
                        activity.leaveMicAndChannel();
                    })
                    .showDialog(activity.getSupportFragmentManager());
        });
    }

}
