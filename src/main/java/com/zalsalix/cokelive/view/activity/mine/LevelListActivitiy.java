/*
 * Shows a fixed table of user levels in two lists and handles the top-bar back arrow. When the
 * intent carries a levelList extra, initData reads the userName and avatar extras, and
 * setupAdapters builds twelve level entries that both RecyclerView adapters share. Back-arrow
 * clicks reach onViewClicked, which wraps the click in an AspectJ join point and closure and hands
 * them to SingleClickAspect; the closure then calls handleTopBarClick. The static join-point part
 * is built once in the class initializer, before any click can arrive.
 */
package com.zalsalix.cokelive.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.entity.StaticLevelEntity;
import com.zalsalix.cokelive.view.adapter.PrivilegeAdapter2;
import com.zalsalix.cokelive.view.adapter.PrivilegeAdapter3;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LevelListActivitiy extends BaseMvpActivity {
    /**
     * Static part of the onViewClicked join point, created once in initJoinPoints and reused for
     * every click.
     */
    private static JoinPoint.StaticPart onViewClickedPart;
    /**
     * Cached JSingleClick annotation of onViewClicked; it stays null until the first click looks
     * it up by reflection.
     */
    private static Annotation onViewClickedAnnotation;

    /**
     * These fields are package-visible so LevelListActivitiy_ViewBinding can assign them and clear
     * them again.
     */
    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvPrivilege;
    RecyclerView rvPrivilege2;

    /**
     * Created only on the first setupAdapters call, so a non-null value means the lists are
     * already set up.
     */
    private PrivilegeAdapter2 privilegeAdapter2;
    private PrivilegeAdapter3 privilegeAdapter3;
    private String userName;
    private String avatar;

    static {
        initJoinPoints();
    }

    public LevelListActivitiy() {
        new ArrayList<>();
    }

    private static void initJoinPoints() {
        // Describes onViewClicked, with one View parameter v and a void return, so makeJP can
        // build a join point on each call.
        Factory factory = new Factory("LevelListActivitiy.java", LevelListActivitiy.class);
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.mine.LevelListActivitiy", "android.view.View", "v", "", "void"),
                108);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_list;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Builds the rows in display order. Each row has a level-range label and a badge drawable.
     * From the 30-39 row on, each row also has two more drawables; lower rows pass 0 in those
     * slots. The second string is a numeric range and ends with "?" on the last row.
     */
    private void setupAdapters(String userName, String avatar) {
        List<StaticLevelEntity> list = new ArrayList<>();
        list.add(new StaticLevelEntity("0-1", 0, R.drawable.xunzhang_0, 0, 0, "0-10", 0));
        list.add(new StaticLevelEntity("1-9", 0, R.drawable.xunzhang_1, 0, 0, "10-80000", 0));
        list.add(new StaticLevelEntity("10-19", 0, R.drawable.xunzhang_2, 0, 0, "100000-280000", 0));
        list.add(new StaticLevelEntity("20-29", 0, R.drawable.xunzhang_3, 0, 0, "300000-800000", 0));
        list.add(new StaticLevelEntity("30-39", 0, R.drawable.xunzhang_4, R.drawable.head_4, R.drawable.come_4, "1000000-1900000", 0));
        list.add(new StaticLevelEntity("40-49", 0, R.drawable.xunzhang_5, R.drawable.head_5, R.drawable.come_5, "2000000-4500000", 0));
        list.add(new StaticLevelEntity("50-59", 0, R.drawable.xunzhang_6, R.drawable.head_6, R.drawable.come_6, "5000000-9000000", 0));
        list.add(new StaticLevelEntity("60-69", 0, R.drawable.xunzhang_7, R.drawable.head_7, R.drawable.come_7, "10000000-19000000", 0));
        list.add(new StaticLevelEntity("70-79", 0, R.drawable.xunzhang_8, R.drawable.head_8, R.drawable.come_8, "20000000-45000000", 0));
        list.add(new StaticLevelEntity("80-89", 0, R.drawable.xunzhang_9, R.drawable.head_9, R.drawable.come_9, "50000000-90000000", 0));
        list.add(new StaticLevelEntity("90-99", 0, R.drawable.xunzhang_10, R.drawable.head_10, R.drawable.come_10, "100000000-190000000", 0));
        list.add(new StaticLevelEntity("100-?", 0, R.drawable.xunzhang_11, R.drawable.head_11, R.drawable.come_11, "200000000-?", 0));

        // First call: both adapters are created over the same list instance and attached. A later
        // call rebuilds nothing and hides both lists.
        if (privilegeAdapter2 == null) {
            privilegeAdapter2 = new PrivilegeAdapter2(R.layout.item_level, list, userName, avatar);
            privilegeAdapter3 = new PrivilegeAdapter3(R.layout.item_level_2, list);
            rvPrivilege.setAdapter(privilegeAdapter2);
            rvPrivilege2.setAdapter(privilegeAdapter3);
        } else {
            rvPrivilege.setVisibility(View.GONE);
            rvPrivilege2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The levelList extra only gates setup; it is checked but never read. Without it, the
        // lists get no adapters. userName and avatar are null when their extras are absent.
        if (getIntent().getSerializableExtra("levelList") != null) {
            userName = getIntent().getStringExtra("userName");
            avatar = getIntent().getStringExtra("avatar");
            setupAdapters(userName, avatar);
        }

    }


    // Routes the click through SingleClickAspect, which runs handleTopBarClick via the closure.
    @JSingleClick
    public void onViewClicked(View v) {
        try {
            // Builds a new join point for each click, with this activity as both this and target
            // and v as the only argument.
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // The click closure reads index 0 as the activity, 1 as the view and 2 as the join
            // point, so this order must not change.
            Object[] state = {this, v, point};
            ProceedingJoinPoint proceedingPoint = new LevelListClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onViewClickedAnnotation;
            // Only the first click does the reflective lookup; later clicks reuse the cached
            // annotation.
            if (annotation == null) {
                annotation = LevelListActivitiy.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                onViewClickedAnnotation = annotation;
            }
            // Whether handleTopBarClick runs for this click depends on whether the aspect proceeds
            // with the closure.
            aspect.aroundClick(proceedingPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only the back arrow has a case, and it finishes the activity; any other view id does
     * nothing.
     */
    static final void handleTopBarClick(LevelListActivitiy activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                activity.finish();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The title means "My level".
        tvTopBarTitle.setText("我的等级");
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked or not, leaves the caller unwrapped.
     * The throw in front of each call only marks the path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
