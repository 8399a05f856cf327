/*
 * Shows one gift banner at a time and queues any that arrive while a banner is on screen. showGift
 * fills the avatar, name, gift image, gift name and count, then slides the view up from
 * slideOffset while fading it in over one second. Two handler messages drive the rest of the
 * cycle. Message 0 is posted 2000 ms after the slide-in ends and starts an 800 ms fade-out.
 * Message 1 is posted when the banner starts, with the entity's duration as its delay; it ends the
 * banner, hides the view and shows the next queued entity. The busy flag, shared between showGift
 * and the handler, decides whether an entity is displayed now or queued.
 */
package com.zalsalix.cokelive.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.concurrent.ConcurrentLinkedQueue;

public class GiftPopView extends ConstraintLayout {


    ImageView avatarView;
    TextView nameView;

    ImageView giftView;
    TextView giftNameView;
    TextView countView;

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the view. Messages 0 and 1 therefore run on that thread.
     */
    private Handler handler;
    /**
     * Set by showGift when a banner starts and cleared only by message 1. While it is true,
     * incoming entities go to pendingQueue.
     */
    private boolean busy = false;

    private ObjectAnimator slideInAnimator;
    private ObjectAnimator fadeInAnimator;

    private ObjectAnimator fadeOutAnimator;

    /**
     * Entities wait here in arrival order; each message 1 takes at most one of them.
     */
    private ConcurrentLinkedQueue<GiftEntity> pendingQueue;

    public GiftPopView(Context context) {
        super(context);
        initViews(context);
    }

    public GiftPopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GiftPopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The slide distance in pixels. It is the start value of the slide-in and the resting
     * translationY after a fade-out.
     */
    private int slideOffset;

    @SuppressLint("HandlerLeak")
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_gift, this);
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        giftView = findViewById(R.id.iv_gift);
        giftNameView = findViewById(R.id.tv_gift_name);
        countView = findViewById(R.id.tv_count);
        pendingQueue = new ConcurrentLinkedQueue<>();
        initAnimators();
        // Message 0 only starts the fade-out. Message 1 is what frees the view for the next
        // entity.
        handler = new Handler() {

            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0:
                        fadeOutAnimator.start();
                        break;
                    case 1:
                        // This banner's fade-out, pending or running, ends with it, so it can't
                        // fade or move the next one. Clear busy before polling so the showGift
                        // call below takes the display path instead of re-queueing the entity.
                        removeMessages(0);
                        fadeOutAnimator.cancel();
                        busy = false;
                        setVisibility(GONE);
                        if (pendingQueue != null) {
                            GiftEntity entity = pendingQueue.poll();
                            if (entity != null) {
                                showGift(entity);
                            }
                        }
                        break;
                }
            }
        };


    }


    private void initAnimators() {

        // slideInAnimator moves translationY from slideOffset to 0, so the banner rises 40dp into
        // its laid-out position.
        slideOffset = ScreenUtils.dp2px(getContext(), 40f);
        slideInAnimator = ObjectAnimator.ofFloat(this, "translationY", slideOffset, 0f);
        fadeInAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);

        // Only the fade-in gets this interpolator. The slide-in keeps the animator's default.
        fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideInAnimator.setDuration(1000);
        fadeInAnimator.setDuration(1000);

        // Timing for one banner: the slide-in ends at 1000 ms, message 0 fires at 3000 ms and the
        // fade-out finishes at 3800 ms, all counted from showGift.
        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 2000);
                }

            }

        });

        fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        fadeOutAnimator.setDuration(800);
        fadeOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Once the fade-out finishes, the view is moved back down to slideOffset while it is
        // transparent, ready for the next slide-in.
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                resetTranslation();
            }

        });
    }

    private void resetTranslation() {
        setTranslationY(slideOffset);
    }

    /**
     * An entity arriving while busy is true is queued and shown later, when message 1 of the
     * current banner polls it.
     */
    public void showGift(GiftEntity entity) {
        if (!busy) {
            busy = true;
            setVisibility(VISIBLE);

            ImgLoader.loadImage(entity.getAvatarUrl(), avatarView);
            ImgLoader.loadImage(entity.getGiftUrl(), giftView);
            nameView.setText(entity.getName());
            giftNameView.setText(entity.getGiftName());
            // count is a String, so this is setText(CharSequence) and not a string resource id.
            countView.setText(entity.getCount());
            slideInAnimator.start();
            fadeInAnimator.start();
            if (handler != null) {
                // The delay is in milliseconds. With duration 5000, message 1 fires at 5001 ms;
                // the fade-out has ended at 3800 ms, so the view stays transparent until then.
                // With duration 1500, message 1 fires at 1501 ms and removes message 0 before the
                // fade-out starts.
                handler.sendEmptyMessageDelayed(1, entity.getDuration() + 1);
            }

        } else {
            if (pendingQueue != null) {
                pendingQueue.offer(entity);
            }
        }
    }

    /**
     * Holds one gift event. It has no setters, and count is kept as display text.
     */
    public static class GiftEntity {
        private String avatarUrl, name, giftUrl, giftName, count;
        private int duration;

        public GiftEntity(String avatarUrl, String name, String giftUrl,
                          String giftName, int duration, String count) {
            this.avatarUrl = avatarUrl;
            this.name = name;
            this.giftUrl = giftUrl;
            this.giftName = giftName;
            this.count = count;
            this.duration = duration;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getDuration() {
            return duration;
        }

        public String getCount() {
            return count;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getName() {
            return name;
        }

        public String getGiftUrl() {
            return giftUrl;
        }
    }
}
