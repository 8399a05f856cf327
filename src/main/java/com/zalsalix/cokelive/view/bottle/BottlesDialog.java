/*
 * Shows a list of lottery bottles and a detail panel for the chosen one. From there the user can
 * draw, buy corkscrews, convert lucky value, and open the prize pool, ranking and rules. Requests
 * go to a PBottles presenter, and results come back through the ICBottles.View callbacks. The
 * first showBottles fills the list and attaches a click handler that records selectedIndex and
 * opens the detail panel. Later reloads, started by refresh after a draw, purchase or message,
 * only update the counts and redraw the selected bottle.
 */
package com.zalsalix.cokelive.view.bottle;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.manager.ChatRoomManager;
import com.zalsalix.cokelive.agora.model.InfoEntity;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.base.fragment.BaseMvpDialogFragment;
import com.zalsalix.cokelive.contract.ICBottles;
import com.zalsalix.cokelive.entity.BottleWinningRecordBean;
import com.zalsalix.cokelive.entity.BottlesBean;
import com.zalsalix.cokelive.entity.BuyCorkscrewBean;
import com.zalsalix.cokelive.entity.CorkscrewsBean;
import com.zalsalix.cokelive.entity.LotteryPrizePoolBean;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PBottles;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.BottleAdapter;
import com.zalsalix.cokelive.view.dialog.GameRuleDialog;
import com.zalsalix.cokelive.view.dialog.PrizePoolDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 开瓶抽奖对话框
 */
public class BottlesDialog extends BaseMvpDialogFragment<PBottles> implements ICBottles.View {

    ImageView ivClose;
    TextView tvCorkscrew;
    TextView tvLuckyValue;
    TextView tvName;
    TextView tvPrizePool;
    TextView tvRanking;
    ImageView ivIcon;
    TextView tvConsume;
    TextView tvRule;
    Button btnLottery;
    RadioGroup rgQuantity;
    RadioButton rbQuantity1;
    RadioButton rbQuantity10;
    RadioButton rbQuantity100;
    RadioButton rbAuto;
    TextView tvConvert;

    RecyclerView rvBottle;
    LinearLayout llBottle;
    private String bottleId;

    private BottleAdapter bottleAdapter;
    private int costPerOpen; // 每次抽奖消耗的开瓶器数量
    private int corkscrewCount; // 当前用户开瓶器数量
    private int luckyValue; // 当前用户幸运值
    private int drawQuantity = 1; // 选中的抽奖次数，0代表auto

    /**
     * Position of the tapped bottle in the list, or -1 when none is chosen. It indexes the
     * reloaded list during refreshes and, plus one, is sent as the corkscrew request parameter.
     */
    private int selectedIndex = -1;
    private String rules;
    private ChatRoomManager chatRoomManager = ChatRoomManager.getInstance();
    private String roomId;

    /**
     * Nothing shown here sets this back to false, so once any refresh happens, every later
     * showBottles takes the detail-update branch instead of rebuilding the list.
     */
    private boolean isRefreshingBottle = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottles;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected BaseDialogFragment.AnimStartPosition getAnimStartPosition() {
        return BaseDialogFragment.AnimStartPosition.SCALE;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    /**
     * Serves as the load entry point: it asks the presenter for the bottle list, which comes back
     * through showBottles.
     */
    @Override
    protected void initStatusBar() {
        presenter.loadBottles();
    }

    /**
     * The flag must be set before the reload starts, so that the resulting showBottles keeps the
     * detail panel instead of replacing the list.
     */
    private void refresh() {
        isRefreshingBottle = true;
        initStatusBar();
    }

    public BottlesDialog setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    @Override
    protected PBottles createPresenter() {
        return new PBottles(this);
    }

    /**
     * Shows the presenter's message, then reloads so the corkscrew and lucky value counts reflect
     * the action.
     */
    @Override
    public void showBottlesMessage(String msg) {
        showMessage(msg);
        refresh();
    }

    @Override
    public void showBottleInfo(InfoEntity bean) {
        // The reload runs before the null check, so counts are refreshed even when no draw result
        // came back.
        refresh();
        if (bean == null) {
            return;
        }
        List<InfoEntity.WinGiftListBean> winGiftList = Utils.emptyIfNull(bean.getWinGiftList());
        String name;
        StringBuilder nameBuilder = new StringBuilder();
        int length = winGiftList.size();
        // Each gift name is followed by "、", and the trailing one is cut off below. For example,
        // gifts A and B give "A、B、", which becomes "A、B". An empty list leaves an empty string.
        for (int i = 0; i < length; i++) {
            nameBuilder.append(winGiftList.get(i).getName()).append("、");
        }
        name = nameBuilder.toString();
        ToastUtil.show(String.format("恭喜获得%s，可前往礼物墙查看", name.isEmpty() ? name : name.substring(0, name.length() - 1)));
        // Passes the draw result to the chat room manager after the local toast.
        chatRoomManager.sendLottery(bean);
    }

    @Override
    public void showBottles(BottlesBean bean) {
        // Counts are stored before either branch, so the detail texts written by showBottleDetail
        // use the fresh values.
        corkscrewCount = bean.getCorkscrewCount();
        luckyValue = bean.getLuckyValue();
        List<BottlesBean.BottleBean> bottles = Utils.emptyIfNull(bean.getBottles());
        if (isRefreshingBottle) {
            // With nothing selected, only the stored counts change and no view is updated.
            if (selectedIndex == -1 || bottles.get(selectedIndex) == null) {
                return;
            }
            showBottleDetail(bottles.get(selectedIndex));
        } else {
            // The adapter is built once and afterwards only has its data swapped. The click
            // listener below is attached again on every full load.
            if (bottleAdapter == null) {
                bottleAdapter = new BottleAdapter(R.layout.item_bottle, bottles);
                rvBottle.setAdapter(bottleAdapter);
            } else {
                bottleAdapter.replaceData(bottles);
            }
            bottleAdapter.setOnItemClickListener((InAppAdapter, View, position) -> {
                BottlesBean.BottleBean item = bottleAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                selectedIndex = position;
                showBottleDetail(item);
            });
        }
    }

    /**
     * Switches from the list to the detail panel. It caches the id, rules and per-open cost that
     * the lottery, rule and prize-pool clicks read later. The corkscrew and lucky value texts come
     * from the fields set in showBottles.
     */
    private void showBottleDetail(BottlesBean.BottleBean item) {
        rvBottle.setVisibility(View.GONE);
        llBottle.setVisibility(View.VISIBLE);
        bottleId = item.getId();
        rules = item.getRules();
        costPerOpen = item.getCorkscrewCount();
        tvName.setText(item.getName());
        ImgLoader.loadImage(item.getImg(), ivIcon);
        tvConsume.setText(String.format("开一次消耗%s开瓶器", costPerOpen));
        tvCorkscrew.setText(String.format("开瓶器：%s个", corkscrewCount));
        tvLuckyValue.setText(String.format("幸运值：%s", luckyValue));
    }

    @Override
    public void showCorkscrews(CorkscrewsBean bean) {
        // The amount and type picked in the buy dialog go to buyCorkscrew, whose result arrives in
        // showBuyCorkscrewResult.
        BottlesBuyDialog.newInstance().setCorkscrewsBean(bean).setOnBuyListener((amount, type) -> {
            presenter.buyCorkscrew(amount, type);
        }).showDialog(getFragmentManager());
    }

    @Override
    public void showBuyCorkscrewResult(BuyCorkscrewBean bean) {
        // Publishes the returned diamond value on the event bus, then reloads the counts.
        LiveEventBusHelper.getInstance().observeAvatarFrame().post(bean.getDiamond());
        refresh();
    }

    @Override
    public void showPrizePool(LotteryPrizePoolBean[] beans) {
        // Copies the array into an ArrayList, which is the form PrizePoolDialog takes.
        ArrayList<LotteryPrizePoolBean> prizePools = new ArrayList<>(Arrays.asList(beans));
        PrizePoolDialog.newInstance().setPrizes(prizePools).showDialog(getFragmentManager());
    }

    @Override
    public void showWinningRecords(BottleWinningRecordBean[] beans) {

    }

    /**
     * Maps each radio id to a draw count, with auto stored as 0. An id not listed here leaves
     * drawQuantity unchanged, so the initial value of 1 holds until the user picks something.
     */
    private void setupQuantityListener() {
        rgQuantity.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_auto) {
                drawQuantity = 0; // 0代表auto
            } else {
                switch (checkedId) {
                    case R.id.rb_quantity_1:
                        drawQuantity = 1;
                        break;
                    case R.id.rb_quantity_10:
                        drawQuantity = 10;
                        break;
                    case R.id.rb_quantity_100:
                        drawQuantity = 100;
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The prize-pool entry starts hidden, so its click case only runs if something later makes
        // it visible.
        tvPrizePool.setVisibility(View.GONE);
        setupQuantityListener();
    }

    @JSingleClick
    public void onViewClicked(View view) {
        // Dispatches by view id. Every branch except the lottery button only opens a dialog or
        // asks the presenter for data.
        switch (view.getId()) {
            case R.id.tv_convert:
                // The value chosen in the conversion dialog is sent to performBottleAction as a
                // string. Its message then comes back through showBottlesMessage.
                BottlesConversionDialog.newInstance().setLuckyValue(luckyValue).setOnConvertListener(value -> {
                    presenter.performBottleAction(String.valueOf(value));
                }).showDialog(getFragmentManager());
                break;
            case R.id.tv_prize_pool:
                presenter.loadLotteryPrizePool(bottleId);
                break;
            case R.id.tv_ranking:
                BottlesLuckyListDialog.newInstance().showDialog(getFragmentManager());
                break;
            case R.id.tv_rule:
                GameRuleDialog.newInstance().setContent(rules).showDialog(getFragmentManager());
                break;
            case R.id.btn_lottery:
                // For example, 10 draws at 3 per open cost 30. With 25 corkscrews this shows the
                // purchase prompt. In auto mode drawQuantity is 0, so the total is 0, the check
                // never blocks, and the request is sent with "0".
                int totalCosts = drawQuantity * costPerOpen;
                if (totalCosts > corkscrewCount) {
                    TipsDialog.newInstance().setContent("开瓶器不足请购买").setOnConfirmCallback(() -> {
                        // The bottle position is turned into a 1-based string, so index 0 is sent
                        // as "1". Note that this code runs only if the user confirms the prompt.
                        presenter.loadCorkscrews(selectedIndex + 1 + "");
                    }).showDialog(getFragmentManager());
                    return;
                }
                // The draw result arrives in showBottleInfo, which also triggers the count reload.
                presenter.loadBottleInfo(bottleId, String.valueOf(drawQuantity), roomId);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
