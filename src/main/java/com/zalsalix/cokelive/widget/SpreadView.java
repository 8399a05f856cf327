/*
 * Plays a ripple on two stacked ImageViews that share one background: one fades in and out, the
 * other grows about its centre while fading. The view starts GONE. PortraitAnimationHandler on the
 * main looper drives it: message 0 starts a run unless one is marked animating, and message 1
 * stops it. A start posts PortraitAnimationRunnable to show the view and launch both
 * AnimationSets, and posts a reset for 1050 ms later, just after the 1000 ms animations.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zalsalix.cokelive.R;

/**
 * 两层图片叠加的扩散动效：一层渐入渐出，一层放大并渐隐
 */
public class SpreadView extends FrameLayout {
  private Context context;
  private ImageView fadeImageView , scaleImageView;
  private AnimationSet fadeAnimationSet , scaleAnimationSet;

  /**
   * Its callbacks run on the main looper, so the view changes and the animating flag are only
   * touched there.
   */
  private PortraitAnimationHandler animationHandler;
  private PortraitAnimationRunnable animationRunnable;
  /**
   * Guards against overlapping runs. Set on start, and cleared by resetAnimation.
   */
  private boolean animating;

  public SpreadView(Context context) {
    super(context);
    init();
  }

  public SpreadView(Context context , @Nullable AttributeSet attrs) {
    super(context , attrs);
    init();
  }

  public SpreadView(Context context , @Nullable AttributeSet attrs , int defStyleAttr) {
    super(context , attrs , defStyleAttr);
    init();
  }

  private void init() {
    context = getContext();

    animationHandler = new PortraitAnimationHandler(context.getMainLooper());
    animationRunnable = new PortraitAnimationRunnable();

    createImageViews();
    createFadeAnimation();
    createScaleAnimation();
  }

  private void createImageViews() {
    //默认设置为隐藏
    setVisibility(View.GONE);
    ViewGroup.LayoutParams fadeParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT ,
        ViewGroup.LayoutParams.MATCH_PARENT);
    //ImageView填充整个父布局
    fadeImageView = new ImageView(context);
    fadeImageView.setBackgroundResource(R.drawable.bg_seat_grid_item);
    addView(fadeImageView , fadeParams);

    ViewGroup.LayoutParams scaleParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT ,
        ViewGroup.LayoutParams.MATCH_PARENT);
    scaleImageView = new ImageView(context);
    scaleImageView.setBackgroundResource(R.drawable.bg_seat_grid_item);
    // Added second, so the scaling layer draws above the fading one.
    addView(scaleImageView , scaleParams);
  }

  private void createFadeAnimation() {
    fadeAnimationSet = new AnimationSet(true);
    //第一段渐入
    AlphaAnimation alphaShow = new AlphaAnimation(0f , 1f);
    alphaShow.setDuration(200);
    alphaShow.setInterpolator(new LinearInterpolator());

    //中间段降至半透
    AlphaAnimation alphaHide = new AlphaAnimation(1f , .2f);
    alphaHide.setDuration(700);
    alphaHide.setStartOffset(200);
    alphaHide.setInterpolator(new AccelerateDecelerateInterpolator());

    //完全透明
    AlphaAnimation alphaRemove = new AlphaAnimation(.2f , 0f);
    alphaRemove.setDuration(100);
    alphaRemove.setStartOffset(900);
    alphaRemove.setInterpolator(new LinearInterpolator());

    //合并到动画集合中
    fadeAnimationSet.setDuration(1000);
    // The final transparent state is held until resetAnimation clears the animations.
    fadeAnimationSet.setFillAfter(true);
    fadeAnimationSet.addAnimation(alphaShow);
    fadeAnimationSet.addAnimation(alphaHide);
    fadeAnimationSet.addAnimation(alphaRemove);
  }

  private void createScaleAnimation() {
    scaleAnimationSet = new AnimationSet(true);
    //放大动画
    ScaleAnimation scale = new ScaleAnimation(1f , 1.2f , 1f , 1.2f ,
        ScaleAnimation.RELATIVE_TO_SELF , .5f ,
        ScaleAnimation.RELATIVE_TO_SELF , .5f);
    // Runs the full 1000 ms, matching the 125 ms fade-in plus the 875 ms fade-out.
    scale.setDuration(1000);

    //125ms 内渐显
    AlphaAnimation alphaShow = new AlphaAnimation(0f , 1f);
    alphaShow.setDuration(125);

    //动画逐渐透明到完全消失 875ms
    AlphaAnimation alphaRemove = new AlphaAnimation(1f , 0f);
    alphaRemove.setDuration(875);
    alphaRemove.setStartOffset(125);

    //合并到动画集合中
    scaleAnimationSet.setFillAfter(true);
    scaleAnimationSet.addAnimation(scale);
    scaleAnimationSet.addAnimation(alphaShow);
    scaleAnimationSet.addAnimation(alphaRemove);
  }

  private class PortraitAnimationRunnable implements Runnable {
    @Override
    public void run() {
      //设置当前动画为可见
      setVisibility(View.VISIBLE);
      //播放渐入渐出动画
      fadeImageView.startAnimation(fadeAnimationSet);
      //播放放大动画
      scaleImageView.startAnimation(scaleAnimationSet);
    }
  }

  private class PortraitAnimationHandler extends Handler {
    private PortraitAnimationHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 0:
          // A start message that arrives while a run is in progress is ignored.
          if (!animating) {
            //标记正在播放
            animating = true;
            //通知运行动画Runnable
            animationHandler.post(animationRunnable);
            //超出1050ms调用动画恢复回调
            animationHandler.postDelayed(() -> resetAnimation() , 1050L);
          }
          break;
        case 1:
          //停止动画
          stopAnimation();
          break;
      }
    }

    private void stopAnimation() {
      //恢复默认
      resetAnimation();
      //移除尚未执行的PortraitAnimationRunnable
      animationHandler.removeCallbacks(animationRunnable);
    }

    private void resetAnimation() {
      animating = false;
      //清理动画
      fadeImageView.clearAnimation();
      scaleImageView.clearAnimation();
      //置为默认
      setVisibility(View.GONE);
    }
  }
}
