/*
 * Voice-room seat grid adapter that draws each Seat as an occupied user tile or an empty-seat
 * placeholder, and layers two transient effects on top through partial-update payloads. showEmoji
 * and setSpeakerUserId each resolve a seat index, store it in a field, and call notifyItemChanged
 * with a payload string. The payload overload of convert compares that stored index with the
 * holder position and either shows the effect or hides it. A main-looper Handler shares the emoji
 * view and the two ripple views with the binding code: message 0 hides the emoji after a delay,
 * and message 1 plays the speaker ripple once.
 */
package com.zalsalix.cokelive.view.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.agora.model.Seat;
import com.zalsalix.cokelive.entity.ShowEmojiBean;
import com.zalsalix.cokelive.entity.UserInfoBean;
import com.zalsalix.cokelive.util.Utils;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SeatAdapter extends BaseQuickAdapter<Seat, BaseViewHolder> {

    private OnItemChildClickListener clickListener;
    private GifImageView emojiView;
    private MediaController mediaController;
    private GifDrawable gifDrawable;

    public SeatAdapter(int layoutResId, @Nullable List<Seat> data) {
        super(layoutResId, data);
        new SparseArray<>();
        initAlphaAnimation();
        initScaleAnimation();
    }

    /**
     * Linear scan that skips null and unoccupied seats and returns the first index whose user id
     * matches uid, or -1 when none does.
     */
    public int getSeatIndexByUserId(String uid) {
        List<Seat> data = (List<Seat>) getData();
        for (int i = 0; i < data.size(); i++) {
            Seat seat = data.get(i);
            if (seat == null || !seat.isSomeone()) {
                continue;
            }

            if (TextUtils.equals(uid, seat.getUserInfo().getId())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Stores the speaker index before notifying, because the payload bind reads speakerPosition to
     * decide whether this holder plays the ripple; an unknown uid gives -1 and nothing is
     * refreshed.
     */
    public void setSpeakerUserId(String uid) {
        int index = getSeatIndexByUserId(uid);
        if (index < 0 || index >= getData().size()) return;
        speakerPosition = index;
        notifyItemChanged(index, PAYLOAD_SPEAKER);
    }

    public void setClickListener(OnItemChildClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Runs on the main thread; message 0 clears and hides the current emoji view, and message 1
     * starts both ripple animations unless a run is already in progress.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    if (emojiView != null) {
                        emojiView.setImageDrawable(null);
                        emojiView.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (!animating) {
                        animating = true;
                        animView.setVisibility(View.VISIBLE);
                        animView.startAnimation(alphaAnimSet);
                        animView2.setVisibility(View.VISIBLE);
                        animView2.startAnimation(scaleAnimSet);
                        // Cleanup fires 1050 ms after start, just after the 1000 ms animations
                        // end, because fillAfter would otherwise leave the last frame on screen;
                        // it also releases the animating guard.
                        handler.postDelayed(() -> {
                            animating = false;
                            animView.clearAnimation();
                            animView.setVisibility(View.GONE);
                            animView2.clearAnimation();
                            animView2.setVisibility(View.GONE);
                        }, 1050);
                    }
                    break;
            }

        }
    };

    private final static String PAYLOAD_SPEAKER = "PAYLOAD_SPEAKER";
    private final static String PAYLOAD_EMOJI = "PAYLOAD_EMOJI";
    /**
     * Index of the seat that should show emojiBean, or -1; the emoji payload bind compares it with
     * the holder position.
     */
    private volatile int emojiSeatPosition = -1;
    private ShowEmojiBean emojiBean;

    /**
     * 扩散动画
     */
    private AnimationSet scaleAnimSet;
    /**
     * 透明度动画
     */
    private AnimationSet alphaAnimSet;

    private ImageView animView;
    private ImageView animView2;
    /**
     * True while a ripple run is pending cleanup, so repeated speaker messages inside the 1050 ms
     * window are dropped and do not restart the animation.
     */
    private boolean animating = false;
    /**
     * Index of the seat last marked as speaking; holders at other positions hide their ripple
     * views on a speaker payload.
     */
    private int speakerPosition = -1;

    @Override
    protected synchronized void convert(@NotNull BaseViewHolder helper, Seat item, @NotNull List<?> payloads) {
        if (payloads.isEmpty()) {
            convert(helper, item);
            return;
        }
        // Only the first payload is read, so when several updates are merged for one item, any
        // payloads after it are not acted on.
        String payload = String.valueOf(payloads.get(0));
        switch (payload) {
            case PAYLOAD_EMOJI:
                // A stale emoji payload, delivered after emojiSeatPosition moved or after the seat
                // emptied, only hides the emoji view.
                if (emojiSeatPosition != helper.getAdapterPosition() || !item.isSomeone()) {
                    helper.setGone(R.id.iv_emoji, true);
                    break;
                }
                emojiView = (GifImageView) helper.getView(R.id.iv_emoji);
                emojiView.setVisibility(View.VISIBLE);
                ImgLoader.loadBitmap(emojiBean.getLink(), emojiView);
                // Clearing pending hide messages first means a new emoji restarts the 2000 ms hide
                // timer instead of being cut short by an older one.
                if (handler != null) {
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 2000);
                } else {
                    emojiView.setImageDrawable(null);
                    emojiView.setVisibility(View.GONE);
                }
                break;
            case PAYLOAD_SPEAKER:
                if (speakerPosition != helper.getAdapterPosition() || !item.isSomeone()) {
                    helper.setGone(R.id.view_anim, true);
                    helper.setGone(R.id.view_anim2, true);
                    break;
                }
                UserInfoBean userInfo = item.getUserInfo();
                if (userInfo != null) {
                    // isGirl is an adapter field, so when userInfo is null the colour chosen for
                    // the previous speaker is reused.
                    isGirl = userInfo.isGirl();

                }
                animView = (ImageView) helper.getView(R.id.view_anim);
                // Both ripple views resolve to the same colour: pink when isGirl is true, blue
                // otherwise.
                animView.setBackgroundColor(Utils.getColor2(isGirl ? R.color.colorPink : R.color.colorBlue));
                animView2 = (ImageView) helper.getView(R.id.view_anim2);
                animView2.setBackgroundColor(Utils.getColor2(!isGirl ? R.color.colorBlue : R.color.colorPink));
                // The animation is started through the handler rather than inline, so the guard in
                // message 1 stops overlapping runs.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                break;
            default:
                break;
        }
    }


    private boolean isGirl = false;

    /**
     * Full bind; every optional view is reset to hidden first because holders are recycled, and a
     * view left visible from another seat would otherwise carry over.
     */
    @Override
    protected synchronized void convert(@NotNull BaseViewHolder helper, Seat item) {
        helper.setVisible(R.id.tv_mic, false)
                .setVisible(R.id.ll_info, false)
                .setVisible(R.id.tv_seat_no, false)
                .setVisible(R.id.iv_avatar_frame, false)
                .setGone(R.id.iv_emoji, true)
                .setVisible(R.id.view_anim, false)
                .setVisible(R.id.view_anim2, false);

        // The listener receives the holder's current adapter position at click time rather than
        // the position at bind time, so it stays correct after items move.
        helper.getView(R.id.iv_icon).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClck(v, helper.getAdapterPosition());
            }
        });

        helper.getView(R.id.iv_avatar_frame).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClck(v, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.ll_sex).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClck(v, helper.getAdapterPosition());
            }
        });
        if (item.isSomeone()) {
            UserInfoBean userInfo = item.getUserInfo();
            ImgLoader.loadAvatar(userInfo.getAvatar(), (ImageView) helper.getView(R.id.iv_icon));

            ImageView iv_avatar_frame = (ImageView) helper.getView(R.id.iv_avatar_frame);
            String avatarFrame = userInfo.getAvatarFrame();
            // The frame view is hidden when the user has no frame URL; the image load still runs
            // with the empty value.
            iv_avatar_frame.setVisibility(TextUtils.isEmpty(avatarFrame) ? View.GONE : View.VISIBLE);
            ImgLoader.loadImage(avatarFrame, iv_avatar_frame);

            helper.setVisible(R.id.ll_info, true)
                    .setText(R.id.tv_name, userInfo.getNickname())
                    .setImageResource(R.id.iv_sex, userInfo.isGirl() ? R.mipmap.ic_sex_girl : R.mipmap.ic_sex_boy)
                    .setText(R.id.tv_charisma, userInfo.getVotestotal());

            helper.setGone(R.id.iv_mute, false)
                    .setImageResource(R.id.iv_mute, item.isMicOff() ? R.mipmap.ic_mic_off_min : R.mipmap.ic_mic_on_min);
        } else {
            helper.setGone(R.id.iv_mute, true);
            int resId;
            // Empty-seat icon priority: a banned seat shows the mic-off icon; otherwise a seat
            // that needs an application shows the seat icon with the mic label; otherwise the
            // default avatar is shown with the seat number label.
            if (item.isBanned()) {
                resId = R.mipmap.ic_seat_mic_off;
            } else if (item.isNeedApply()) {
                resId = R.mipmap.ic_seat;
                helper.setVisible(R.id.tv_mic, true);
            } else {
                resId = R.mipmap.ic_bg_live_avatar;
                helper.setVisible(R.id.tv_mic, true);
                // The label is the site id followed by the seat suffix, so site id "3" is shown as
                // "3号位".
                helper.setVisible(R.id.tv_seat_no, true)
                        .setText(R.id.tv_seat_no, item.getSiteId() + "号位");
            }

            ImgLoader.loadResourceWithFallback(resId, (ImageView) helper.getView(R.id.iv_icon), R.mipmap.ic_bg_live_avatar);
        }
    }

    public interface OnItemChildClickListener {
        void onClck(View view, int pos);
    }


    /**
     * 获取位置
     */
    public int getSeatIndexBySiteId(String siteId) {
        List<Seat> data = (List<Seat>) getData();
        int size = data.size();
        // Only the first eight entries are searched, so a matching site id at index 8 or later
        // still gives -1.
        if (size > 8) {
            size = 8;
        }
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(siteId, data.get(i).getSiteId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The bean is stored in a field because the payload bind reads its link when the emoji holder
     * is rebound.
     */
    public synchronized void showEmoji(ShowEmojiBean b) {
        emojiBean = b;
        emojiSeatPosition = getSeatIndexBySiteId(emojiBean.getSeatId());

        // An unknown seat id gives -1 and the method returns without refreshing, leaving emojiBean
        // replaced but not shown.
        if (emojiSeatPosition < 0 || emojiSeatPosition >= getData().size()) return;
        notifyItemChanged(emojiSeatPosition, PAYLOAD_EMOJI);
    }


    /**
     * Plays a downloaded GIF once in the view last bound by an emoji payload, so emojiView must
     * already be set. The hide delay is the GIF's length with a 2000 ms floor: a 1500 ms GIF is
     * hidden after 2000 ms, and a 3500 ms GIF after 3500 ms.
     */
    void playGif(File file) {
        if (file == null) {
            return;
        }
        try {
            gifDrawable = new GifDrawable(file);
            gifDrawable.setLoopCount(1);
            emojiView.setImageDrawable(gifDrawable);
            if (mediaController == null) {
                // One controller is created lazily, kept hidden, and then reused for every later
                // GIF.
                mediaController = new MediaController(getContext());
                mediaController.setVisibility(View.GONE);
            }
            // The drawable read back here is the gifDrawable set just above, so the cast matches.
            mediaController.setMediaPlayer((GifDrawable) emojiView.getDrawable());
            mediaController.setAnchorView(emojiView);
            int duration = gifDrawable.getDuration();
            mediaController.show(duration);
            if (duration < 2000) {
                duration = 2000;
            }
            if (handler != null) {
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, duration);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opacity envelope for the first ripple view, built from three stages starting at offsets 0,
     * 200 and 900 ms: fade in to full, ease down to 0.2, then drop to zero. The set has a duration
     * of 1000 ms and keeps its last frame.
     */
    private void initAlphaAnimation() {
        alphaAnimSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation1.setDuration(200);
        alphaAnimation1.setInterpolator(new LinearInterpolator());
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.2f);
        alphaAnimation2.setDuration(700);
        alphaAnimation2.setStartOffset(200);
        alphaAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.2f, 0.0f);
        alphaAnimation3.setDuration(100);
        alphaAnimation3.setStartOffset(900);
        alphaAnimation3.setInterpolator(new LinearInterpolator());


        alphaAnimSet.setDuration(1000);
        alphaAnimSet.setFillAfter(true);

        alphaAnimSet.addAnimation(alphaAnimation1);
        alphaAnimSet.addAnimation(alphaAnimation2);
        alphaAnimSet.addAnimation(alphaAnimation3);


    }


    private void initScaleAnimation() {
        scaleAnimSet = new AnimationSet(true);

        // Grows from 1.0 to 1.2 about the view's own centre, with both pivots at 0.5 relative to
        // self.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,
                1.2f,
                1.0f,
                1.2f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setDuration(1000);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // The result is 125 ms, which equals the fade-out's start offset, so the fade-out begins
        // exactly as the fade-in ends and the whole run lasts 1000 ms.
        alphaAnimation.setDuration(1000 * 125 / 1000);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation2.setDuration(875);
        alphaAnimation2.setStartOffset(125);


        scaleAnimSet.setFillAfter(true);
        scaleAnimSet.addAnimation(scaleAnimation);
        scaleAnimSet.addAnimation(alphaAnimation);
        scaleAnimSet.addAnimation(alphaAnimation2);

    }
}
