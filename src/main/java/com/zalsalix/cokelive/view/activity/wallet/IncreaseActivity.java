/*
 * Runs a diamond transfer: the user looks up a recipient ID, the presenter returns the nickname
 * through showNickname, and only then can an amount be sent. checkedUserId and searchingUserId
 * together tie a send to the ID whose nickname was last loaded. The balance passed in by the
 * caller caps the amount. The success message closes the screen when its dialog is dismissed.
 */
package com.zalsalix.cokelive.view.activity.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICIncrease;
import com.zalsalix.cokelive.entity.NicknameBean;
import com.zalsalix.cokelive.presenter.PIncrease;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

/**
 * 转赠钻石：输入对方ID查出昵称，再输入数量转赠
 */
public class IncreaseActivity extends BaseMvpActivity<PIncrease> implements ICIncrease.View {

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    TextView tvBalance;
    EditText etUserId;
    TextView tvSearch;
    TextView tvNickname;
    EditText etAmount;
    TextView btnConfirm;

    private double balance;
    // 已查到昵称的用户ID
    private String checkedUserId;
    // 正在查询昵称的用户ID
    private String searchingUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_increase;
    }

    @Override
    protected PIncrease createPresenter() {
        return new PIncrease(this);
    }

    @Override
    protected void initData() {
        tvTopBarTitle.setText("转赠");
        // Comes from the caller's "BALANCE" extra and defaults to 0. The label truncates it, e.g.
        // 12.9 displays as 12.
        balance = getIntent().getDoubleExtra("BALANCE", 0);
        tvBalance.setText("钻石余额：" + (long) balance);
    }

    @Override
    public void showNickname(NicknameBean nicknameBean) {
        // Confirms the ID of the most recent search; the confirm button later compares this
        // against the current field text.
        checkedUserId = searchingUserId;
        tvNickname.setText(nicknameBean.getNickname());
    }

    @Override
    public void showIncreaseMessage(String message) {
        TipsDialog.newInstance()
                .setContent(message)
                .setOnDismissCallback(this::finish)
                .showDialog(getSupportFragmentManager());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_search:
                String userId = etUserId.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    showMessage("请输入对方ID");
                    return;
                }
                // Clearing the confirmed ID and nickname first means confirm is refused until this
                // lookup returns.
                checkedUserId = null;
                searchingUserId = userId;
                tvNickname.setText("");
                presenter.loadNickname(userId);
                break;
            case R.id.btn_confirm:
                String amount = etAmount.getText().toString().trim();
                long count;
                try {
                    // Empty or non-integer text such as "abc" or "1.5" becomes 0 and is then
                    // rejected as a missing amount.
                    count = Long.parseLong(amount);
                } catch (NumberFormatException e) {
                    count = 0;
                }
                // Re-reads the ID field, so editing it after a lookup (for example from 1001 to
                // 1002) requires a new search before sending.
                if (checkedUserId == null || !checkedUserId.equals(etUserId.getText().toString().trim())) {
                    showMessage("请先查询对方昵称");
                } else if (count <= 0) {
                    showMessage("请输入转赠数量");
                } else if (count > balance) {
                    showMessage("钻石余额不足");
                } else {
                    // Sends the trimmed text rather than count; by this point it has parsed as a
                    // positive long no greater than the balance.
                    presenter.sendIncrease(checkedUserId, amount);
                }
                break;
        }
    }
}
