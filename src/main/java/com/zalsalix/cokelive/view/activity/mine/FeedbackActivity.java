/*
 * A feedback form with a content field and a contact field. Submit sends the trimmed content,
 * which must not be empty, and the trimmed contact to the presenter. The presenter's result text
 * is then shown in a tips dialog, and dismissing that dialog closes the activity.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICFeedback;
import com.zalsalix.cokelive.presenter.PFeedback;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

/**
 * 意见反馈：反馈内容和联系方式
 */
public class FeedbackActivity extends BaseMvpActivity<PFeedback> implements ICFeedback.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    EditText etContent;
    EditText etContact;
    TextView btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected PFeedback createPresenter() {
        return new PFeedback(this);
    }

    @Override
    protected void initData() {
        tvTopBarTitle.setText("意见反馈");
    }

    @Override
    public void showFeedbackResult(String str) {
        // The activity stays open until the user dismisses the dialog; the dismiss callback is
        // what finishes it.
        TipsDialog.newInstance()
                .setContent(str)
                .setOnDismissCallback(this::finish)
                .showDialog(getSupportFragmentManager());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.btn_submit:
                // Trimmed first, so content made only of whitespace counts as empty and is
                // rejected.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入反馈内容");
                    return;
                }
                // The contact field is optional and is sent even when it is empty after trimming.
                presenter.submitFeedback(content, etContact.getText().toString().trim());
                break;
        }
    }
}
