/*
 * A bottom-anchored dialog for opening bottles in two tabs, normal and special. Clicks go through
 * onViewClicked, which wraps them in a join point for SingleClickAspect; when the aspect proceeds,
 * the static handleClick acts on them. Most actions become presenter requests, such as loading
 * bottles, corkscrews, prize pools or draws. The presenter answers through the ICBottles.View
 * callbacks, which store counts and fill both tabs' labels. After a draw, a Timer posts each won
 * gift to a Handler, spaced out so they appear one by one. The two share the timer and handler
 * fields with the tab switch in handleClick, which cancels a running sequence.
 */
package com.zalsalix.cokelive.view.bottle;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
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
import com.zalsalix.cokelive.view.dialog.GameRuleDialog;
import com.zalsalix.cokelive.view.dialog.PrizePoolDialog;
import com.zalsalix.cokelive.view.dialog.TipsDialog;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BottlesDialog2 extends BaseMvpDialogFragment<PBottles> implements ICBottles.View {
    private static final String TAG = BottlesDialog2.class.getSimpleName();
    /**
     * Set once by the static initializer and used by onViewClicked to build each click's join
     * point.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * Lazily filled by onViewClicked on the first click, so the reflective annotation lookup
     * happens at most once per process, barring races.
     */
    private static Annotation clickAnnotation;

    static {
        // Runs at class load, so clickStaticPart is set before any onViewClicked call can read it.
        initJoinPoints();
    }

    private String source;
    /**
     * Draw count for the normal tab: 1, 10 or 100, or 0 when an auto button is checked.
     */
    private int quantity = 1;
    private int luckyValue;
    private String bottleId;
    private String rules;
    /**
     * Openers the user owns, from the last showBottles; checked against consumeCount × quantity
     * before a draw.
     */
    private int corkscrewCount;
    /**
     * Openers one draw of the shown bottle costs, set by showBottle.
     */
    private int consumeCount;
    private ChatRoomManager chatRoomManager;
    /**
     * Indexed by selectedType: entry 0 backs the normal tab and entry 1 the special tab.
     */
    private List<BottlesBean.BottleBean> bottles;
    /**
     * The running gift-display timer, if any. Replaced on each showBottleInfo and cancelled by tab
     * switches.
     */
    private Timer timer;
    private AnimationDrawable iconAnim,showAnim;
    private Animation giftAnim, giftAnim2;
    /**
     * Draw count for the special tab, with the same 0-for-auto rule as quantity.
     */
    private int quantity2 = 1;

    TextView tvRule;
    TextView tvPrizePool;
    TextView tvRanking;
    LinearLayout llBottle;
    ImageView ivNormal;
    ImageView ivSpecial;
    RecyclerView rvBottle;
    ImageView ivIcon;
    Button btnLottery;
    LinearLayout llNormal;
    LinearLayout llSpecial;
    LinearLayout llGift;
    ImageView ivGift;
    TextView tvGift;
    TextView tvConsume;
    TextView tvCorkscrew;
    TextView tvLuckyValue;
    TextView tvConvert2;
    ImageView ivGift2;
    TextView tvConsume2;
    TextView tvCorkscrew2;
    TextView tvLuckyValue2;
    TextView tvGift2;
    RadioGroup rgQuantity2;
    LinearLayout llGift2;
    ImageView ivIcon2;
    TextView tvConvert;
    RadioButton rbQuantity1;
    RadioButton rbQuantity10;
    RadioButton rbQuantity100;
    RadioButton rbAuto;
    RadioGroup rgQuantity;
    RelativeLayout llNormalBox;
    RelativeLayout llSpecialBox;

    /**
     * Created anew in each showBottleInfo. A non-null timer implies it is set, since the timer is
     * assigned after it.
     */
    private Handler handler;
    /**
     * Reloads bottles, opener count and lucky value from the presenter through initStatusBar.
     */
    private void refresh(){
        initStatusBar();

    }
    /**
     * 0 selects the normal tab and 1 the special tab. It is also the bottles index, and
     * selectedType+1 is the corkscrew type sent to loadCorkscrews.
     */
    int selectedType=0;

    private void setupListeners() {
        // A checked id outside these cases leaves quantity at its previous value.
        rgQuantity.setOnCheckedChangeListener((group, id) -> {
            switch (id) {
                case R.id.rb_auto:
                case R.id.rb_auto2:
                    quantity = 0;
                    break;
                case R.id.rb_quantity_1:
                    quantity = 1;
                    break;
                case R.id.rb_quantity_10:
                    quantity = 10;
                    break;
                case R.id.rb_quantity_100:
                    quantity = 100;
                    break;
            }
        });
        // The special tab has its own radio ids, which map 11→1, 101→10 and 1001→100.
        rgQuantity2.setOnCheckedChangeListener((group, id) -> {
            switch (id) {
                case R.id.rb_auto:
                case R.id.rb_auto2:
                    quantity2 = 0;
                    break;
                case R.id.rb_quantity_1001:
                    quantity2 = 100;
                    break;
                case R.id.rb_quantity_101:
                    quantity2 = 10;
                    break;
                case R.id.rb_quantity_11:
                    quantity2 = 1;
                    break;
            }
        });
    }

    // Prepares the join point used when the single-click aspect wraps onViewClicked
    private static void initJoinPoints() {
        // Builds the static part describing execution of onViewClicked(View), which Factory.makeJP
        // combines with each call's target and argument.
        Factory factory = new Factory("BottlesDialog2.java", BottlesDialog2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.bottle.BottlesDialog2", "android.view.View", "view", "", "void"), 452);
    }

    public static BottlesDialog2 newInstance() {
        return new BottlesDialog2();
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
    protected int getLayoutId() {
        return R.layout.dialog_bottles_new;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // The prize-pool entry is hidden here, though handleClick still handles its click ids.
        tvPrizePool.setVisibility(View.GONE);
        ivNormal.setAlpha(Float.parseFloat("0.9"));
        ivSpecial.setAlpha(Float.parseFloat("0.9"));

        // Listeners are attached after super.initView, so the radio groups are expected to be set
        // up by then.
        setupListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen); // 设置style样式
    }

    @Override
    public void onStart() {
        super.onStart();

    }



    @JSingleClick(2000)
    public void onViewClicked(View view) {
        try {
            // The join point carries this dialog as both this and target, with the clicked view as
            // its single argument.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // Ordered as the closure's run expects it: dialog, view, join point.
            Object[] state = {this, view, point};
            ProceedingJoinPoint joinPoint = new BottlesDialog2$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            if (annotation == null) {
                annotation = BottlesDialog2.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                clickAnnotation = annotation;
            }
            // The aspect receives the annotation, so its 2000 value is available there. Whether
            // handleClick runs at all is up to aroundClick calling proceed on the closure.
            aspect.aroundClick(joinPoint, (JSingleClick) annotation);
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable unchanged, including checked ones. The throw
            // keyword here only lets the catch block end without a return.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each case accepts two ids, one per tab, so both tabs' layouts share one handler. Clicks on
     * other views do nothing.
     */
    static final void handleClick(BottlesDialog2 dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_rule:
            case R.id.tv_rule2:
                GameRuleDialog.newInstance()
                        .setContent(dialog.rules)
                        .show3(dialog.getFragmentManager());
                break;
            case R.id.tv_prize_pool:
            case R.id.tv_prize_pool2:
                // The pool is requested for the bottle currently shown; the answer comes back
                // through showPrizePool.
                dialog.presenter.loadLotteryPrizePool(dialog.bottleId);
                break;
            case R.id.tv_ranking:
            case R.id.tv_ranking2:
                BottlesLuckyListDialog.newInstance()
                        .showDialog(dialog.getFragmentManager());
                break;

            case R.id.btn_lottery:
            case R.id.btn_lottery2:
                if (dialog.selectedType==0){

                    // Example: consumeCount 2, quantity 10, corkscrewCount 15 gives 20 > 15, so
                    // the tip opens. With auto (quantity 0) the product is 0, so loadBottleInfo is
                    // called with "0".
                    if (dialog.consumeCount * dialog.quantity > dialog.corkscrewCount) {

                        TipsDialog.newInstance()
                                .setContent("开瓶器不足请购买")
                                .setOnConfirmCallback(() -> {
                                    // Confirming the tip loads the corkscrew offer for this tab's
                                    // type, "1" here, and the answer arrives in showCorkscrews.
                                    dialog.presenter.loadCorkscrews(""+(dialog.selectedType+1));
                                })
                                .showDialog(dialog.getFragmentManager());
                    } else {
                        // The count is sent as text. The result returns through showBottleInfo.
                        dialog.presenter.loadBottleInfo(dialog.bottleId, String.valueOf(dialog.quantity), dialog.source);
                    }
                } else {
                    // Same check as the normal tab, but using the special tab's quantity2.
                    if (dialog.consumeCount * dialog.quantity2 > dialog.corkscrewCount) {
                        TipsDialog.newInstance()
                                .setContent("开瓶器不足请购买")
                                .setOnConfirmCallback(() -> {
                                    dialog.presenter.loadCorkscrews(""+(dialog.selectedType+1));
                                })
                                .showDialog(dialog.getFragmentManager());
                    } else {
                        dialog.presenter.loadBottleInfo(dialog.bottleId, String.valueOf(dialog.quantity2), dialog.source);
                    }
                }

                break;
            case R.id.iv_buy:
            case R.id.iv_buy2:
                dialog.presenter.loadCorkscrews(""+(dialog.selectedType+1));
                break;
            case R.id.tv_convert:
            case R.id.tv_convert2:
                // The dialog gets the stored lucky value. The id the user picks becomes a
                // performBottleAction request.
                BottlesConversionDialog.newInstance()
                        .setLuckyValue(dialog.luckyValue)
                        .setOnConvertListener(id -> {
                            dialog.presenter.performBottleAction(String.valueOf(id));
                        }).showDialog(dialog.getFragmentManager());
                break;
            // Switching tabs cancels a gift sequence started on the normal tab and posts message
            // 2, so the gift bubble and icon are reset rather than left mid-animation.
            case R.id.ll_special:
                if (dialog.selectedType==0){
                    if (dialog.timer!=null){
                        dialog.timer.cancel();
                        Message msg3 = Message.obtain();
                        msg3.what = 2;
                        dialog.handler.sendMessage(msg3);
                    }

                }
                dialog.selectedType=1;
                // Reads bottles index 1, so showBottles must already have delivered a second
                // bottle.
                dialog.showBottle(dialog.bottles.get(dialog.selectedType));

                dialog.llNormalBox.setVisibility(View.GONE);
                dialog.llSpecialBox.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_normal2:
                if (dialog.selectedType==1){
                    if (dialog.timer!=null){
                        dialog.timer.cancel();
                        Message msg3 = Message.obtain();
                        msg3.what = 2;
                        dialog.handler.sendMessage(msg3);
                    }

                }
                // The reverse switch, from special back to normal, with the same cancel-and-reset
                // step.
                dialog.selectedType=0;
                dialog.showBottle(dialog.bottles.get(dialog.selectedType));

                dialog.llNormalBox.setVisibility(View.VISIBLE);
                dialog.llSpecialBox.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected BaseDialogFragment.AnimStartPosition getAnimStartPosition() {
        return BaseDialogFragment.AnimStartPosition.SCALE;
    }

    public BottlesDialog2 setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * Here this only requests the bottle list, whose result lands in showBottles.
     */
    @Override
    protected void initStatusBar() {
        presenter.loadBottles();
    }

    @Override
    protected PBottles createPresenter() {
        return new PBottles(this);
    }

    @Override
    public void showBottlesMessage(String msg) {
        // After showing the message, the bottle data is reloaded.
        showMessage(msg);
        refresh();
    }

    public void showInManager(FragmentManager manager) {
        this.show(manager, TAG);
    }

    public BottlesDialog2 setChatRoomManager(ChatRoomManager chatRoomManager) {
        this.chatRoomManager = chatRoomManager;
        return this;
    }

    @Override
    public void showPrizePool(LotteryPrizePoolBean[] prizePool) {
        // The array is copied into an ArrayList because the prize dialog takes a list.
        PrizePoolDialog.newInstance()
                .setPrizes(new ArrayList<>(Arrays.asList(prizePool)))
                .showDialog(getFragmentManager());
    }

    /**
     * Plays the opening animation for the current tab, then shows each won gift in turn and
     * finally resets the icon.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void showBottleInfo(InfoEntity infoEntity) {
        // Reloads counts first, so the opener total reflects the draw even when infoEntity is
        // null.
        refresh();
        if (infoEntity == null) {
            return;
        }
        // The timer below removes entries from this list as it shows them, so it is consumed one
        // gift per tick.
        List<InfoEntity.WinGiftListBean> winGiftList = Utils.emptyIfNull(infoEntity.getWinGiftList());
        //通知直播间其他人
        chatRoomManager.sendLottery(infoEntity);
        // The background is set to an animation drawable and cast back, so R.drawable.normal_open
        // and special_open must be animation-list drawables.
        if (selectedType==0){
            ivIcon.setBackground(getResources().getDrawable(R.drawable.normal_open));
            iconAnim =  (AnimationDrawable) ivIcon.getBackground();

        }else {
            ivIcon2.setBackground(getResources().getDrawable(R.drawable.special_open));
            iconAnim =  (AnimationDrawable) ivIcon2.getBackground();
        }

        // Stopping first makes start replay from the first frame when a previous draw's animation
        // is still running.
        if (iconAnim.isRunning()) {
            iconAnim.stop();//先停止
        }
        iconAnim.start();//再运行
         // The no-argument Handler is tied to the looper of the thread calling showBottleInfo, so
         // handleMessage runs there and not on the Timer thread.
         handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // A tick sent just before the dialog closed arrives after it is detached: it
                // touches no views, as the timer's own detached ticks don't.
                if (!isAdded()) {
                    return;
                }

                switch (msg.what) {
                    // Message 1 carries one WinGiftListBean in obj and shows it in the current
                    // tab's bubble, replaying the rise animation.
                    case 1:
                        if (selectedType==0){
                            llGift.setVisibility(View.VISIBLE);
                            giftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gift_up);
                            llGift.clearAnimation();
                            llGift.startAnimation(giftAnim);
                            InfoEntity.WinGiftListBean winningGift = (InfoEntity.WinGiftListBean) msg.obj;
                            ImgLoader.loadImage(winningGift.getIcon(), ivGift);
                            tvGift.setText("x" + winningGift.getCount());
                        } else {
                            llGift2.setVisibility(View.VISIBLE);
                            giftAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.gift_up);
                            llGift2.clearAnimation();
                            llGift2.startAnimation(giftAnim2);
                            InfoEntity.WinGiftListBean winningGift = (InfoEntity.WinGiftListBean) msg.obj;
                            ImgLoader.loadImage(winningGift.getIcon(), ivGift2);
                            tvGift2.setText("x" + winningGift.getCount());
                        }

                        break;
                    // Message 2 ends a sequence. It starts the show-gift animation, then sets the
                    // idle icon background and hides the bubble.
                    case 2:
                            if (selectedType==0){
                                ivIcon.setBackground(getResources().getDrawable(R.drawable.normal_show_gift));

                                showAnim =  (AnimationDrawable) ivIcon.getBackground();
                                if (showAnim.isRunning()) {
                                    showAnim.stop();//先停止
                                }
                                showAnim.start();//再运行
                            }else {
                                ivIcon2.setBackground(getResources().getDrawable(R.drawable.special_show_gift));
                                showAnim =  (AnimationDrawable) ivIcon2.getBackground();
                                if (showAnim.isRunning()) {
                                    showAnim.stop();//先停止
                                }
                                showAnim.start();//再运行

                            }

                        if (selectedType==0){
                            llGift.setVisibility(View.GONE);
                            ivIcon.setBackground(getResources().getDrawable(R.drawable.icon_normal));

                        }else {
                            llGift2.setVisibility(View.GONE);

                            ivIcon2.setBackground(getResources().getDrawable(R.drawable.icon_gaoji));
                        }


                        break;
                }
            }
        };

         // Cancels any earlier draw's timer, so two gift sequences never feed the same handler
         // together.
         if (timer != null) {
             timer.cancel();
         }
         // The task cancels drawTimer, not the field, because a later showBottleInfo may have
         // replaced timer by the time this task ends.
         final Timer drawTimer = new Timer();
         timer = drawTimer;
        // First tick after 800 ms, then every 500 ms. For two gifts, ticks at 800 and 1300 ms post
        // them and the tick at 1800 ms posts message 2 and stops.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks after the fragment is detached touch no views and cancel the timer.
                if (isAdded()) {
                    //获得中奖礼物，显示气泡
                    if (winGiftList.size() > 0) {
                        // The gift is posted before it is removed, so the message holds the entry
                        // that was at index 0.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = winGiftList.get(0);
                        handler.sendMessage(msg);
                        winGiftList.remove(0);
                    } else {
                        // Once the list is empty, this tick stops the timer and sends the closing
                        // message.
                        drawTimer.cancel();

                        Message msg3 = Message.obtain();
                        msg3.what = 2;
                        handler.sendMessage(msg3);
                    }
                } else {
                    drawTimer.cancel();
                }

            }
        }, 800, 500);
    }

    /**
     * Stores the counts before showBottle runs, so the labels it writes use the new values.
     */
    @Override
    public void showBottles(BottlesBean bottlesBean) {
        corkscrewCount = bottlesBean.getCorkscrewCount();

        luckyValue = bottlesBean.getLuckyValue();

        //显示可乐瓶子
        bottles = Utils.emptyIfNull(bottlesBean.getBottles());
        //一次展示一个可乐瓶
        if (bottles.size() > selectedType) {
            // The size check skips showing a bottle when the list has no entry for the current
            // tab, for example when it is empty.
            showBottle(bottles.get(selectedType));
        }


    }

    /**
     * Updates the bottle id, rules and cost used by handleClick. The list view is hidden in favour
     * of the single-bottle layout.
     */
    private void showBottle(BottlesBean.BottleBean bottle){
        rvBottle.setVisibility(View.GONE);
        llBottle.setVisibility(View.VISIBLE);

        bottleId = bottle.getId();
        rules = bottle.getRules();
        consumeCount = bottle.getCorkscrewCount();
        tvConsume.setText(String.format("开一次消耗%s开瓶器", consumeCount));
        tvCorkscrew.setText(String.format("开瓶器：%s个", corkscrewCount));
        tvLuckyValue.setText(String.format("幸运值：%s", luckyValue));

        // Both tabs' labels get the same values, whichever tab is showing.
        tvConsume2.setText(String.format("开一次消耗%s开瓶器", consumeCount));
        tvCorkscrew2.setText(String.format("开瓶器：%s个", corkscrewCount));
        tvLuckyValue2.setText(String.format("幸运值：%s", luckyValue));

    }

    @Override
    public void showWinningRecords(BottleWinningRecordBean[] winningRecords) {

    }

    /**
     * Buying from the offer dialog calls buyCorkscrew, and its result arrives in
     * showBuyCorkscrewResult.
     */
    @Override
    public void showCorkscrews(CorkscrewsBean corkscrews) {
        BottlesBuyDialog.newInstance()
                .setCorkscrewsBean(corkscrews)
                .setOnBuyListener((number, price) -> {
                    presenter.buyCorkscrew(number, price);
                }).showDialog(getFragmentManager());
    }

    @Override
    public void showBuyCorkscrewResult(BuyCorkscrewBean result) {
        // Posts the returned diamond value to the event bus, then reloads so the opener count
        // updates.
        LiveEventBusHelper.getInstance().observeAvatarFrame().post(result.getDiamond());

        ToastUtil.show("购买成功");
        //刷新开瓶器
        refresh();
    }

    /**
     * The unchecked cast to T does nothing at runtime, so any Throwable is thrown as-is without
     * being declared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
