/*
 * Base for the app's dialogs. onCreateView inflates the layout, wraps it in a fresh Gloading
 * holder, binds ButterKnife, calls initView and applies the cancelable flag, then returns the
 * holder's wrapper as the dialog content. onStart sizes, places and animates the window using
 * subclass hooks. The keyboard is hidden on touches outside the focused field, on dismiss and when
 * the view is destroyed. dismiss and show are guarded against a finishing activity or a second
 * add, and the holder's retry task calls onRetry.
 */
package com.zalsalix.cokelive.base.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.base.gloading.Gloading;
import com.zalsalix.cokelive.base.view.BaseView;
import com.zalsalix.cokelive.util.KeyboardUtils;
import com.zalsalix.cokelive.util.ToastUtil;

import java.util.Objects;

public abstract class BaseDialogFragment extends BaseLazyDialogFragment implements BaseView {

    public Activity activity;
    protected View contentView;
    protected OnDismissCallback dismissCallback;
    private Unbinder unbinder;
    private Gloading.Holder loadingHolder;

    /**
     * 设置触摸空白处隐藏键盘
     */
    private void bindTouchToHideKeyboard() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final View decorView = window.getDecorView();
        // On each ACTION_DOWN that reaches the decor view while a focused view has a window token,
        // the keyboard is hidden; the listener always returns false so the touch is still handled
        // normally.
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the touch arrives.
                InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                //点击外部便隐藏 逻辑
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && dialog.getCurrentFocus() != null
                        && dialog.getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        return false;
                    }
                    inputMethodManager.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        /* 关闭弹窗隐藏键盘 */
        if (getDialog() != null) {
            View currentFocus = getDialog().getCurrentFocus();
            // Only a focused TextView, EditText included, gets its keyboard hidden.
            if (currentFocus instanceof TextView)
                KeyboardUtils.hideSoftInput(currentFocus);
        }
        // When the activity is missing or finishing, super.dismiss is skipped and the call does
        // nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Throws NullPointerException if getDialog returns null.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view supplied by BaseLazyDialogFragment takes priority; the layout is inflated only
        // when that returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        //初始化状态布局
        loadingHolder = null;
        initLoadingHolder();
        unbinder = ButterKnife.bind(this, contentView);
        //初始化控件,数据
        initView();
        //设置是否可取消
        setCancelable(isCancelableDialog());
        // The same flag controls cancelling by back key and by touching outside the dialog.
        getDialog().setCancelable(isCancelableDialog());
        getDialog().setCanceledOnTouchOutside(isCancelableDialog());
        //绑定键盘隐藏
        bindTouchToHideKeyboard();

        // The holder's wrapper, not contentView itself, becomes the dialog's view.
        return loadingHolder.getWrapper();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden against the host activity, and ButterKnife bindings are released
        // only once; the dismiss callback fires every time the view is destroyed.
        KeyboardUtils.hideSoftInput(activity);
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
        //销毁时回调
        if (dismissCallback != null) dismissCallback.callback();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so gravity, width and height are reread from the subclass each
        // time; getDialog must not be null here.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置位置
        layoutParams.gravity = getGravity();
        //设置宽度
        layoutParams.width = getWidth();
        //设置高度
        layoutParams.height = getHeight();
        dialogWindow.setAttributes(layoutParams);
        if (getAnimStartPosition() != null) {
            int anim = -1;
            // END, BOTTOM and SCALE pick the horizontal, vertical and scale animation styles;
            // START, TOP and NONE leave anim at -1, so no window animation is set.
            switch (getAnimStartPosition()) {
                case END:
                    anim = R.style.DialogHorizontalAnim;
                    break;
                case BOTTOM:
                    anim = R.style.DialogVerticalAnim;
                    break;
                case SCALE:
                    anim = R.style.DialogScaleAnim;
                    break;
            }
            if (anim != -1) {
                dialogWindow.setWindowAnimations(anim);
            }
        }

        //背景透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Shows the dialog only when it is not already added, flushing pending transactions
            // first. Any exception, such as one from committing after state is saved, is printed
            // and swallowed.
            if (!isAdded()) {
                manager.executePendingTransactions();
                super.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新加载
     */
    public void onRetry() {
        // Retry task of the loading holder.
        initStatusBar();
    }

    /**
     * 隐藏加载弹窗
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
        //初始化自己的状态栏颜色
        initStatusBar();
    }

    /**
     * 加载弹窗
     */
    @Override
    public void showLoading() {
        initLoadingHolder();
        loadingHolder.showLoading();
    }

    /**
     * 初始化状态布局
     */
    protected void initLoadingHolder() {
        // Wraps contentView, so it must run after contentView is set; the holder is built once
        // until onCreateView clears it.
        if (loadingHolder == null)
            loadingHolder = Gloading.getDefault().with(contentView).withRetryTask(() -> onRetry());
    }

    /**
     * 加载错误
     */
    @Override
    public void showError() {
        initLoadingHolder();
        loadingHolder.showError();
    }

    /**
     * 消息提示框
     */
    @Override
    public void showMessage(CharSequence message) {
        ToastUtil.show(message);
    }

    /**
     * 设置是否点击空白处取消弹窗
     */
    protected abstract boolean isCancelableDialog();

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 重写初始化控件,数据
     */
    protected abstract void initView();

    /**
     * 初始化自己的状态栏颜色
     */
    protected abstract void initStatusBar();

    /**
     * 获取屏幕显示的宽度
     */
    protected abstract int getWidth();

    /**
     * 获取屏幕显示的高度
     */
    protected abstract int getHeight();

    /**
     * 弹窗的位置
     */
    protected abstract int getGravity();

    /**
     * 弹出动画开始位置
     */
    protected abstract AnimStartPosition getAnimStartPosition();

    /**
     * Only END, BOTTOM and SCALE map to animations in onStart.
     */
    public enum AnimStartPosition {
        START,
        TOP,
        END,
        BOTTOM,
        SCALE,
        NONE
    }

    /**
     * Invoked from onDestroyView whenever dismissCallback is set.
     */
    public interface OnDismissCallback {
        void callback();
    }


}
