/*
 * Shows gift cells where the selected one gets a checked background and a looping pulse of scale
 * up to 1.2 and alpha down to 0.8 over 2000 ms cycles. Running AnimatorSets are kept in a
 * SparseArray keyed by layout position. Every bind ends the set stored for its row's position
 * before starting a new one when that row is selected, so after a full refresh only the selected
 * cell pulses. showDetails picks between a price with hot/luxury badges and a price with a count.
 */
package com.zalsalix.cokelive.view.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.entity.GiftBean;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：礼物
 */
public class GiftAdapter2 extends BaseQuickAdapter<GiftBean.GiftlistBean, BaseViewHolder> {

    private int selectedPosition = 0; // 第一个为默认
    /**
     * Keyed by layout position, not by view; an entry stays in the array after its set has been
     * ended.
     */
    private SparseArray<AnimatorSet> animatorSets;

    /**
     * Fixed at construction; chooses which extra fields each cell shows.
     */
    private boolean showDetails;

    public GiftAdapter2(int layoutResId, @Nullable List<GiftBean.GiftlistBean> data, boolean showDetails) {
        super(layoutResId, data);
        this.animatorSets = new SparseArray<>();
        this.showDetails = showDetails;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GiftBean.GiftlistBean item) {
        ImgLoader.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getName());
        // Detail mode hides the count and shows the badges; the other mode shows the count and
        // leaves iv_hot and iv_luxury as the layout or an earlier binding set them.
        if (this.showDetails) {
            helper.setText(R.id.tv_price, item.getPrice() + "")
                    .setGone(R.id.tv_count, true)
                    .setVisible(R.id.iv_hot, item.isHot())
                    .setVisible(R.id.iv_luxury, item.isLuxury());
        } else {
            helper.setText(R.id.tv_price, item.getPrice() + "")
                    .setText(R.id.tv_count, item.getCount() + "")
                    .setVisible(R.id.tv_count, true);
        }
        boolean isChecked = this.selectedPosition == helper.getLayoutPosition();
        // The unchecked branch passes a color resource, which setBackgroundResource also accepts.
        helper.setBackgroundResource(R.id.ll_gift, isChecked ? R.drawable.bg_gift_checked : R.color.colorWhite);
        // Ending first stops any pulse left on this position, e.g. the previously selected cell
        // when setSelectedPosition refreshes every row.
        stopAnimation(helper.getLayoutPosition());
        if (isChecked) {
            startScaleAnimation(helper.getView(R.id.iv_icon), helper.getLayoutPosition());
        }
    }

    /**
     * end() rather than cancel() moves the animated values to their final keyframes, which are 1
     * for scale and alpha, so the icon returns to normal size and opacity.
     */
    public void stopAnimation(int position) {
        if (animatorSets.get(position) != null) {
            animatorSets.get(position).end();
        }
    }

    /**
     * The full refresh rebinds every row, so the old cell loses its pulse and the new one starts.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void startScaleAnimation(View view, int position) {
        // Keyframes 1, 1.2, 1 make each cycle start and finish at the view's normal scale.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.2f, 1);
        configureAnimator(scaleXAnimator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.2f, 1);
        configureAnimator(scaleYAnimator);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0.8f, 1);
        configureAnimator(alphaAnimator);
        // An existing set for this position is ended and replaced by a new one holding only
        // these animators.
        if (animatorSets.get(position) != null) {
            animatorSets.get(position).end();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        // Duration set on the AnimatorSet applies to each child, so one cycle of all three
        // animators takes 2000 ms.
        animatorSet.setDuration(2 * 1000);
        animatorSet.start();
        animatorSets.put(position, animatorSet);
    }

    /**
     * Infinite repeats with RESTART run each cycle from the first keyframe again; because the
     * first and last keyframes match, the loop has no visible jump.
     */
    private void configureAnimator(ObjectAnimator animator) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

}
