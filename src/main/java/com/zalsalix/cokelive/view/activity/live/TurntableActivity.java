/*
 * initData asks the presenter for every prize. showTurntableDataList stores the prizes in wheel
 * order, gives their names to the wheel and builds the rule text. A tap on the lottery button asks
 * for one draw, but only once prizes are loaded and the wheel is still. showTurntableData finds
 * the drawn prize's slot by id, spins to it, then announces the prize and reloads the winners.
 * showWinningRecords fills the marquee. Slot indexes in prizes and in the wheel's names must stay
 * aligned.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sunfusheng.marqueeview.MarqueeView;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICTurntable;
import com.zalsalix.cokelive.entity.TurntableDataBean;
import com.zalsalix.cokelive.entity.TurntableWinningRecordBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PTurntable;
import com.zalsalix.cokelive.widget.lottery.TurntableView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Lucky turntable: the wheel shows the prize list, a spin draws one prize on the server and the
 * wheel stops on it; the marquee runs the latest winners.
 */
public class TurntableActivity extends BaseMvpActivity<PTurntable> implements ICTurntable.View {

    /**
     * One spin per draw request.
     */
    private static final String SPIN_COUNT = "1";

    TextView tvMyPrize;
    TurntableView mTurntableView;
    Button btnLottery;
    MarqueeView mMarqueeView;
    TextView tvRuleTitle;
    TextView tvRule;

    /**
     * Its index i is the wheel slot i, because names are filled in the same loop. It is cleared
     * and refilled on every list load.
     */
    private final List<TurntableDataBean> prizes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turntable;
    }

    @Override
    protected PTurntable createPresenter() {
        return new PTurntable(this);
    }

    @Override
    protected void initData() {
        tvRuleTitle.setText("活动规则");
        presenter.loadTurntableAll();
    }

    @Override
    public void onBackPressed() {
        // A live-room page: leaving it brings the room back when the room is waiting for it.
        exitActivity();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_prize:
                ActivityHelper.getInstance().openTurntableMyPrize(this);
                break;
            case R.id.btn_lottery:
                // With no prizes there is no slot to stop on. While the wheel turns, a second draw
                // request is ignored.
                if (prizes.isEmpty() || mTurntableView.isRotating()) {
                    return;
                }
                presenter.loadTurntableData(SPIN_COUNT);
                break;
        }
    }

    @Override
    public void showTurntableDataList(TurntableDataBean[] data) {
        prizes.clear();
        List<String> names = new ArrayList<>();
        // The price goes through a string and BigDecimal to drop trailing zeros. If it is 10.0,
        // String.valueOf gives "10.0", stripTrailingZeros gives 1E+1, and toPlainString prints
        // "10".
        StringBuilder rule = new StringBuilder(String.format("每次抽奖消耗 %s 钻石，奖品放入背包。\n奖品：",
                new BigDecimal(String.valueOf(SPHelper.getTurntablePrice())).stripTrailingZeros().toPlainString()));
        // A null array would throw here after prizes has already been cleared.
        for (TurntableDataBean prize : data) {
            prizes.add(prize);
            names.add(prize.getGiftName());
            rule.append(String.format("\n%s（价值 %s 钻石）", prize.getGiftName(), prize.getGiftWorth()));
        }
        mTurntableView.setNames(names);
        tvRule.setText(rule);
    }

    @Override
    public void showTurntableData(TurntableDataBean data) {
        // Stays -1 when no prize matches. Prizes with a null id are skipped, and the first
        // matching slot wins.
        int index = -1;
        for (int i = 0; i < prizes.size(); i++) {
            if (prizes.get(i).getId() != null && prizes.get(i).getId().equals(data.getId())) {
                index = i;
                break;
            }
        }
        // Shared by both paths so the message and the winners refresh are the same whether or not
        // the wheel spins.
        Runnable announce = () -> {
            showMessage(String.format("恭喜获得 %s", data.getGiftName()));
            presenter.loadWinningRecords();
        };
        // A prize missing from the wheel is still announced, just without the spin.
        if (index < 0) {
            announce.run();
            return;
        }
        // The announcement waits for the rotation callback, so the message appears only after the
        // wheel stops. The stop position passed back is not used.
        mTurntableView.startRotate(index, position -> announce.run());
    }

    @Override
    public void showWinningRecords(TurntableWinningRecordBean[] data) {
        List<String> notices = new ArrayList<>();
        // Each record becomes one marquee line showing nickname, gift and count; the marquee
        // restarts with the whole new list.
        for (TurntableWinningRecordBean record : data) {
            notices.add(String.format("恭喜 %s 抽中 %s×%s", record.getNickname(), record.getGiftName(), record.getGiftCount()));
        }
        mMarqueeView.startWithList(notices);
    }
}
