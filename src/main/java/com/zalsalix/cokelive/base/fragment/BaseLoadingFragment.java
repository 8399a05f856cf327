/*
 * Passes onViewCreated straight through, so presenter handling and loading states come entirely
 * from BaseMvpFragment and BaseFragment.
 */
package com.zalsalix.cokelive.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsalix.cokelive.base.presenter.IPresenter;

public abstract class BaseLoadingFragment<T extends IPresenter> extends BaseMvpFragment {


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
