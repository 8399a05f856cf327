/*
 * Runs onLazyLoad at most once per instance. onResume, every show after a hide, and a true
 * user-visible hint each call tryLazyLoad. It waits until the view exists and the fragment is
 * resumed, not hidden and marked visible to the user. This way a page that is only attached off
 * screen does not load.
 */
package com.zalsalix.cokelive.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Lazy-load base: onLazyLoad runs once, the first time the page is resumed with a view, not
 * hidden and visible to the user (ViewPager hint, ViewPager2 max lifecycle, or show/hide).
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context context;
    private boolean viewCreated;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. tryLazyLoad then returns, and the later
        // onResume tries again.
        if (isVisibleToUser) tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view flag is reset. lazyLoaded stays true, so a page whose view is rebuilt does
        // not run onLazyLoad a second time.
        viewCreated = false;
    }

    private void tryLazyLoad() {
        // Every condition must hold at once; failing any one of them leaves lazyLoaded false, so a
        // later trigger can still load.
        if (lazyLoaded || !viewCreated || !isResumed() || isHidden() || !getUserVisibleHint()) {
            return;
        }
        lazyLoaded = true;
        onLazyLoad();
    }

    /**
     * 懒加载：页面第一次可见时调用一次
     */
    protected abstract void onLazyLoad();
}
