/*
 * Values are passed through chained setters before showDialog. initView reads siteId, needApply
 * and banned to build the title and the button label, so those must be set before the dialog's
 * view is created. A tap on the lock entry chooses one of two strategy calls by banned and then
 * notifies the listener. Every tap, cancel included, dismisses the sheet.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.view.activity.live.holder.IUserStrategy;

/**
 * Bottom sheet a room manager gets on an empty seat: lock it, or unlock a locked one. The seat
 * request goes through the role strategy (onRoomNotice locks, showMenu(String) unlocks), then
 * the action listener lets the room refresh its seats.
 */
public class SeatClickDialog extends BaseDialogFragment {

    private static final String TAG = SeatClickDialog.class.getSimpleName();

    TextView tvTitle;
    TextView tvLock;
    TextView tvCancel;

    /**
     * Seat number shown in the title; it is passed unchanged to whichever strategy call a tap
     * makes.
     */
    private String siteId;
    private String roomId;
    /**
     * True when the seat is currently locked. It decides both the button text and which strategy
     * call a tap makes.
     */
    private boolean banned;
    private boolean needApply;
    /**
     * When this is null, a tap on the lock entry only dismisses the sheet, and the action listener
     * is not called either.
     */
    private IUserStrategy userStrategy;
    private OnActionListener actionListener;

    public static SeatClickDialog newInstance() {
        return new SeatClickDialog();
    }

    @Override
    protected void initView() {
        // Example: siteId "3" with needApply set gives "3号麦 · 需申请上麦"; without it the title is just
        // "3号麦".
        tvTitle.setText(needApply ? String.format("%s号麦 · 需申请上麦", siteId) : String.format("%s号麦", siteId));
        // The label offers the opposite of the current state: a locked seat offers unlocking.
        tvLock.setText(banned ? "解锁麦位" : "锁定麦位");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_seat_click;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    public SeatClickDialog setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }

    public SeatClickDialog setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public SeatClickDialog setBanned(boolean banned) {
        this.banned = banned;
        return this;
    }

    public SeatClickDialog setNeedApply(boolean needApply) {
        this.needApply = needApply;
        return this;
    }

    public SeatClickDialog setUserStrategy(IUserStrategy userStrategy) {
        this.userStrategy = userStrategy;
        return this;
    }

    public SeatClickDialog setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public void onViewClicked(View view) {
        // Both the lock id and a strategy are required. A cancel tap, or a tap with no strategy,
        // goes straight to dismiss.
        if (view.getId() == R.id.tv_lock && userStrategy != null) {
            if (banned) {
                userStrategy.showMenu(siteId);
            } else {
                userStrategy.onRoomNotice(siteId);
            }
            // The listener runs right after the request is issued rather than after any reply, so
            // it only signals that an action was taken.
            if (actionListener != null) {
                actionListener.onAction();
            }
        }
        // Reached on every path, so the sheet always closes after one tap.
        dismiss();
    }

    public interface OnActionListener {
        void onAction();
    }
}
