/*
 * Screen that shows three ranking lists as pages of a ViewPager2 with a tab indicator, and routes
 * its back and rule clicks through a single-click aspect. onClick builds an AspectJ join point,
 * wraps the fragment, view and join point in RankingFragment$AjcClosure1, and passes both to
 * SingleClickAspect.aroundClick. When the aspect proceeds, the closure calls handleClick, which
 * does the actual work. The static join-point part is built once in the class initializer and the
 * JSingleClick annotation is fetched lazily and cached, so each click only allocates its own join
 * point and closure.
 */
package com.zalsalix.cokelive.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.brasano.aspectj.annotation.JSingleClick;
import com.brasano.aspectj.aspectj.SingleClickAspect;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.activity.BaseMvpActivity;
import com.zalsalix.cokelive.base.presenter.IPresenter;
import com.zalsalix.cokelive.util.IndicatorUtils;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.view.adapter.ViewPageAdapter;
import com.zalsalix.cokelive.view.dialog.RankIntroDialog;
import com.zalsalix.cokelive.view.fragment.ranking.RankingListFragment;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RankingFragment extends BaseMvpActivity {
    private static Annotation singleClickAnnotation;
    /**
     * Shared by every click; the per-call join point built in onClick refers to it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    ViewPager2 vpRanking;
    MagicIndicator indicator;
    FrameLayout top;
    ImageView ivRule;
    private ViewPageAdapter pageAdapter = null;

    static {
        initJoinPoints();
    }

    // Builds the static join point describing the execution of onClick(View)
    private static void initJoinPoints() {
        // The signature strings describe onClick(View), so the aspect sees this method as the one
        // being intercepted.
        Factory factory = new Factory("RankingFragment.java", RankingFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalsalix.cokelive.view.fragment.RankingFragment",
                        "android.view.View", "view", "", "void"), 95);
    }

    // Actual click handling, run by the single-click aspect when the click is allowed
    static final void handleClick(RankingFragment fragment, View view, JoinPoint joinPoint) {
        // Ids other than these two fall through with no effect.
        switch (view.getId()) {
            case R.id.ll_back:
                fragment.finish();
                break;
            case R.id.iv_rule:
                RankIntroDialog.newInstance().showDialog(fragment.getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void initData() {
        // Titles and pages are matched by index, so the three titles must stay in the same order
        // as the three RankingListFragment instances below.
        List<String> titleList = new ArrayList<>();
        titleList.add("豪气榜");
        titleList.add("魅力榜");
        titleList.add("势力榜");
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RankingListFragment.newInstance(RankingListFragment.RankingType.RICH));
        fragmentList.add(RankingListFragment.newInstance(RankingListFragment.RankingType.CHARM));
        fragmentList.add(RankingListFragment.newInstance(RankingListFragment.RankingType.POWER));
        pageAdapter = new ViewPageAdapter(this, fragmentList);
        vpRanking.setAdapter(pageAdapter);
        new IndicatorUtils(context, vpRanking, indicator).showIndicator(titleList, Utils.getColor2(R.color.colorTextWhite), Utils.getColor2(R.color.colorTextWhite), true);
    }

    @JSingleClick
    public void onClick(View view) {
        try {
            // The fragment is recorded as both this and target of the join point, with the clicked
            // view as its single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            // Order matters: RankingFragment$AjcClosure1.run reads slot 0 as the fragment, 1 as
            // the view and 2 as the join point.
            Object[] closureState = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RankingFragment$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The reflective lookup runs only while the cache is empty, normally on the first
            // click.
            if (annotation == null) {
                annotation = RankingFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(JSingleClick.class);
                singleClickAnnotation = annotation;
            }
            aspect.aroundClick(proceedingJoinPoint, (JSingleClick) annotation);
        } catch (Throwable throwable) {
            // aroundClick may throw any Throwable, and it is passed on unchanged. rethrow
            // always throws, and the leading throw lets Java see that this path never returns.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        initStatusBar();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
