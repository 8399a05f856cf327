/*
 * Handles the actions of the room's more-options dialog. Settings opens the lock dialog when the
 * room is already locked, offering unlock or a new password, and otherwise prompts for a first
 * password. Both password paths hand the entered value to userStrategy.setRoomPassword. Close
 * leaves the mic and channel, report reports the current roomId, and a list position picks the
 * invite count, a share target or ShareActivity.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.content.Intent;

import com.zalsalix.cokelive.presenter.PChatRoom;
import com.zalsalix.cokelive.view.activity.ShareActivity;
import com.zalsalix.cokelive.view.dialog.LiveMoreDialog;
import com.zalsalix.cokelive.view.dialog.PwdDialog;
import com.zalsalix.cokelive.view.dialog.RoomLockDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

class LiveRoomActivity$11 implements LiveMoreDialog.OnItemClickListener {
    final LiveRoomActivity activity;

    LiveRoomActivity$11(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSettingsClick() {
        // isRoomLocked decides which dialog appears; this listener never changes it, so it
        // reflects whatever the activity last recorded.
        if (activity.isRoomLocked) {
            RoomLockDialog.newInstance()
                    .setListener(new RoomLockDialog.OnClickListener() {
                        @Override
                        public void unlock() {
                            activity.userStrategy.unlockRoom();
                        }

                        @Override
                        public void onModifyPwd() {
                            PwdDialog.newInstance()
                                    .setTitle("更改密码")
                                    .setTips("请输入 4 位数字密码")
                                    .setOnConfirmListener(pwd -> activity.userStrategy.setRoomPassword(pwd))
                                    .showDialog(activity.getSupportFragmentManager());
                        }
                    }).showDialog(activity.getSupportFragmentManager());
        } else {
            PwdDialog.newInstance()
                    .setTitle("设置房间密码")
                    .setTips("请输入 4 位数字密码")
                    .setOnConfirmListener(pwd -> activity.userStrategy.setRoomPassword(pwd))
                    .showDialog(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onClose() {
        activity.leaveMicAndChannel();
    }

    @Override
    public void onReport() {
        activity.userStrategy.reportRoom(activity.roomId);
    }

    @Override
    public void onItemSelected(int position) {
        // Positions 0 to 3 map to the invite count, SHARE_MEDIA.WEIXIN, ShareActivity and
        // SHARE_MEDIA.WEIXIN_CIRCLE; any other position does nothing.
        switch (position) {
            case 0:
                ((PChatRoom) activity.presenter).getInviteCount();
                break;
            case 1:
                activity.share(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                // The floating flag is cleared before ShareActivity starts, as LiveRoomActivity$6
                // also does before re-entering a room.
                LiveRoomActivity.isFloatingActive = false;
                Intent handleIntent = new Intent(activity, ShareActivity.class);
                activity.startActivity(handleIntent);
                break;
            case 3:
                activity.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

}
