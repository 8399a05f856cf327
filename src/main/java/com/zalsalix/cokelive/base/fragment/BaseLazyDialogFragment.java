/*
 * Runs onLazyLoad once per instance. onResume and every show after a hide call tryLazyLoad, which
 * waits until a view exists and the dialog is resumed and not hidden. viewCreated is reset in
 * onDestroyView but lazyLoaded never is, so a recreated view does not load again.
 */
package com.zalsalix.cokelive.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Lazy-load base of the dialogs: onLazyLoad runs once, the first time the shown dialog is resumed
 * with its view. onCreateView is left to DialogFragment, which gives no view of its own.
 */
public abstract class BaseLazyDialogFragment extends DialogFragment {

    /**
     * Set in onAttach and never cleared in this class.
     */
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
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    private void tryLazyLoad() {
        if (lazyLoaded || !viewCreated || !isResumed() || isHidden()) {
            return;
        }
        // The flag is set before the call, so a tryLazyLoad reached from inside onLazyLoad returns
        // at once.
        lazyLoaded = true;
        onLazyLoad();
    }

    /**
     * 懒加载：弹窗第一次显示时调用一次
     */
    protected abstract void onLazyLoad();
}
