/*
 * Base for content fragments. onCreateView inflates the layout once and keeps it, wraps it in a
 * single Gloading holder, binds ButterKnife and calls initView, then returns the holder's wrapper.
 * Data loading is left to loadData, which runs from the parent's lazy-load hook and from the
 * holder's retry task. The BaseView loading, error and success states are shown through the
 * holder.
 */
package com.zalsalix.cokelive.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalix.cokelive.base.gloading.Gloading;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.util.ToastUtil;

public abstract class BaseFragment extends BaseLazyFragment implements BaseView {

    protected View contentView; //注入view
    protected Gloading.Holder loadingHolder;
    public AppCompatActivity activity;//绑定Activity
    private Unbinder unbinder;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // contentView survives view destruction, so a recreated view reuses the first inflated
        // layout and the same holder; only the ButterKnife binding is redone.
        if (contentView == null) contentView = inflater.inflate(getLayoutId(), container, false);
        initLoadingHolder();
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, contentView);
        //初始化控件
        initView();
        return loadingHolder.getWrapper();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases bindings once; the EMPTY check skips ButterKnife's no-op binder.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }

    }


    /**
     * 初始化状态布局
     */
    protected void initLoadingHolder() {
        // Created lazily around contentView; its retry task calls retry, which reruns loadData.
        if (loadingHolder == null)
            loadingHolder = Gloading.getDefault().with(contentView).withRetryTask(() -> retry());
    }

    /**
     * 加载完成
     */
    @Override
    public void hideLoading() {
        initLoadingHolder();
        loadingHolder.showSuccess();
    }

    /**
     * 父类懒加载-加载数据
     */
    @Override
    protected void onLazyLoad() {
        //加载数据
        loadData();
    }

    /**
     * 加载中
     */
    @Override
    public void showLoading() {
        initLoadingHolder();
        loadingHolder.showLoading();
    }

    /**
     * 重新加载
     */
    public void retry() {
        this.loadData();
    }

    /**
     * 加载错误
     */
    @Override
    public void showError() {
        initLoadingHolder();
        loadingHolder.showError();
    }


    @Override
    public void showMessage(CharSequence message) {
        ToastUtil.show(message);
    }


    /**
     * 获取当前布局id
     */
    protected abstract int getLayoutId();

    /**
     * start to init View / Data
     */
    protected abstract void initView();


    /**
     * 重写加载数据
     */
    protected abstract void loadData();


}
