/*
 * Shows a centred popup card for one user, filled from a UserPopInfoBean: avatar and frame, ID,
 * name, sex and age, charm and level badges, and a follow button. Callers create it with
 * newInstance, chain the setters and then call showIn. setPopInfo must run before initView, or the
 * dialog closes at once. Every click goes to onViewClicked, which wraps it in a join point and a
 * ViewClickClosure for SingleClickAspect.aroundClick; handleViewClick then routes it by view id.
 * The follow state is kept in attention and drawn by updateAttentionView, both at setup and
 * whenever the observed event stream delivers a value.
 */
package com.zalsalix.cokelive.view.dialog;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.db.entity.RegalClazzEntity;
import com.zalsalix.cokelive.db.entity.StarRaingEntity;
import com.zalsalix.cokelive.entity.MgrButtonEntity;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.entity.UserPopInfoBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.DataModel;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.activity.live.LiveRoomActivity;
import com.zalsalix.cokelive.view.activity.live.holder.IUserStrategy;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pl.droidsonroids.gif.GifImageView;

/**
 * 用户信息悬浮框
 */

public class UserInfoDialog extends BaseDialogFragment {
    private static Annotation singleClickAnnotation;
    /**
     * Static description of the onViewClicked execution join point, built once when the class
     * loads.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart;

    ImageView ivSet;
    ImageView ivClose;
    ImageView ivAvatar;
    GifImageView ivAvatarFrame;
    TextView tvName;
    TextView tvSexAndAge;
    TextView tvClazz;
    ImageView ivVotestotal;
    TextView tvLevel;
    ImageView ivLevel;
    TextView tvAttention;


    /**
     * Current follow state, written only by updateAttentionView and passed to ChatDialog when a
     * private chat is opened.
     */
    private boolean attention = false;


    View view;
    TextView tvReward;
    TextView tvPrivateChat;
    TextView tvHomePage;
    TextView tvId;
    private UserPopInfoBean popInfo;
    /**
     * userId is taken from popInfo in initView; remark and extra come from setters and are
     * forwarded to ManagerDialog as mic position and mic id.
     */
    private String userId,remark,extra;
    private MgrButtonEntity buttonEntity;
    /**
     * Must be set before the follow button is tapped, because handleViewClick calls it with no
     * null check; it is also passed on to ManagerDialog.
     */
    private IUserStrategy strategy;
    /**
     * Forwarded to ManagerDialog as the owner id.
     */
    private String source;

    static {
        initStaticJoinPoints();
    }

    /**
     * Describes onViewClicked(View view) returning void as a method-execution join point; makeJP
     * pairs this with the receiver and argument on each click.
     */
    private static void initStaticJoinPoints() {
        Factory factory = new Factory("UserInfoDialog.java", UserInfoDialog.class);
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.dialog.UserInfoDialog", "android.view.View", "view", "", "void"), 228);
    }

    public static UserInfoDialog newInstance() {
        return new UserInfoDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_info;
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
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The height is fixed at 210 dp, converted to pixels for the screen by ScreenUtils; the width
     * wraps the content.
     */
    @Override
    protected int getHeight() {
        return ScreenUtils.dp2px(activity,210);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Redraws the follow button for each boolean value from the observeCoinChanged stream,
     * ignoring null values; the observer is registered with this fragment as owner.
     */
    private void observeAttentionChanges() {
        LiveEventBusHelper.getInstance().observeCoinChanged()
                .observe(this, (b) -> {
                    if (b != null) {
                        updateAttentionView(b);
                    }
                });
    }


    @Override
    protected void initView() {
        observeAttentionChanges();
        // With no profile there is nothing to show, so the dialog closes itself during view setup.
        if (popInfo == null) {
            dismiss();
            return;
        }
        UserInfoBean userInfo = popInfo.getUserInfo();
        ImgLoader.loadAvatar(userInfo.getAvatar(), ivAvatar);
        ImgLoader.loadImage(userInfo.getAvatarFrame(),ivAvatarFrame);
        userId = userInfo.getId();
        // The raw ID is shown first and replaced by goodnum when goodnum is present and not "0";
        // for example, goodnum "8888" gives "ID: 8888".
        tvId.setText(String.format("ID：%s", userId));

        if(userInfo.getGoodnum()!=null&&!userInfo.getGoodnum().equals("0")){
            tvId.setText(String.format("ID: %s", userInfo.getGoodnum()));
        }


        tvName.setText(userInfo.getNickname());
        // The icon is picked by isGirl and drawn to the left of the age text.
        Drawable sex =getResources().getDrawable(userInfo.isGirl() ? R.mipmap.ic_girl : R.mipmap.ic_boy);
        tvSexAndAge.setText(userInfo.getAge());
        tvSexAndAge.setCompoundDrawablesWithIntrinsicBounds(sex, null, null, null);

        // The charm badge is looked up by charm level; when no entry exists, ivVotestotal keeps
        // what the layout gave it.
        RegalClazzEntity regalClazzBean =
                DataModel.getRegalClazzById(userInfo.getCharmLevel());
        if (regalClazzBean != null) {
            ImgLoader.loadImage(regalClazzBean.getThumb(), ivVotestotal);
        }
        StarRaingEntity c = DataModel.getStarRaingById(userInfo.getLevel());
        if (!(null==c))
        ImgLoader.loadImage(c.getThumb(),ivLevel);
        // getLevel must be non-null, since equals is called on it; level "0" hides the number.
        tvLevel.setText(String.format("%s",userInfo.getLevel()));
        if(userInfo.getLevel().equals("0")){
            tvLevel.setVisibility(View.GONE);
        }else {
            tvLevel.setVisibility(View.VISIBLE);
        }

        // The level icon is hidden only when isNew is present, isMengxin() is false and the level
        // is "0". A null isNew, or isMengxin true with level "0", still shows it.
        if(!(null==userInfo.getIsNew())){
            if(!userInfo.getIsNew().isMengxin()){
                if(userInfo.getLevel().equals("0")){
                    ivLevel.setVisibility(View.GONE);
                }else {
                    ivLevel.setVisibility(View.VISIBLE);
                }
            }else {
                ivLevel.setVisibility(View.VISIBLE);
            }
        }else {
            ivLevel.setVisibility(View.VISIBLE);
        }


        updateAttentionView(userInfo.isAttention());
        // For the signed-in user's own profile (userId equals SPHelper.getUid()), the follow,
        // reward, chat and manage controls are hidden; userId must be non-null here.
        if (userId.equals(SPHelper.getUid())) {
            tvAttention.setVisibility(View.GONE);
            tvReward.setVisibility(View.GONE);
            tvPrivateChat.setVisibility(View.GONE);
            ivSet.setVisibility(View.GONE);
        }
        observeAttentionChanges();
    }


    // Passes the click through SingleClickAspect, which then runs handleViewClick.
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // This dialog is both the this and target of the join point, and view is its only
            // argument.
            JoinPoint point = Factory.makeJP(viewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The order dialog, view, point must match the indices that ViewClickClosure.run
            // casts, or those casts fail.
            Object[] state = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new ViewClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = UserInfoDialog.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static so that the closure can call it with the dialog passed in. Ids with no case, such as
     * tv_reward, fall to default and do nothing.
     */
    static final void handleViewClick(UserInfoDialog dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.iv_avatar_frame:
            case R.id.tv_home_page:
                // The static flags on LiveRoomActivity are set before the user's home page opens;
                // the dialog then closes.
                LiveRoomActivity.jumpToHomePage = true;
                LiveRoomActivity.exitRoom = false;
                ActivityHelper.getInstance().openUserHome(dialog.activity, dialog.userId);
                dialog.dismiss();
                break;

            case R.id.iv_set:
                // Hands every piece of context this dialog received through its setters to
                // ManagerDialog, then closes this dialog.
                ManagerDialog.newInstance()
                        .setTargetUserId(dialog.userId)
                        .setOwnerId(dialog.source)
                        .setStrategy(dialog.strategy)
                        .setMicPosition(dialog.remark)
                        .setMicId(dialog.extra)
                        .setEntity(dialog.buttonEntity)
                        .showDialog(dialog.getFragmentManager());
                dialog.dismiss();
                break;
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_attention:
                // The follow action is delegated to the strategy with the user id. The button
                // changes only when updateAttentionView runs, for example when the event stream
                // delivers a value.
                dialog.strategy.onNoticeReceived(dialog.userId);
                break;

            case R.id.tv_private_chat:
                // This dialog is not dismissed here, so the chat dialog opens on top of it.
                ChatDialog.newInstance()
                        .setUserId(dialog.userId)
                        .setAttention(dialog.attention)
                        .showIn(dialog.getFragmentManager());
                break;

            default:
                break;
        }



    }
    public UserInfoDialog setStrategy(IUserStrategy strategy) {
        this.strategy = strategy;
        return this;
    }


    /**
     * Stores the state and restyles the button: true gives the grey "已关注" label, false gives the
     * purple "关注" label.
     */
    private void updateAttentionView(boolean attention) {
        this.attention = attention;
        if (attention) {
            tvAttention.setText("已关注");
            tvAttention.setTextColor(Utils.getColor2(R.color.colorTextGray));
            tvAttention.setBackgroundResource(R.drawable.shape_gray_10_k);
        } else {
            tvAttention.setText("关注");
            tvAttention.setTextColor(Utils.getColor2(R.color.colorTextPurple));
            tvAttention.setBackgroundResource(R.drawable.shape_purple_10_k);
        }
    }





    public void showIn(FragmentManager fragmentManager) {
        show(fragmentManager, "UserInfoDialog");
    }


    public UserInfoDialog setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public UserInfoDialog setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public UserInfoDialog setSource(String source) {
        this.source = source;
        return this;
    }

    public UserInfoDialog setButtonEntity(MgrButtonEntity buttonEntity) {
        this.buttonEntity = buttonEntity;
        return this;
    }



    /**
     * Must be called before the dialog builds its views; otherwise initView finds it null and
     * dismisses.
     */
    public UserInfoDialog setPopInfo(UserPopInfoBean popInfo) {
        this.popInfo = popInfo;
        return this;
    }

    @Override
    protected BaseDialogFragment.AnimStartPosition getAnimStartPosition() {
        return BaseDialogFragment.AnimStartPosition.SCALE;
    }

    /**
     * The unchecked cast to T lets the caller infer RuntimeException, so checked throwables escape
     * without a throws clause. It never returns; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
