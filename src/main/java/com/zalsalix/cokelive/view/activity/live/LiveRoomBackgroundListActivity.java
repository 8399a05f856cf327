/*
 * Shows a list of live-room backgrounds, broadcasts the URL of the one the user picks, then
 * closes. initData asks the presenter for the list, and the presenter hands it back through
 * showBackgrounds, which fills or refreshes the adapter. Choosing an item posts the selected URL
 * on the shared-link event channel and finishes the screen half a second later. The top-bar back
 * icon reaches onViewClicked, which hands control to the single-click aspect; the aspect runs
 * onViewClickedBody through the closure class, and that body only finishes the activity. The join
 * point metadata is built once in the static initializer, before any click can arrive.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICLiveRoomBackgroundList;
import com.zalsalix.cokelive.entity.LiveRoomBackgroundBean;
import com.zalsalix.cokelive.model.event_bus.LiveEventBusHelper;
import com.zalsalix.cokelive.presenter.PLiveRoomBackgroundList;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.view.adapter.LiveRoomBackgroundListAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LiveRoomBackgroundListActivity extends BaseMvpActivity<PLiveRoomBackgroundList> implements ICLiveRoomBackgroundList.View {

    /**
     * Static method-execution descriptor for onViewClicked. It is set once by initJoinPoints and
     * reused by every join point made on a click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;
    /**
     * Cached JSingleClick annotation, read by reflection on the first click; it is null until
     * then.
     */
    private static Annotation onViewClickedAnnotation;

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvLiveRoomBackground;

    private LiveRoomBackgroundListAdapter adapter;
    /**
     * The string returned by the adapter for the last chosen item, which is also what gets posted
     * on the event channel.
     */
    private String selectedUrl;

    static {
        initJoinPoints();
    }

    // Join point metadata used when the click advice is applied
    private static void initJoinPoints() {
        Factory factory = new Factory("LiveRoomBackgroundListActivity.java", LiveRoomBackgroundListActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.live.LiveRoomBackgroundListActivity", "android.view.View", "view", "",
                        "void"), 104);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room_background_list;
    }

    @Override
    protected void initData() {
        presenter.loadBackgroundList();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        tvTopBarTitle.setText("房间背景");
        rvLiveRoomBackground.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Spacing is chosen by position modulo 3: the first and third columns get 8dp on
                // their outer side and 4dp inside, and the middle column gets 4dp on both sides,
                // so neighbours end up 8dp apart. For example, position 5 gives 5 % 3 = 2, so left
                // is 4dp and right is 8dp. A view with no adapter position (-1) gives -1, matches
                // no case, and its offsets are left unchanged.
                switch (parent.getChildAdapterPosition(view) % 3) {
                    case 0:
                        outRect.left = ScreenUtils.dp2px(context, 8f);
                        outRect.right = ScreenUtils.dp2px(context, 4f);
                        break;
                    case 1:
                        outRect.left = ScreenUtils.dp2px(context, 4f);
                        outRect.right = ScreenUtils.dp2px(context, 4f);
                        break;
                    case 2:
                        outRect.left = ScreenUtils.dp2px(context, 4f);
                        outRect.right = ScreenUtils.dp2px(context, 8f);
                        break;
                }
            }
        });
    }

    @Override
    protected PLiveRoomBackgroundList createPresenter() {
        return new PLiveRoomBackgroundList(this);
    }

    @Override
    public void showBackgrounds(LiveRoomBackgroundBean[] backgrounds) {
        // The array is copied into an ArrayList, which the adapter receives either as its first
        // data or through replaceData; a null array would throw here.
        ArrayList<LiveRoomBackgroundBean> list = new ArrayList<>(Arrays.asList(backgrounds));
        // The adapter is created and attached only on the first result; later results replace its
        // data, so the RecyclerView keeps the same adapter.
        if (adapter == null) {
            adapter = new LiveRoomBackgroundListAdapter(R.layout.item_live_room_background, list);
            rvLiveRoomBackground.setAdapter(adapter);
        } else {
            adapter.replaceData(list);
        }
        // The listener is set again on every call, replacing the previous one, and it reads the
        // item through the field rather than through its own adapter parameter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LiveRoomBackgroundBean bean = (LiveRoomBackgroundBean) this.adapter.getItem(position);
            if (bean == null) {
                return;
            }
            // selectItem is given the clicked position, and its return value becomes selectedUrl.
            selectedUrl = this.adapter.selectItem(position);
            // Observers of this channel receive the string, and the room info screen ignores it
            // when it is empty.
            LiveEventBusHelper.getInstance().observeShareLink().post(selectedUrl);
            // The screen closes after 500 ms rather than at once; the Handler uses the looper of
            // the thread that handles the item click.
            new Handler().postDelayed(() -> finish(), 500);
        });
    }

    @JSingleClick
    public void onViewClicked(View view) {
        try {
            // Builds this call's join point, packs the activity, view and join point into the
            // closure, and lets the single-click aspect decide whether the click reaches
            // onViewClickedBody.
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            Object[] state = {this, view, point};
            ProceedingJoinPoint proceedingPoint = new LiveRoomBackgroundListActivity$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            // The annotation is looked up by reflection only while the static cache is still null.
            if (annotation == null) {
                annotation = LiveRoomBackgroundListActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the aspect or the body, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Body of onViewClicked, run by the click aspect through the closure
    static final void onViewClickedBody(LiveRoomBackgroundListActivity activity, View view, JoinPoint point) {
        activity.finish();
    }

    /**
     * Throws the given throwable without declaring it: the cast to T is unchecked, so nothing
     * wraps it, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
