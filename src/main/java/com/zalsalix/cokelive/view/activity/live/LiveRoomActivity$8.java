/*
 * Handles taps inside chat message items of the live room, passing each through SingleClickAspect
 * before handleMessageClick runs. The message's service string picks the action. Most kinds show
 * the info popup for the user named in the message, channel-wide kinds open the room they came
 * from, and gift messages choose between the two. Every popup request stores its user in the
 * activity's selectedUserId first and uses the activity's own roomId.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.agora.model.MessageEntity;
import com.zalsalix.cokelive.presenter.PChatRoom;
import com.zalsalix.cokelive.view.adapter.MessageAdapter;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LiveRoomActivity$8 implements MessageAdapter.OnItemChildClickListener {
    private static JoinPoint.StaticPart joinPoint;
    private static Annotation annotation;
    /**
     * The owning activity, whose messageAdapter and presenter are read and whose selectedUserId is
     * written.
     */
    final LiveRoomActivity this$0;

    static {
        initJoinPoints();
    }

    LiveRoomActivity$8(LiveRoomActivity activity) {
        this$0 = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveRoomActivity.java", LiveRoomActivity$8.class);
        // makeMethodSig names onClick with View and int, and must stay in step with the method
        // below.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", 
                "onClick", 
                "com.zalsalix.cokelive.view.activity.live.LiveRoomActivity$8", 
                "android.view.View:int", 
                "v:position", "", 
                "void"
        ), 1584);
    }

    @Override
    @JSingleClick
    public void onClick(View v, int position) {
        try {
            // 1. 创建 JoinPoint
            JoinPoint jp = Factory.makeJP(joinPoint, this, this, v, Conversions.intObject(position));

            // 2. 获取切面实例
            SingleClickAspect aspect = SingleClickAspect.getInstance();

            // 3. 初始化 Annotation
            if (annotation == null) {
                // 指定方法参数类型（onClick 的参数是 View 和 int）
                annotation = LiveRoomActivity$8.class
                        .getDeclaredMethod("onClick", View.class, int.class)
                        .getAnnotation(JSingleClick.class);
            }

            // 4. 创建参数数组和闭包
            Object[] objects = {this, v, Conversions.intObject(position), jp};
            // linkClosureAndJoinPoint returns the closure as a ProceedingJoinPoint; proceeding on
            // it runs handleMessageClick through LiveRoomActivity$8$AjcClosure1.run.
            ProceedingJoinPoint proceedingJoinPoint = new LiveRoomActivity$8$AjcClosure1(objects).linkClosureAndJoinPoint(69648);

            // 5. 执行切面逻辑
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleMessageClick(LiveRoomActivity$8 listener, View view, int position, JoinPoint point) {
        MessageEntity item = (MessageEntity) listener.this$0.messageAdapter.getItem(position);
        // A null item ends the handler before any field is changed.
        if (item == null) {
            return;
        }
        // This roomId is the room the message came from, not the activity's roomId used for
        // popups.
        String roomId = item.getData().getInfoEntitie().getRoomId();
        // For example, an app_sendEmoji message sets selectedUserId to its userId and fetches that
        // user's popup; a service with no case falls to default and does nothing.
        switch (item.getService()) {
            case "app_sendBarrage":
            case "app_userEnterOrLeave":
            case "app_sendEmoji":
            case "app_sendLottery":
            case "app_turntable":
            case "app_userUpOrDownMicro":
                {
                    listener.this$0.selectedUserId = item.getData().getInfoEntitie().getUserId();
                    ((PChatRoom) listener.this$0.presenter)
                            .getUserPopInfo(listener.this$0.selectedUserId, listener.this$0.roomId);
                    break;
                }
            // Channel-wide gift and turntable messages join their source room only when it differs
            // from LiveRoomActivity.currentRoomId; a message from the current room does nothing.
            case "app_allChannelGift":
            case "app_allChannelTurntable":
                if (!LiveRoomActivity.currentRoomId.equals(roomId)) {
                    ((PChatRoom) listener.this$0.presenter).joinRoom(roomId, null);
                }
                break;
            case "app_takePersonUserUpOrDownMicro":
                {
                    // For this kind the popup is for getTouid, not getUserId.
                    listener.this$0.selectedUserId = item.getData().getInfoEntitie().getTouid();
                    ((PChatRoom) listener.this$0.presenter)
                            .getUserPopInfo(listener.this$0.selectedUserId, listener.this$0.roomId);
                    break;
                }
            case "app_sendGift":
                {
                    // A plain gift, neither full-channel nor special display, shows the sender's
                    // popup.
                    if (!item.getData().getInfoEntitie().isFullChannelNotification()
                            && !item.getData().getInfoEntitie().isSpecialDisplay()) {
                        listener.this$0.selectedUserId = item.getData().getInfoEntitie().getSendUserInfo()
                                .getUserId();
                        ((PChatRoom) listener.this$0.presenter)
                                .getUserPopInfo(listener.this$0.selectedUserId, listener.this$0.roomId);
                        break;
                    }
                    // A broadcast gift from another room opens that room
                    if (!LiveRoomActivity.currentRoomId.equals(roomId)) {
                        ((PChatRoom) listener.this$0.presenter).joinRoom(roomId, null);
                        break;
                    }
                    // A full-channel or special gift from the current room ends up here and shows
                    // the sender's popup, as a plain gift would.
                    listener.this$0.selectedUserId = item.getData().getInfoEntitie().getSendUserInfo().getUserId();
                    ((PChatRoom) listener.this$0.presenter)
                            .getUserPopInfo(listener.this$0.selectedUserId, listener.this$0.roomId);
                    break;
                }
            default:
                break;
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
