/*
 * Handles taps on parts of a seat in the live room's seat grid, passing them through
 * SingleClickAspect with @JSingleClick(400) before handleSeatClick runs. A tap on the avatar frame
 * or icon selects the seat. It then shows the seated user's info, opens a seat dialog for room
 * managers, or requests the mic for the current user. A tap on ll_sex only fetches the seated
 * user's info. State is shared with the activity through fields such as selectedUserId,
 * selectedSiteId, isSeatUserClick, isApplying and isInvited.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.Seat;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PChatRoom;
import com.zalsalix.cokelive.view.adapter.SeatAdapter;
import com.zalsalix.cokelive.view.dialog.SeatClickDialog;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LiveRoomActivity$7 implements SeatAdapter.OnItemChildClickListener {
    private static JoinPoint.StaticPart joinPoint;
    private static Annotation annotation;
    final LiveRoomActivity this$0;

    static {
        initJoinPoints();
    }

    LiveRoomActivity$7(LiveRoomActivity activity) {
        this$0 = activity;
    }

    static final void handleSeatClick(LiveRoomActivity$7 listener, View view, int position, JoinPoint point) {
        int id = view.getId();
        // The avatar frame and icon share the else-if branch below; this first branch covers every
        // other id, and any id other than ll_sex does nothing.
        if (id != R.id.iv_avatar_frame && id != R.id.iv_icon) {
            if (id == R.id.ll_sex) {
                // Seats are indexed 0 to 7
                if (position < 0 || position > 7) {
                    return;
                }
                Seat item = (Seat) listener.this$0.seatAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only the user id is used here; unlike the avatar path, no selection field of the
                // activity is updated.
                String userId = item.getUserInfo().getId();
                ((PChatRoom) listener.this$0.presenter).getUserPopInfo(userId, listener.this$0.roomId);
            }
        } else if (position >= 0 && position <= 7) {
            Seat item = (Seat) listener.this$0.seatAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // For an empty seat selectedUserId becomes null, so no user from an earlier tap stays
            // selected; selectedSiteId is updated either way.
            listener.this$0.selectedUserId = item.isSomeone() ? item.getUserInfo().getId() : null;
            listener.this$0.selectedSiteId = item.getSiteId();
            if (item.isSomeone()) {
                LiveRoomActivity activity = listener.this$0;
                // Tapping your own seat fetches the info and leaves isSeatUserClick as it stood;
                // tapping another user's seat sets it to true first.
                if (activity.isCurrentUser(activity.selectedUserId)) {
                    ((PChatRoom) listener.this$0.presenter)
                            .getUserPopInfo(listener.this$0.selectedUserId, listener.this$0.roomId);
                } else {
                    listener.this$0.isSeatUserClick = true;
                    ((PChatRoom) listener.this$0.presenter)
                            .getUserPopInfo(listener.this$0.selectedUserId, listener.this$0.roomId);
                }
            } else if (listener.this$0.isRoomManager) {
                SeatClickDialog.newInstance().setSiteId(listener.this$0.selectedSiteId)
                        .setRoomId(listener.this$0.roomId).setBanned(item.isBanned())
                        .setNeedApply(item.isNeedApply()).setUserStrategy(listener.this$0.userStrategy)
                        .setOnActionListener(() -> listener.this$0.updateSeatStatus(false))
                        .showDialog(listener.this$0.getSupportFragmentManager());
            } else if (!item.isBanned() && !listener.this$0.isOnMic) {
                if (item.isNeedApply()) {
                    listener.this$0.isApplying = true;
                }
                listener.this$0.isInvited = false;
                ((PChatRoom) listener.this$0.presenter)
                        .setMic(listener.this$0.roomId, SPHelper.getUid());
            }
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveRoomActivity.java", LiveRoomActivity$7.class);
        // The static part is made once at class load, and its signature strings name onClck with
        // View and int.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClck", "com.zalsalix.cokelive.view.activity.live.LiveRoomActivity$7", "android.view.View:int", "view:position", "", "void"), 1507);
    }

    @Override
    @JSingleClick(400)
    public void onClck(View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view, Conversions.intObject(position));
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The index order this, view, position, join point is what
            // LiveRoomActivity$7$AjcClosure1.run reads.
            Object[] objects = {this, view, Conversions.intObject(position),point};
            if (annotation == null) {
                // The lookup needs the exact name onClck with View and int; otherwise
                // getDeclaredMethod throws NoSuchMethodException, which the catch passes on
                // unchanged.
                annotation = LiveRoomActivity$7.class.getDeclaredMethod("onClck", View.class, int.class)
                        .getAnnotation(JSingleClick.class);
            }
            aspect.aroundClick(new LiveRoomActivity$7$AjcClosure1(objects).linkClosureAndJoinPoint(69648), (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
