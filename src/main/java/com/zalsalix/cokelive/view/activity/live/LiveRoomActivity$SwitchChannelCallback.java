/*
 * Handles the result of an Agora RTM channel switch for the live room activity. On success it
 * dismisses the progress indicator, adds the notice and clears the shared static switching flag.
 * On failure it shows a tips dialog on the UI thread whose confirm action leaves the mic and
 * channel.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.util.Log;

import com.zalsalix.cokelive.view.dialog.TipsDialog;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

class SwitchChannelCallback implements ResultCallback<Void> {
    final LiveRoomActivity activity;

    SwitchChannelCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        Log.d(LiveRoomActivity.TAG, "switchChannel onSuccess: " + activity.isNoticeSent);
        activity.dismissProgress();
        activity.addNotice();

        // This class clears the static flag only here; onFailure does not touch it.
        LiveRoomActivity.isSwitchingChannel = false;
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        activity.runOnUiThread(() -> {
            activity.dismissProgress();
            String errorStr;
            // Codes 6 and 8 share one message; any code not listed, such as 1, gets the generic
            // join-failure text.
            switch (errorInfo.getErrorCode()) {
                case 4:
                    errorStr = "用户加入频道超时";
                    break;
                case 5:
                    errorStr = "同时加入的频道数超过 20 上限";
                    break;
                case 6:
                case 8:
                    errorStr = "切换房间失败";
                    break;
                default:
                    errorStr = "加入频道失败";
                    break;
            }

            // The cancel button is hidden, so confirm is the button the user sees, and it runs
            // leaveMicAndChannel.
            TipsDialog dialog = TipsDialog.newInstance()
                    .setTitle("温馨提示")
                    .setContent(errorStr)
                    .setShowCancel(false)
                    .setCancelableDialog(false)
                    .setOnConfirmCallback(() -> activity.leaveMicAndChannel());
            dialog.showDialog(activity.getSupportFragmentManager());
        });
    }
}
