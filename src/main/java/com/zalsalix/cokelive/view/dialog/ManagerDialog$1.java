/*
 * Handles taps on ManagerDialog's action list. onItemClick builds an AspectJ join point and
 * closure and passes them, together with the method's JSingleClick annotation, to
 * SingleClickAspect.aroundClick. When the aspect proceeds, the closure calls handleItemClick.
 * handleItemClick reads the tapped ManagerBean's tag, asks for confirmation in a TipsDialog for
 * every tag except 2, and calls the dialog's strategy with its targetUserId, micId or micPosition.
 * The static join-point part is built once when the class loads. The annotation is looked up on
 * first use and then cached.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalsalix.cokelive.entity.ManagerBean;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ManagerDialog$1 implements OnItemClickListener {
            private static JoinPoint.StaticPart onItemClickJoinPoint;
            private static Annotation onItemClickAnnotation;

            static {
                initJoinPoint();
            }

            /**
             * The owning dialog. handleItemClick reads its adapter, entity, strategy and ids
             * through this reference, including inside confirm callbacks that run after the dialog
             * is dismissed.
             */
            final ManagerDialog dialog;

    ManagerDialog$1(ManagerDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Does the real click work once SingleClickAspect lets the click through. The tags come from
     * ManagerDialog.initView: 0 mic, 1 admin, 2 admin list, 3 kick, 4 mute, 5 block.
     */
    static final void handleItemClick(ManagerDialog$1 $this, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        ManagerBean item = (ManagerBean) $this.dialog.adapter.getItem(position);
        // A null item returns before the dismiss at the end, so the dialog stays open in that
        // case.
        if (item == null) { // 防止意外不能赋予值而导致崩溃
            return;
        }
        switch (item.getTag()) {
            case 0:
                // The callback reads entity.isTopMic() again when confirm is pressed. If true it
                // calls sendMessage(targetUserId, micId); if false it calls
                // resetState(targetUserId, micPosition).
                TipsDialog.newInstance().setContent($this.dialog.entity.isTopMic() ? "是否将 Ta 抱上麦？" : "是否将 Ta 抱下麦？").setOnConfirmCallback(() -> {
                    if ($this.dialog.entity.isTopMic()) {
                        $this.dialog.strategy.sendMessage($this.dialog.targetUserId, $this.dialog.micId);
                    } else {
                        $this.dialog.strategy.resetState($this.dialog.targetUserId, $this.dialog.micPosition);
                    }
                }).showDialog($this.dialog.getFragmentManager());
                break;
            case 1:
                TipsDialog.newInstance().setContent($this.dialog.entity.isSetAdmin() ? "是否将 Ta 设置为管理员？" : "是否将 Ta 取消管理员").setOnConfirmCallback(() -> {
                    $this.dialog.strategy.showButtons($this.dialog.targetUserId);
                }).showDialog($this.dialog.getFragmentManager());
                break;
            case 2:

                // Tag 2 skips confirmation. It sets the two LiveRoomActivity static flags first
                // and then calls the no-argument sendMessage.
                LiveRoomActivity.awaitingOverlayPermission = true;
                LiveRoomActivity.isFloatingActive = false;

                $this.dialog.strategy.sendMessage();

                break;
            case 3:
                TipsDialog.newInstance().setContent("确认将 Ta 踢出房间？").setOnConfirmCallback(() -> {
                    $this.dialog.strategy.showUserInfo($this.dialog.targetUserId);
                }).showDialog($this.dialog.getFragmentManager());
                break;
            case 4:
                // Works like case 0: isShutUp picks both the prompt and whether resetState or
                // showError runs on confirm.
                TipsDialog.newInstance().setContent($this.dialog.entity.isShutUp() ? "确认禁言 Ta ？禁言后不能发送公聊" : "取消禁言后 Ta 能发送公聊").setOnConfirmCallback(() -> {
                    if ($this.dialog.entity.isShutUp()) {
                        $this.dialog.strategy.resetState($this.dialog.targetUserId);
                    } else {
                        $this.dialog.strategy.showError($this.dialog.targetUserId);
                    }
                }).showDialog($this.dialog.getFragmentManager());
                break;
            case 5:
                // This is the only prompt that overrides the confirm button text.
                TipsDialog.newInstance().setContent("拉黑后，Ta 不能进入你的直播间，也不能关注和私信你").setConfirmText("拉黑").setOnConfirmCallback(() -> {
                    $this.dialog.strategy.sendMessage($this.dialog.targetUserId);
                }).showDialog($this.dialog.getFragmentManager());
                break;
        }
        // This runs for every tag, including ones no case matches. The TipsDialog shown above
        // stays up after ManagerDialog closes.
        $this.dialog.dismiss();
    }

            /**
             * Describes onItemClick's signature for the aspect runtime. It is built once in the
             * static initializer and shared by all clicks.
             */
            private static void initJoinPoint() {
                Factory factory = new Factory("ManagerDialog.java", ManagerDialog$1.class);
                onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.zalsalix.cokelive.view.dialog.ManagerDialog$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 166);
            }

            @Override
            @JSingleClick
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                try {
                    // A new JoinPoint for each click carries this listener as target and the boxed
                    // arguments.
                    JoinPoint joinPointMakeJP = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
                    SingleClickAspect aspectOf = SingleClickAspect.getInstance();
                    // The closure's state array holds the same values, in the order its run method
                    // unpacks them.
                    ProceedingJoinPoint linkClosureAndJoinPoint = new ManagerDialog$1$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), joinPointMakeJP}).linkClosureAndJoinPoint(69648);
                    Annotation annotation = onItemClickAnnotation;
                    // Reflection runs only on the first click; later clicks reuse the cached
                    // JSingleClick annotation.
                    if (annotation == null) {
                        annotation = ManagerDialog$1.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class, Integer.TYPE).getAnnotation(JSingleClick.class);
                        onItemClickAnnotation = annotation;
                    }
                    aspectOf.aroundClick(linkClosureAndJoinPoint, (JSingleClick) annotation);
                } catch (Throwable throwable) {
                    // Checked throwables from the aspect or from reflection are passed on
                    // unchanged, not wrapped.
                    throw rethrow(throwable);
                }
            }

            // Rethrows any throwable without declaring it
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The unchecked cast to T lets a checked exception leave a method that declares
                // only a generic throws. The RuntimeException return type exists only so callers
                // can write throw rethrow(...).
                throw (T) thrown;
            }
        }
