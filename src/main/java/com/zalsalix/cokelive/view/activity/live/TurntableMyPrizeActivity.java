/*
 * Shows a list of turntable prizes fetched through the presenter. The base activity supplies the
 * layout id and creates the presenter. initPresenter sets the title, and initData asks the
 * presenter to load; the presenter later hands the result back through showMyPrizes. A click on
 * the bound back icon goes through the single-click aspect, and if the aspect proceeds,
 * onViewClickedBody finishes the activity.
 */
package com.zalsalix.cokelive.view.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.contract.ICTurntableMyPrize;
import com.zalsalix.cokelive.entity.TurntablePrizeBean;
import com.zalsalix.cokelive.presenter.PTurntableMyPrize;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.TurntablePrizeAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TurntableMyPrizeActivity extends BaseMvpActivity<PTurntableMyPrize> implements ICTurntableMyPrize.View {
    /**
     * Filled on the first click and reused on later clicks, so the reflective lookup is not
     * repeated.
     */
    private static Annotation singleClickAnnotation;
    /**
     * Built once in the static initializer, and used by every join point that onViewClicked
     * creates.
     */
    private static JoinPoint.StaticPart clickJoinPointPart;

    ImageView ivTopBarLeft;
    TextView tvTopBarTitle;
    RecyclerView rvPrize;

    private TurntablePrizeAdapter prizeAdapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TurntableMyPrizeActivity.java", TurntableMyPrizeActivity.class);
        clickJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.zalsalix.cokelive.view.activity.live.TurntableMyPrizeActivity", "android.view.View", "view", "",
                        "void"), 73);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turntable_my_prize;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Runs after super.initPresenter. tvTopBarTitle must already be bound here, or this line
        // throws a NullPointerException.
        tvTopBarTitle.setText("我的奖品");
    }

    @Override
    protected PTurntableMyPrize createPresenter() {
        return new PTurntableMyPrize(this);
    }

    @Override
    protected void initData() {
        // Only starts the request; the list appears when the presenter calls showMyPrizes.
        presenter.loadMyPrizes();
    }

    // Click handling is routed through the single-click aspect, which runs onViewClickedBody
    @JSingleClick
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPointPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // Order matters: the closure reads index 0 as the activity, 1 as the view and 2 as the
            // join point.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new TurntableMyPrizeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            if (annotation == null) {
                annotation = TurntableMyPrizeActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The aspect decides whether to proceed. onViewClickedBody runs only if the aspect
            // proceeds through the closure.
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // Rethrows any Throwable, checked ones included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Ignores which view was clicked and ignores the join point: every click that gets through
     * closes the screen.
     */
    static final void onViewClickedBody(TurntableMyPrizeActivity activity, View view, JoinPoint joinPoint) {
        activity.finish();
    }

    @Override
    public void showMyPrizes(TurntablePrizeBean[] prizes) {
        // Makes a mutable copy, because Arrays.asList returns a fixed-size list backed by the
        // array. A null prizes array throws here.
        ArrayList<TurntablePrizeBean> prizeList = new ArrayList<>(Arrays.asList(prizes));
        // The first result creates the adapter and its empty-state view. Later results only
        // replace the adapter's data, so the RecyclerView keeps a single adapter.
        if (prizeAdapter == null) {
            prizeAdapter = new TurntablePrizeAdapter(R.layout.item_turntable_prize, prizeList);
            prizeAdapter.setEmptyView(Utils.inflate2(R.layout.layout_empty));
            rvPrize.setAdapter(prizeAdapter);
        } else {
            prizeAdapter.replaceData(prizeList);
        }
    }

    /**
     * The cast to the type parameter T is unchecked, so the compiler treats the throw as
     * unchecked. The return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
