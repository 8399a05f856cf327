/*
 * Lets the room owner edit and publish the room announcement in a centered dialog. Cancel just
 * closes it. Publish passes roomId and the typed text to PNotice, and on success the presenter
 * calls showNotice. showNotice displays the returned message, broadcasts the editor text to the
 * chat room, informs the host activity and then closes. roomId must be set through setContent
 * before publishing; otherwise null is sent as the room id.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.manager.AgoraChatUtils;
import com.zalsalix.cokelive.agora.manager.ChatRoomEventListener;
import com.zalsalix.cokelive.agora.manager.ChatRoomManager;
import com.zalsalix.cokelive.base.fragment.BaseMvpDialogFragment;
import com.zalsalix.cokelive.contract.ICNotice;
import com.zalsalix.cokelive.presenter.PNotice;
import com.zalsalix.cokelive.util.ScreenUtils;

/**
 * Centered editor for the room announcement; publishing sends the room id and the text, and the
 * server's message is shown and the room told before the dialog closes.
 */
public class NoticeDialog extends BaseMvpDialogFragment<PNotice> implements ICNotice.View {

    private static final String TAG = NoticeDialog.class.getSimpleName();

    EditText etNotice;
    TextView tvCancel;
    TextView tvConfirm;

    /**
     * The room whose announcement is edited; callers hand it over through setContent.
     */
    private String roomId;

    public static NoticeDialog newInstance() {
        return new NoticeDialog();
    }

    @Override
    protected PNotice createPresenter() {
        return new PNotice(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // 86% of screen width: on a 1080-pixel screen that is (int) 928.8 = 928 pixels, while the
        // height follows the content.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.86);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    /**
     * Nothing needs loading before input, so the base hook is left empty.
     */
    @Override
    protected void initStatusBar() {

    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.SCALE;
    }

    /**
     * Returns this so it can be chained between newInstance and showDialog.
     */
    public NoticeDialog setContent(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public void onViewClicked(View view) {
        // Only the cancel and publish ids are routed here by the binding; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // PNotice hands its two values on in the order of Live.set_notice: room id, then
                // content.
                presenter.updateNotice(roomId, etNotice.getText().toString());
                break;
        }
    }

    @Override
    public void showNotice(String text) {
        showMessage(text);
        // The room is told of the new notice; the owner's own room reloads as the listeners' do.
        AgoraChatUtils.sendModifyNoticeMessage(ChatRoomManager.getInstance(), etNotice.getText().toString());
        // Only activities that implement ChatRoomEventListener are notified; for other hosts this
        // step is skipped.
        if (activity instanceof ChatRoomEventListener) {
            ((ChatRoomEventListener) activity).modifyNotice(0);
        }
        // Closing comes last, because the broadcast above still reads the editor, which must hold
        // the submitted text.
        dismiss();
    }
}
