/*
 * Shows one announcement banner at a time. Each banner slides in from the right, rests near the
 * middle, then slides left while fading out. show() fills one of two child layouts from a
 * FloatingScreenEntity and starts the slide-in; entities that arrive while the showing flag is set
 * wait in pendingQueue. The handler drives the rest: message 1, sent three seconds after the
 * slide-in ends, starts the slide-out, and message 0, sent five seconds after show(), clears the
 * flag and shows the next queued entity. resetPosition() parks the view off screen and hides both
 * layouts before each banner.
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
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.ScreenUtils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

public class FullChannelFloatingScreenView extends android.widget.FrameLayout {

    /**
     * Horizontal offset in pixels that centres a banner of viewWidthDp on the screen; the slide-in
     * ends here, and resetPosition() adds it to the park offset.
     */
    private int centerX;
    /**
     * Slide-in start offset, 500 dp converted to pixels, which places the view past the right
     * edge.
     */
    private int startX;
    /**
     * Banner width in dp assumed for centring; it is a fixed value, not read from the inflated
     * layout.
     */
    private int viewWidthDp = 266;

    private View lotteryLayout;
    private ImageView getAvatarView;
    private TextView nameText;
    private TextView countText;
    private TextView giftText;
    private TextView actionLabel;

    private View sendGiftLayout;
    private ImageView sendAvatarView;
    private ImageView receiveAvatarView;
    private TextView sendNameText;
    private TextView receiveNameText;
    private ImageView giftImageView;

    private ObjectAnimator slideInAnimator;
    private ObjectAnimator slideOutAnimator;
    private Handler handler;
    /**
     * Entities handed to show() while a banner is on screen, replayed one per message 0 in arrival
     * order.
     */
    private ConcurrentLinkedQueue<FloatingScreenEntity> pendingQueue;
    /**
     * True from the start of show() until message 0 arrives five seconds later, covering slide-in,
     * pause and slide-out.
     */
    private boolean showing = false;
    // 点击回调
    OnChildViewClickListener listener;


    /**
     * Set this before any banner can be tapped, since both click handlers call the listener
     * directly.
     */
    public void setFloatingClickListener(OnChildViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds both animators once, so their endpoints use the screen width and dp conversion at
     * construction time. Example: if 266 dp converts to 798 px on a 1080 px screen, centerX is
     * (1080 - 798) / 2 = 141, and the slide-in runs from the 500 dp offset to 141 px over one
     * second.
     */
    private void initAnimators() {
        // 从屏幕右侧外部移动到屏幕中央
        startX = ScreenUtils.dp2px(getContext(), 500);
        centerX = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), viewWidthDp)) / 2;
        slideInAnimator = ObjectAnimator.ofFloat(this, "translationX", startX, centerX);
        slideInAnimator.setDuration(1000);
        slideInAnimator.setInterpolator(new LinearInterpolator());
        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Holds the banner three seconds before message 1 starts the slide-out; with the
                // one-second slide-in that is four seconds after show(), and the 800 ms slide-out
                // ends just before message 0 at five seconds.
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        });

        // 从屏幕中央移动到屏幕左侧外部（透明度渐变）
        slideOutAnimator = ObjectAnimator.ofFloat(this, "translationX", centerX, 0);
        slideOutAnimator.setDuration(800);
        slideOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 从开始到结束中间的变化属性流程处理
        slideOutAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // Fades from opaque to transparent in step with the movement, so alpha reaches 0 as
            // the slide ends.
            setAlpha(1.0f - fraction);
        });
        // 监听动画执行的各种状态（开始执行、完成执行、重复执行等）
        slideOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resetPosition(); // 动画结束后重置位置和透明度，准备下一次动画展示
            }
        });
    }

    /**
     * Parks the view beyond the right edge (start offset plus centre offset plus its own width) at
     * full opacity with both layouts hidden, so show() reveals only the layout it fills.
     */
    private void resetPosition() {
        setTranslationX(startX + centerX + getWidth());
        setAlpha(1.0f);
        lotteryLayout.setVisibility(GONE);
        sendGiftLayout.setVisibility(GONE);
    }

    public FullChannelFloatingScreenView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FullChannelFloatingScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FullChannelFloatingScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("HandlerLeak")
    private void initViews(Context context) {
        // Inflates the banner layout into this view; every child lookup below depends on its ids.
        LayoutInflater.from(context).inflate(R.layout.layout_lottery_floating_screen, this);
        lotteryLayout = findViewById(R.id.ll_lottery);
        giftText = findViewById(R.id.tv_gift);
        getAvatarView = findViewById(R.id.iv_avatar_get);
        nameText = findViewById(R.id.tv_name);
        sendGiftLayout = findViewById(R.id.ll_send_gift);
        sendAvatarView = findViewById(R.id.iv_avatar_send);
        receiveAvatarView = findViewById(R.id.iv_avatar_receive);
        sendNameText = findViewById(R.id.tv_send_name);
        receiveNameText = findViewById(R.id.tv_receive_name);
        giftImageView = findViewById(R.id.tv_gift2);
        actionLabel = findViewById(R.id.cc);
        countText = findViewById(R.id.tv_count);
        pendingQueue = new ConcurrentLinkedQueue<>();
        initAnimators();
        // Created with no looper argument, so it runs on the constructing thread's looper; queued
        // entities and the delayed steps all run there.
        handler = new Handler() {
            @Override
            public void handleMessage(@NotNull Message msg) {
                switch (msg.what) {
                    case 0:
                        // Clears the flag first so the show() call below starts the next entity
                        // instead of queueing it again.
                        showing = false;
                        FloatingScreenEntity poll = pendingQueue.poll();
                        if (poll != null) {
                            show(poll);
                        }
                        break;
                    case 1:
                        // Sets the slide-out range at the moment it runs, from 0 to minus (centerX
                        // plus the current width), so it uses the laid-out width rather than the
                        // width at construction.
                        slideOutAnimator.setFloatValues(0, -centerX - getWidth());
                        slideOutAnimator.start();
                        break;
                }
            }
        };
    }

    @SuppressLint("SetTextI18n")
    public void show(FloatingScreenEntity entity) {
        // While a banner is up the entity only waits; it is shown when message 0 polls it.
        if (showing) {
            if (pendingQueue != null) {
                pendingQueue.offer(entity);
            }
        } else {
            showing = true;
            // Hides whichever layout the previous banner used and moves the view back to the right
            // before the new content is set.
            resetPosition();
            // The eight-argument constructor takes this flag from its caller, while the
            // six-argument one always clears it, so entities built that way fill the other layout
            // below.
            if (entity.lottery) {
                sendGiftLayout.setVisibility(VISIBLE);
                sendNameText.setText(entity.getName());
                ImgLoader.loadAvatar(entity.getAvatarUrl(), sendAvatarView);
                ImgLoader.loadAvatar(entity.getGiftImageUrl(), receiveAvatarView);
                receiveNameText.setText(entity.getReceiverName());
                ImgLoader.loadAvatar(entity.getReceiverId(), giftImageView);
                countText.setText("x" + entity.getCount());
                // Replaced on each show, so a tap reports code 1 with the sender id of the banner
                // currently in this layout.
                sendGiftLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onChildViewClick(1, entity.getSenderId());
                    }
                });
            } else {
                lotteryLayout.setVisibility(VISIBLE);
                ImgLoader.loadAvatar(entity.getAvatarUrl(), getAvatarView);
                nameText.setText(entity.getName());
                // Appends the count only above one: a count of 3 shows the gift name followed by
                // x3, while 1 or 0 shows the bare name.
                if (entity.getCount() > 1) {
                    giftText.setText(entity.getGiftName() + "x" + entity.getCount());
                } else {
                    giftText.setText(entity.getGiftName());
                }
                actionLabel.setText(" 获得了 ");
                lotteryLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports code 2 with the sender id of the entity shown in this layout.
                        listener.onChildViewClick(2, entity.getSenderId());
                    }
                });
            }

            slideInAnimator.start();
            if (handler != null) {
                // Ends this banner's slot five seconds after it starts; only this message lets the
                // next queued entity in.
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    }

    /**
     * 重置礼物飘屏的状态
     */
    public void resetView() {
        // Only re-parks and hides the view; pending handler messages and queued entities are left
        // alone, so a scheduled slide-out or next banner still follows.
        resetPosition();
    }

    /**
     * Data for one banner; the lottery flag selects which layout show() fills and which getters it
     * reads.
     */
    public static class FloatingScreenEntity {
        private String name;
        private String receiverId;
        private boolean lottery = true;
        private int count;
        private String avatarUrl;
        private String senderId;
        private String giftName;
        private String giftImageUrl;
        private String receiverName;

        public FloatingScreenEntity(String name, String receiverId, String senderId , String avatarUrl, String giftImageUrl, String receiverName, int count, boolean lottery) {
            this.name = name;
            this.receiverId = receiverId;
            this.senderId = senderId;
            this.avatarUrl = avatarUrl;
            this.lottery = lottery;
            this.count = count;
            this.giftImageUrl = giftImageUrl;
            this.receiverName = receiverName;
        }

        /**
         * Builds an entity with lottery false; the third argument is not stored, and the receiver
         * fields stay null.
         */
        public FloatingScreenEntity(String name, String giftName, String unused, String avatarUrl, String senderId, int count) {
            this.name = name;
            this.giftName = giftName;
            this.avatarUrl = avatarUrl;
            this.senderId = senderId;
            this.count = count;
            lottery = false;
        }


        public String getGiftImageUrl() {
            return giftImageUrl;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
