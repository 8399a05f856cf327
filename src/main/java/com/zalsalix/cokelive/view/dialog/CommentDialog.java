/*
 * Bottom menu for one comment offering copy, reply and, when setSelf(true) was called before
 * showing, delete. Every tap is handed unchanged to the OnClickListener, which tells the actions
 * apart by view id. The dialog neither acts on the choice nor dismisses itself.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;

/**
 * 评论长按菜单：复制、回复，自己的评论可删除；点击交给监听处理
 */
public class CommentDialog extends BaseDialogFragment {

    private static final String TAG = CommentDialog.class.getSimpleName();

    TextView tvCopy;
    TextView tvReply;
    TextView tvDelete;

    /**
     * Read once in initView, so it must be set before showDialog.
     */
    private boolean self;
    private OnClickListener listener;

    public static CommentDialog newInstance() {
        return new CommentDialog();
    }

    public CommentDialog setSelf(boolean self) {
        this.self = self;
        return this;
    }

    public CommentDialog setListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    protected void initView() {
        // Hidden with GONE rather than INVISIBLE, so the WRAP_CONTENT sheet shrinks and leaves no
        // empty row.
        tvDelete.setVisibility(self ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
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
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    /**
     * Called by the binding's debounced listener for all three items. With no listener set, the
     * tap is ignored.
     */
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
