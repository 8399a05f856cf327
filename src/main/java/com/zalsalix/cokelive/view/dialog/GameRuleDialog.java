/*
 * Centered dialog, 85 percent of the screen wide and 60 percent tall, that shows a text passed in
 * with setContent before showing. The close icon dismisses it.
 */
package com.zalsalix.cokelive.view.dialog;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.util.ScreenUtils;

/**
 * Centered read-only dialog with the rules text of a game.
 */
public class GameRuleDialog extends BaseDialogFragment {

    private static final String TAG = GameRuleDialog.class.getSimpleName();

    ImageView ivClose;
    TextView tvContent;

    /**
     * Copied into tvContent only in initView, so setting it after the dialog is shown does not
     * update the text.
     */
    private String content;

    public static GameRuleDialog newInstance() {
        return new GameRuleDialog();
    }

    @Override
    protected void initView() {
        // A null content leaves the TextView empty.
        tvContent.setText(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_rule;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        // A 1080 px wide screen gives 918 px.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.85);
    }

    @Override
    protected int getHeight() {
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.6);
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
        return AnimStartPosition.SCALE;
    }

    public GameRuleDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    /**
     * Delegates to showDialog, so both entry points use the same TAG.
     */
    public void show3(FragmentManager fragmentManager) {
        showDialog(fragmentManager);
    }

    /**
     * Bound to the close icon only.
     */
    public void onViewClicked() {
        dismiss();
    }
}
