/*
 * Shows a paged grid of gifts in a live room and turns taps into send requests posted on an event
 * bus. newInstance packs the gift data and a mode flag into arguments, and initView reads them
 * back. initView then fills the grid through refreshGifts and starts listening for balance
 * updates. selectGift copies the chosen item's price, id, stock, button type and animation fields
 * into shared fields, which onViewClicked later reads to build BoxEntity and SendGiftEntity posts.
 * A count popup and a custom-count dialog set or send the amount, and startCountdown drives the
 * repeat-send label through a Handler.
 */
package com.zalsalix.cokelive.view.fragment.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseFragment;
import com.zalsalix.cokelive.entity.BoxEntity;
import com.zalsalix.cokelive.entity.GiftBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.model.event_bus.event.SendGiftEntity;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.PopWindowUtil;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.adapter.GiftAdapter2;
import com.zalsalix.cokelive.view.adapter.GiftCountAdapter;
import com.zalsalix.cokelive.view.dialog.InputDialog;
import com.zalsalix.cokelive.widget.recycler.PageIndicatorView;
import com.zalsalix.cokelive.widget.recycler.PagerGridLayoutManager;
import com.zalsalix.cokelive.widget.recycler.PagerGridSnapHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * - 房间礼物列表
 */
public class GiftsFragment extends BaseFragment {

    @BindView(R.id.rv_gifts)
    RecyclerView rvGifts;
    @BindView(R.id.ll_gift_empty)
    LinearLayout llGiftEmpty;
    @BindView(R.id.page_indicator)
    PageIndicatorView mPageIndicator;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.btn_one_click_gift)
    Button btnOnClickGift;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.cl_send)
    ConstraintLayout clSend;
    @BindView(R.id.tv_send2)
    TextView tvSend2;
    @BindView(R.id.iv_lianfa)
    TextView ivLianfa;

    /**
     * Set by selectGift; true when the item's swf ends with ".gif" or ".svga".
     */
    private boolean isAnimated;

    /**
     * Created on the first refreshGifts call only; while it is non-null, later refreshes skip the
     * page count, snap helper and item decoration, so none of them is added twice.
     */
    private PagerGridLayoutManager pageLayoutManager;
    /**
     * Holds both gift lists and the starting diamond balance; setGiftBean replaces it and
     * refreshes.
     */
    private GiftBean giftBean = null;
    /**
     * When true, the grid shows getGiftlist, the balance and recharge views are shown, sends are
     * checked against the balance, and the one-click button stays hidden; when false, the grid
     * shows getGiftPackageList.
     */
    private boolean isDiamondMode;// 是否是砖石模式

    /**
     * A new window is stored here on each showCountPopup call; countDialogView and countRecycler
     * are inflated once and reused.
     */
    private PopupWindow countPopup;
    private RecyclerView countRecycler;
    private View countDialogView;
    /**
     * Starts at 1. It is set from the count popup; picking a custom amount (-1) sends that amount
     * directly and leaves this unchanged.
     */
    private int selectedCount = 1;// 选中的礼物数量
    /**
     * price, giftId and giftCount are copied from the selected item by selectGift; price is
     * multiplied by selectedCount in the balance check, and giftCount is the stock that one-click
     * sends and that count picks are compared with.
     */
    private int price = 0;
    private String giftId;
    private int giftCount = 0;
    /**
     * Starts from giftBean.getDiamond() and is replaced by every observed update; only diamond
     * mode reads it.
     */
    private BigDecimal diamondBalance;

    /**
     * Copied from the item's getIsButton; value 1 makes selectGift swap clSend for tvSend2, and
     * each send path picks the entity kind from it.
     */
    private int buttonType = 1;
    /**
     * swf and swfTime come from the selected item and go into BoxEntity on every send.
     */
    private String swf;
    private String swfTime;

    private GiftCountAdapter countAdapter = null;

    private GiftAdapter2 giftAdapter;

    /**
     * Kept across refreshes, so after setGiftBean the same index is selected again in the new
     * list.
     */
    private int selectedPosition = 0;

    //连发按钮
    int countdownSeconds = 4;
    /**
     * countdownRunnable reposts itself on this handler once per second; countdownSeconds is shared
     * with it and is reset to 4 on selection and on repeat-send.
     */
    Handler handler = new Handler();
    Runnable countdownRunnable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gifts;
    }

    @Override
    protected void initView() {

        // With no arguments, or no parcel under GIFT_DATA, initView returns early and leaves the
        // views as inflated.
        Bundle bundle = getArguments();
        if (bundle != null) {
            giftBean = bundle.getParcelable("GIFT_DATA");
            isDiamondMode = bundle.getBoolean("GIFT_SOURCE");
        }

        if (giftBean == null) {
            return;
        }

        if (isDiamondMode) {
            tvBalance.setVisibility(View.VISIBLE);
            tvRecharge.setVisibility(View.VISIBLE);
            btnOnClickGift.setVisibility(View.GONE);
            diamondBalance = giftBean.getDiamond();
            tvBalance.setText(String.format("钻石：%s", diamondBalance));
        } else {
            tvBalance.setVisibility(View.GONE);
            tvRecharge.setVisibility(View.GONE);
        }
        // refreshGifts runs first, so the grid and the first selection appear before any balance
        // update arrives.
        refreshGifts();
        observeDiamonds();
    }

    /**
     * 观察钻石余额
     */
    private void observeDiamonds() {
        // The observed value updates the label and diamondBalance, so balance checks use the
        // latest value.
        LiveEventBusHelper.getInstance().
                observeAvatarFrame()
                .observe(this, data -> {
                    // Updates only matter in diamond mode; the value is turned into a string
                    // before being parsed as a BigDecimal.
                    if (data != null) {
                        if (isDiamondMode) {
                            diamondBalance = new BigDecimal(String.valueOf(data));
                            tvBalance.setText(String.format("钻石：%s", data));
                        }
                    }
                });
    }

    /**
     * Picks the list for the mode, toggles the empty view, sets up paging once, then creates or
     * refills the adapter and selects the gift at selectedPosition.
     */
    private void refreshGifts() {
        List<GiftBean.GiftlistBean> data;
        if (isDiamondMode) {
            data = Utils.emptyIfNull(giftBean.getGiftlist());
        } else {
            data = Utils.emptyIfNull(giftBean.getGiftPackageList());
        }

        if (data.size() == 0) {
            llGiftEmpty.setVisibility(View.VISIBLE);
            rvGifts.setVisibility(View.GONE);
        } else {
            llGiftEmpty.setVisibility(View.GONE);
            rvGifts.setVisibility(View.VISIBLE);
        }

        if (pageLayoutManager == null) {
            int size = data.size();
            // Ceiling division by 8 items per page: 17 gifts give 2 + 1 = 3 pages, 16 give 2, and
            // 0 gives 0; it is only computed on the first call.
            int pageCount = (size % 8 != 0) ? ((size / 8) + 1) : (size / 8);
            mPageIndicator.setPageCount(pageCount);
            pageLayoutManager = new PagerGridLayoutManager(2, 4, 1);
            pageLayoutManager.setSnapEnabled(false);
            pageLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(int pageSize) {
                }

                @Override
                public void onPageSelected(final int selectedPage) {
                    mPageIndicator.setSelectedPage(selectedPage);

                    if (giftAdapter != null) {
                        // Waits 300 ms, then selects the first item of the new page (page 2 gives
                        // position 16); ivLianfa is null-checked because the views may already be
                        // unbound when this runs.
                        rvGifts.postDelayed(() -> {
                            int position = selectedPage * 8;
                            GiftBean.GiftlistBean item = giftAdapter.getItem(selectedPage * 8);
                            if (item == null) {
                                return;
                            }

                            selectGift(item, position);

                            if (ivLianfa != null) {
                                ivLianfa.setVisibility(View.GONE);
                            }
                            countdownSeconds = 4;

                        }, 300);
                    }
                }
            });

            PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
            pagerGridSnapHelper.attachToRecyclerView(rvGifts);
            pagerGridSnapHelper.findSnapView(pageLayoutManager);
            rvGifts.setLayoutManager(pageLayoutManager);
            rvGifts.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // The column is position % 4; the outer columns get 1dp on their outer edge
                    // and 0.5dp inside, and middle columns get 0.5dp on both sides, so neighbours
                    // are 1dp apart. Position 7 falls in case 3; position 5 falls in default.
                    int position = parent.getChildAdapterPosition(view);
                    switch (position % 4) {
                        case 0:
                            outRect.left = ScreenUtils.dp2px(activity, 1);
                            outRect.right = ScreenUtils.dp2px(activity, 0.5f);
                            break;
                        default:
                            outRect.right = ScreenUtils.dp2px(activity, 0.5f);
                            outRect.left = ScreenUtils.dp2px(activity, 0.5f);
                            break;
                        case 3:
                            outRect.right = ScreenUtils.dp2px(activity, 1);
                            outRect.left = ScreenUtils.dp2px(activity, 0.5f);
                            break;
                    }
                    outRect.bottom = ScreenUtils.dp2px(activity, 1);
                }
            });
        }

        if (giftAdapter == null) {
            // The adapter gets the same list reference that was chosen above.
            giftAdapter = new GiftAdapter2(R.layout.item_gift2, data, isDiamondMode);
            rvGifts.setAdapter(giftAdapter);
        } else {
            giftAdapter.replaceData(data);
        }

        if (giftAdapter.getData().size() > 0) {
            // A null item skips selection, for example when the saved index has no item in the new
            // list.
            GiftBean.GiftlistBean item = giftAdapter.getItem(selectedPosition);
            if (item != null) {
                selectGift(item, selectedPosition);
            }
        } else {
            // With no gifts the one-click button is hidden, since there is nothing to send.
            btnOnClickGift.setVisibility(View.GONE);
        }

        // The listener is set again on each refresh, which replaces the one set before.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            GiftBean.GiftlistBean item = giftAdapter.getItem(position);
            if (item == null) {
                return;
            }

            selectGift(item, position);

            // Tapping a gift hides the repeat-send button and resets its countdown to 4.
            ivLianfa.setVisibility(View.GONE);
            countdownSeconds = 4;

        });

        if (giftAdapter.getData().size() < 1) {
            return;
        }
        GiftBean.GiftlistBean item = giftAdapter.getItem(selectedPosition);
        if (item == null) {
            return;
        }
        // Fills the same fields that selectGift fills again on the next line.
        price = item.getPrice();
        giftId = item.getId();
        giftCount = item.getCount();
        selectGift(item, selectedPosition);
    }

    /**
     * 选择礼物
     */
    private void selectGift(GiftBean.GiftlistBean item, int position) {
        if (item == null) {
            return;
        }
        // Any exception, such as a null swf reaching endsWith, is printed and skips the remaining
        // steps; fields assigned before the failure keep their new values.
        try {

            selectedPosition = position;
            price = item.getPrice();
            giftId = item.getId();
            giftCount = item.getCount();
            giftAdapter.setSelectedPosition(position);

            buttonType = item.getIsButton();

            LogUtil.log("canyoo" + buttonType);

            swf = item.getSwf();
            swfTime = item.getSwfTime();

            isAnimated = item.getSwf().endsWith(".gif") || item.getSwf().endsWith(".svga");

            clSend.setVisibility(View.VISIBLE);

            if (isAnimated) {
                tvSend2.setVisibility(View.GONE);
            } else {
                tvSend2.setVisibility(View.GONE);
            }

            // In package mode the one-click button appears once a gift is selected.
            if (!isDiamondMode) {
                btnOnClickGift.setVisibility(View.VISIBLE);
            }

            // Button type 1 overrides the visibility set above: only tvSend2 shows.
            if (buttonType == 1) {
                clSend.setVisibility(View.GONE);
                tvSend2.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Butter Knife's binding routes all seven clicks here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.tv_recharge, R.id.btn_one_click_gift, R.id.tv_count, R.id.iv_arrow, R.id.tv_send, R.id.tv_send2, R.id.iv_lianfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:// 充值
                // Every recharge path sets these two static flags on LiveRoomActivity before
                // opening recharge.
                LiveRoomActivity.awaitingOverlayPermission = true;
                LiveRoomActivity.isFloatingActive = false;
                ActivityHelper.getInstance().openRecharge(activity);
                break;
            case R.id.btn_one_click_gift:// 一键打赏
                if (!isDiamondMode) {
                    // One-click sends the whole stock giftCount with kind "2", ignoring
                    // selectedCount and buttonType.
                    SendGiftEntity entity = new SendGiftEntity(giftId, String.valueOf(giftCount), "2");
                    LiveEventBusHelper.getInstance().observeSendGift().post(entity);
                }
                break;
            case R.id.tv_count:// 打开数量对话框
                showCountPopup();
                break;
            case R.id.iv_arrow:// 打开数量对话框
                showCountPopup();
                break;
            case R.id.tv_send:// 赠送

                // The repeat-send button shows only for button types other than 1.
                if (buttonType != 1) {
                    ivLianfa.setVisibility(View.VISIBLE);
                } else {
                    ivLianfa.setVisibility(View.GONE);
                }

                if (isDiamondMode) {
                    // The int product is compared as a double: price 52 × count 10 = 520 against a
                    // balance of 500 shows the message and opens recharge, and nothing is posted.
                    if (price * selectedCount > diamondBalance.doubleValue()) {
                        showMessage("钻石不足，请先充值哦");
                        LiveRoomActivity.awaitingOverlayPermission = true;
                        LiveRoomActivity.isFloatingActive = false;
                        ActivityHelper.getInstance().openRecharge(activity);
                        return;
                    }
                }

                SendGiftEntity sendGiftEntity;

                // Type 0 sends kind "1" in diamond mode or "2" in package mode; any other type
                // sends "3".
                if (buttonType == 0) {
                    sendGiftEntity = new SendGiftEntity(giftId, String.valueOf(selectedCount), isDiamondMode ? "1" : "2");
                } else {
                    sendGiftEntity = new SendGiftEntity(giftId, String.valueOf(selectedCount), "3");
                }
                // The box is posted before the gift on every send, carrying the button type and
                // animation fields.
                BoxEntity boxEntity = new BoxEntity(buttonType, swf, swfTime);
                LiveEventBusHelper.getInstance().observeBox().post(boxEntity);
                LiveEventBusHelper.getInstance().observeSendGift().post(sendGiftEntity);

                // Starts or restarts the repeat-send countdown label.
                startCountdown();

                break;
            case R.id.iv_lianfa:// 连发

                // Resets the count without restarting the runnable, so the ticks already scheduled
                // carry on from 4; this path has no balance check.
                countdownSeconds = 4;

                SendGiftEntity sendGiftEntity1;
                // Here the test is buttonType == 1 for kind "3", and every other type picks by
                // mode.
                sendGiftEntity1 = buttonType == 1 ? new SendGiftEntity(giftId, String.valueOf(selectedCount), "3") :
                        new SendGiftEntity(giftId, String.valueOf(selectedCount), isDiamondMode ? "1" : "2");

                BoxEntity boxEntity1 = new BoxEntity(buttonType, swf, swfTime);

                LiveEventBusHelper.getInstance().observeBox().post(boxEntity1);
                LiveEventBusHelper.getInstance().observeSendGift().post(sendGiftEntity1);
                break;
            // Runs the same steps as tv_send: visibility, balance check, box and gift posts, then
            // the countdown.
            case R.id.tv_send2:

                if (buttonType != 1) {
                    ivLianfa.setVisibility(View.VISIBLE);
                } else {
                    ivLianfa.setVisibility(View.GONE);
                }

                if (isDiamondMode) {
                    if (price * selectedCount > diamondBalance.doubleValue()) {
                        showMessage("钻石不足，请先充值哦");
                        LiveRoomActivity.awaitingOverlayPermission = true;
                        LiveRoomActivity.isFloatingActive = false;
                        ActivityHelper.getInstance().openRecharge(activity);
                        return;
                    }
                }

                SendGiftEntity sendGiftEntity2;

                if (buttonType == 0) {
                    sendGiftEntity2 = new SendGiftEntity(giftId, String.valueOf(selectedCount), isDiamondMode ? "1" : "2");
                } else {
                    sendGiftEntity2 = new SendGiftEntity(giftId, String.valueOf(selectedCount), "3");
                }
                BoxEntity boxEntity2 = new BoxEntity(buttonType, swf, swfTime);
                LiveEventBusHelper.getInstance().observeBox().post(boxEntity2);
                LiveEventBusHelper.getInstance().observeSendGift().post(sendGiftEntity2);

                startCountdown();

                break;
        }
    }

    /**
     * 连发按钮
     */
    void startCountdown() {
        if (handler != null) {
            // Removing the pending runnable keeps two chains from ticking at once, which would
            // count down twice per second.
            handler.removeCallbacks(countdownRunnable);
        }
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // A null ivLianfa after unbind stops the chain without reposting.
                if (countdownSeconds > 0 && ivLianfa != null) {
                    ivLianfa.setText("连击" + countdownSeconds + "s");
                    countdownSeconds--;
                    handler.postDelayed(this, 1000);
                } else if (ivLianfa != null) {
                    ivLianfa.setVisibility(View.GONE);
                    countdownSeconds = 4;
                }
            }
        };
        countdownRunnable.run();
    }


    @Override
    protected void loadData() {

    }

    /**
     * A null argument is ignored and the old list stays; the mode stays as read from the
     * arguments, and the views must already be bound.
     */
    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
        if (this.giftBean == null) {
            return;
        }
        refreshGifts();
    }

    /**
     * The bundle keys must match the ones initView reads.
     */
    public static Fragment newInstance(GiftBean giftBean, boolean isDiamondMode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("GIFT_DATA", giftBean);
        bundle.putBoolean("GIFT_SOURCE", isDiamondMode);
        GiftsFragment fragment = new GiftsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示赠送数量
     */
    private void showCountPopup() {
        // The popup content is inflated once and reused on later opens.
        if (countDialogView == null) {
            countDialogView = Utils.inflate2(R.layout.dialog_gift_count);
            countRecycler = countDialogView.findViewById(R.id.rv_gift_count);
        }

        if (countAdapter == null) {
            // The adapter starts with the current selectedCount as its selection.
            countAdapter = new GiftCountAdapter(R.layout.item_gift_count, DataModel.getGiftCountList(), selectedCount);
            countRecycler.setAdapter(countAdapter);
        } else {
            countAdapter.replaceData(DataModel.getGiftCountList());
        }

        countAdapter.setOnItemClickListener((adapter, view, position) -> {
            int count = countAdapter.selectAndGetCount(position);
            switch (count) {
                case -1:// 自定义数量
                    showCustomCountDialog();
                    break;
                default:
                    // In package mode a count above the stock only shows a warning and is still
                    // kept: with stock 3, picking 10 warns and shows "×10".
                    selectedCount = count;

                    if (!isDiamondMode) {
                        if (selectedCount > giftCount) {
                            showMessage("数量不足");
                        }
                    }

                    tvCount.setText("×" + selectedCount);

                    if (countPopup != null) {
                        countPopup.dismiss();
                    }
                    break;
            }
        });

        // Builds a new popup above ivArrow each time and keeps the newest one for dismissal.
        countPopup = PopWindowUtil.getInstance().setOutsideTouchable(true).setupPopWindow(
                activity, countDialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .showAboveView(ivArrow);
    }

    /**
     * 自定义数量
     */
    private void showCustomCountDialog() {
        // Opens a numeric-input dialog in the child fragment manager; confirming posts a gift with
        // the typed text.
        InputDialog.newInstance()
                .setTitle("自定义赠送数量")
                .setHint("输入赠送数量，最多99999")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setOnClickListener(new InputDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String count) {
                        // The typed text is sent as it is, without parsing, and always with kind
                        // "1" or "2", even when the button type is 1. selectedCount keeps its
                        // previous value.
                        SendGiftEntity sendGiftEntity = new SendGiftEntity(giftId, count, isDiamondMode ? "1" : "2");
                        LiveEventBusHelper.getInstance().observeSendGift().post(sendGiftEntity);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .showDialog(getChildFragmentManager());

        // Dismisses the count popup right after opening the dialog.
        if (countPopup != null) {
            countPopup.dismiss();
        }
    }
}
