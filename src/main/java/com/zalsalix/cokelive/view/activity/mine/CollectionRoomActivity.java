/*
 * Screen listing the user's collected live rooms, titled "我的收藏" (my collection). initData asks the
 * PCollectionRoom presenter to load the rooms, and showLiveRooms fills or refreshes the list and
 * attaches an item-click listener that records selectedRoomId. Presenter callbacks then drive
 * entry: refreshDone opens a password dialog whose confirm retries enterRoom with the typed
 * password, while showLiveRoomExit and onRoomClosed dismiss that dialog and open the room by
 * selectedRoomId and roomPwd. The back button's onViewClicked passes through SingleClickAspect
 * before finishActivity closes the screen.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.manager.ChatRoomManager;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICLiveRoom;
import com.zalsalix.cokelive.entity.ExitRoomBean;
import com.zalsalix.cokelive.entity.LiveRoomBean;
import com.zalsalix.cokelive.model.ActivityHelper;
import com.zalsalix.cokelive.model.SPHelper;
import com.zalsalix.cokelive.presenter.PCollectionRoom;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.MyLiveRoomAdapter;
import com.zalsalix.cokelive.view.dialog.PwdDialog;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CollectionRoomActivity extends BaseMvpActivity<PCollectionRoom> implements ICLiveRoom.View {
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    private static Annotation onViewClickedAnnotation;

    /**
     * Package-private so the item-click listener can write it; the dialog confirm and onRoomClosed
     * read it.
     */
    String selectedRoomId;
    /**
     * Holds the last password confirmed in the dialog and stays null until a confirm, so
     * onRoomClosed can pass null.
     */
    private String roomPwd;

    /**
     * These view fields are package-private because CollectionRoomActivity_ViewBinding assigns
     * them.
     */
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvCollectionRoom;

    /**
     * Created by the first showLiveRooms call and reused afterwards; the item-click listener reads
     * rows from it.
     */
    MyLiveRoomAdapter adapter;

    /**
     * Non-null only while a dialog is open; the dismiss callback and onRoomClosed reset it, which
     * lets refreshDone open a new one.
     */
    private PwdDialog pwdDialog;

    static {
        initStaticParts();
    }

    // Builds the join point description used when routing clicks through SingleClickAspect
    private static void initStaticParts() {
        Factory factory;
        onViewClickedStaticPart = (factory = new Factory("CollectionRoomActivity.java", CollectionRoomActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                "com.zalsalix.cokelive.view.activity.mine.CollectionRoomActivity", "android.view.View", "view", "", "void"),
                136);
    }

    @Override
    protected void initData() {
        presenter.loadCollectionRooms();
    }

    @JSingleClick
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] args = {this, view, joinPoint};
            // The element order in args must match the indices unpacked in
            // CollectionRoomActivity$AjcClosure1.run.
            ProceedingJoinPoint proceedingJoinPoint = new CollectionRoomActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            if (annotation == null) {
                annotation = CollectionRoomActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            // finishActivity runs only if the aspect proceeds with this join point.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // tvTopBarTitle must already be bound at this point, or this line throws.
        tvTopBarTitle.setText("我的收藏");
    }

    @Override
    protected PCollectionRoom createPresenter() {
        return new PCollectionRoom(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_room;
    }

    @Override
    public void refreshDone() {
        // The null guard stops repeated refreshDone calls from stacking a second dialog while one
        // is open.
        if (pwdDialog == null) {
            pwdDialog = PwdDialog.newInstance();
            pwdDialog.setTitle("输入房间密码")
                    .setTips("请输入 4 位数字密码")
                    .setOnConfirmListener(pwd -> {
                        roomPwd = pwd;
                        // Retries the room chosen by the last item click and keeps the password so
                        // that onRoomClosed can pass it on.
                        presenter.enterRoom(selectedRoomId, pwd);
                    }, false)
                    .setOnDismissCallback(() -> pwdDialog = null)
                    .showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void showLiveRooms(LiveRoomBean[] roomList) {
        // A null array is passed to Utils.emptyIfNull as null, because Arrays.asList would throw
        // on a null array.
        ArrayList<LiveRoomBean> roomArrayList = new ArrayList<>(Utils.emptyIfNull(roomList == null ? null : Arrays.asList(roomList)));
        // The first call creates the adapter with an empty-state view and attaches it; later calls
        // only replace its data.
        if (adapter == null) {
            adapter = new MyLiveRoomAdapter(R.layout.item_live_room, roomArrayList);
            adapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvCollectionRoom.setAdapter(adapter);
        } else {
            adapter.replaceData(roomArrayList);
        }

        // Runs on every call and replaces the previous listener with a new one bound to this
        // activity.
        adapter.setOnItemClickListener(new CollectionRoomActivity$1(this));
    }

    @Override
    public void showLiveRoomExit(ExitRoomBean bean) {
        // Switches the chat-room role to audience using the stored uid, nickname and level, then
        // reopens the room through onRoomClosed.
        ChatRoomManager.getInstance().toAudience(SPHelper.getUid(), SPHelper.getNickname(), SPHelper.getLevel());
        onRoomClosed();
    }

    @Override
    public void onRoomClosed() {
        // Dismisses any password dialog that is still open before the selected room is opened.
        if (pwdDialog != null) {
            pwdDialog.dismiss();
            pwdDialog = null;
        }
        // Uses the id from the last item click and the last confirmed password, which may be null.
        ActivityHelper.getInstance().enterRoomById(context, selectedRoomId, roomPwd);
    }

    // Body of onViewClicked, invoked by the aspect once the click is allowed
    static final void finishActivity(CollectionRoomActivity activity, View view, JoinPoint joinPoint) {
        // view and joinPoint are unused; the back click only finishes the activity.
        activity.finish();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
