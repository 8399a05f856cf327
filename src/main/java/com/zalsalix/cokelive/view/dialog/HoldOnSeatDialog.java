/*
 * Bottom sheet for a room's seats that switches between two modes on one layout. In host mode it
 * shows the current user's header row, the seat list and a divider, and calls the presenter's
 * fetchSeatUsers and joinSeat; in the other mode it hides these, shows a back button and calls
 * fetchOnSeatUsers. The user list stays visible in both modes. Presenter results arrive through
 * showSeatUsers and showSeatEnter, which fill or refresh the two adapters and attach
 * HoldOnSeatDialog$1 and HoldOnSeatDialog$2 as row click handlers. Each seat or mic action is
 * forwarded to the OnClickListener supplied by the caller.
 */
package com.zalsalix.cokelive.view.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.Seat;
import com.zalsalix.cokelive.base.fragment.BaseDialogFragment;
import com.zalsalix.cokelive.base.fragment.BaseMvpDialogFragment;
import com.zalsalix.cokelive.contract.ICHoleOnSeat;
import com.zalsalix.cokelive.entity.EnterRoomBean;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PHoleOnSeat;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;
import com.zalsalix.cokelive.view.adapter.HoldOnSeatUserAdapter;
import com.zalsalix.cokelive.view.adapter.SeatAdapter2;
import com.zalsalix.cokelive.widget.RoundImageView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 抱人上麦
 */
public class HoldOnSeatDialog extends BaseMvpDialogFragment<PHoleOnSeat> implements ICHoleOnSeat.View {

    // Join point metadata used by SingleClickAspect for onClick
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Cached JSingleClick annotation of onClick, read by reflection on the first click.
     */
    private static Annotation onClickAnnotation;

    ImageView ivBack;
    ConstraintLayout clHost;
    TextView tvOperating;
    RecyclerView rvUsers;
    RecyclerView rvSeat;
    TextView tvCancel;
    View vDividerew;


    RoundImageView ivAvatar;
    TextView tvNickname;
    ImageView ivMic;
    TextView tvUpOrDown;
    TextView tvTitle;


    /**
     * Holds the last value from the observeShareOn event; it only drives the up-or-down label
     * text.
     */
    private boolean onSeat;
    /**
     * Set by setHostMode before showing and changed by applyMode; it also decides which fetch the
     * online event triggers.
     */
    private boolean hostMode = false;
    private String roomId;
    /**
     * These three fields are package-visible so the click handler classes can reach them; both
     * adapters stay null until the first matching presenter result arrives.
     */
    OnClickListener listener;
    SeatAdapter2 seatAdapter;
    HoldOnSeatUserAdapter userAdapter;

    static {
        initJoinPoints();
    }

    /**
     * Wires three bus events to the header row and to reloading; null values are ignored.
     */
    private void observeEvents() {
        LiveEventBusHelper.getInstance().observeAvatarChanged().observeSticky(this, integer -> {
            if (integer == null) return;
            // A true value shows the mic-off icon, and false shows the mic-on icon.
            ivMic.setImageResource(integer ? R.mipmap.ic_mic_off : R.mipmap.ic_mic_on);
        });
        LiveEventBusHelper.getInstance().observeShareOn().observeSticky(this, aBoolean -> {
            if (aBoolean == null) return;
            onSeat = aBoolean;
            tvUpOrDown.setText(onSeat ? "下麦" : "上麦");
        });

        LiveEventBusHelper.getInstance().observeOnline().observe(this, aBoolean -> {
            // On a true value, the lists are fetched again with the same presenter calls applyMode
            // uses for the current mode, but without clearing the user list first.
            if (aBoolean != null && aBoolean) {
                if (hostMode) {
                    presenter.fetchSeatUsers(roomId);
                    presenter.joinSeat(roomId);
                } else {
                    presenter.fetchOnSeatUsers(roomId);
                }
            }
        });
    }

    public static HoldOnSeatDialog newInstance() {
        // Configure with setHostMode, setRoomId and setOnClickListener before show4, since
        // applyMode reads hostMode and roomId.
        return new HoldOnSeatDialog();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HoldOnSeatDialog.java", HoldOnSeatDialog.class);
        // Describes the public onClick(View) method as a method-execution join point for the
        // aspect.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.dialog.HoldOnSeatDialog",
                        "android.view.View", "view", "", "void"), 280);
    }

    @Override
    protected void initView() {
        super.initView();
        observeEvents();
    }

    // Routes the click through SingleClickAspect, which then invokes handleClick
    @JSingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new HoldOnSeatDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = HoldOnSeatDialog.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(JSingleClick.class);
                onClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so any throwable from the aspect or the reflection lookup
            // leaves unchanged.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(HoldOnSeatDialog dialog, View view, JoinPoint joinPoint) {
        // Dispatches by view id; ids not listed fall to an empty default.
        switch (view.getId()) {
            case R.id.iv_back: {
                // Back returns to host mode, and tv_operating below switches to the other mode, so
                // the two controls flip the mode in each direction.
                dialog.applyMode(true);
                break;
            }
            case R.id.iv_mic: {
                // The header mic belongs to the current user, so the uid comes from SPHelper
                // rather than from a list item.
                if (dialog.listener != null) dialog.listener.onMicToggle(SPHelper.getUid());
                break;
            }
            case R.id.tv_up_or_down: {
                if (dialog.listener != null) dialog.listener.onSeatToggle();
                break;
            }
            case R.id.tv_operating: {
                dialog.applyMode(false);
                break;

            }
            case R.id.tv_cancel: {
                dialog.dismiss();
                break;
            }
            default:
        }
    }

    @Override
    protected void initStatusBar() {
        // The initial mode is applied here from the hostMode field set before showing, so the
        // first fetch starts at this point.
        applyMode(hostMode);
    }

    public void show4(FragmentManager fm) {
        show(fm, "HoldOnSeatDialog");
    }

    @Override
    protected BaseDialogFragment.AnimStartPosition getAnimStartPosition() {
        return AnimStartPosition.BOTTOM;
    }

    @Override
    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    protected int getHeight() {
        // Takes 67% of the screen height, truncated to int; a 2000-pixel screen gives a 1340-pixel
        // dialog.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.67);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hold_on_seat;
    }

    @Override
    protected PHoleOnSeat createPresenter() {
        return new PHoleOnSeat(this);
    }

    /**
     * Returns this so the setters can be chained after newInstance.
     */
    public HoldOnSeatDialog setHostMode(boolean hostMode) {
        this.hostMode = hostMode;
        return this;
    }

    public HoldOnSeatDialog setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public HoldOnSeatDialog setOnClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void applyMode(boolean hostMode) {
        this.hostMode = hostMode;

        // Clears the backing list and notifies the adapter; the view fills again when the next
        // result is delivered.
        if (userAdapter != null) {
            // Clearing works only on a mutable list, which showSeatUsers provides by copying.
            userAdapter.getData().clear();
            userAdapter.notifyDataSetChanged();
        }

        // Host mode shows the header row, seat list and divider and hides back; the other mode
        // does the reverse.
        if (hostMode) {
            clHost.setVisibility(View.VISIBLE);

            ImgLoader.loadAvatar(SPHelper.getAvatar(), ivAvatar);
            tvNickname.setText(SPHelper.getNickname());

            ivBack.setVisibility(View.GONE);
            tvOperating.setVisibility(View.VISIBLE);
            rvSeat.setVisibility(View.VISIBLE);
            vDividerew.setVisibility(View.VISIBLE);
            tvTitle.setText("连麦");

            presenter.fetchSeatUsers(roomId);
            presenter.joinSeat(roomId);
        } else {
            clHost.setVisibility(View.GONE);

            ivBack.setVisibility(View.VISIBLE);
            tvOperating.setVisibility(View.GONE);
            rvSeat.setVisibility(View.GONE);
            vDividerew.setVisibility(View.GONE);
            tvTitle.setText("抱人上麦");

            presenter.fetchOnSeatUsers(roomId);
        }
    }

    @Override
    public void showSeatUsers(UserInfoBean[] seatUsers) {
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list, and applyMode
        // later calls clear on the adapter's data.
        List<UserInfoBean> seatUserList = new ArrayList<>(Arrays.asList(seatUsers));
        // The adapter and its empty view are created once; later results only replace the data.
        if (userAdapter == null) {
            userAdapter = new HoldOnSeatUserAdapter(R.layout.item_users, seatUserList);
            userAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvUsers.setAdapter(userAdapter);
        } else {
            userAdapter.replaceData(seatUserList);
        }

        // A new HoldOnSeatDialog$1 is attached on every result.
        userAdapter.setChildClickListener(new HoldOnSeatDialog$1(this));
    }

    @Override
    public void showSeatEnter(EnterRoomBean enterRoomBean) {
        List<Seat> lists = Utils.emptyIfNull(enterRoomBean.getSeats());
        List<Seat> seats = new ArrayList<>();
        // Keeps only seats taken by someone other than the current user; for example, seats held
        // by the current user, by user A and one empty seat give a list with just A's seat.
        for (int i = 0, size = lists.size(); i < size; i++) {
            Seat seat = lists.get(i);
            if (seat != null && seat.isSomeone()) {
                UserInfoBean info = seat.getUserInfo();
                if (info != null && !TextUtils.equals(info.getId(), SPHelper.getUid())) {
                    seats.add(seat);
                }
            }
        }

        // Created on the first result; later results replace its data.
        if (seatAdapter == null) {
            seatAdapter = new SeatAdapter2(R.layout.item_seat_2, seats);
            rvSeat.setAdapter(seatAdapter);
        } else {
            seatAdapter.replaceData(seats);
        }

        // HoldOnSeatDialog$2 handles the mic and down controls inside each seat row.
        seatAdapter.setClickListener(new HoldOnSeatDialog$2(this));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callbacks for the dialog's seat and mic actions; the ids passed are user ids from
     * UserInfoBean.getId, or from SPHelper.getUid for the header mic.
     */
    public interface OnClickListener {
        /**
         * 麦上/麦下
         */
        void onSeatToggle();

        /**
         * 麦克风开关开关
         */
        void onMicToggle(String uid);

        /**
         * 抱人上麦
         */
        void onInviteToSeat(String id);

        /**
         * 下麦
         */
        void onDownSeat(String id);
    }
}
