/*
 * Shows one overlay item at a time on top of the screen: either a gift tip bar with text, or a
 * full-screen SVGA entry animation. While an item is playing, showEntity queues new ones.
 * Otherwise it shows the item and posts message 0 after the item's duration; the handler then
 * clears the flag and shows the next queued item. For an entry, the user's level record supplies
 * an SVGA URL. The avatar is fetched on a background thread, which posts message 3, and the
 * handler then plays the SVGA from the download cache or downloads it first.
 */
package com.zalsalix.cokelive.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.db.DbHelper;
import com.zalsalix.cokelive.util.DownLoadUtil;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.mecrypt_utils.md5.Md5Encrypt;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

/**
 * 直播间顶部覆盖层
 * 包括：全屏svga入场动画，礼物赠送提示条，入场队列
 */
public class FloatingScreenView extends FrameLayout {
    private ConstraintLayout entryGroup;

    private TextView giftTipText;
    private LinearLayout giftTipGroup;

    /**
     * Items that arrived while another was playing. Each message 0 takes one item off this queue.
     */
    private ConcurrentLinkedQueue<FloatingScreenEntity> entryQueue;
    /**
     * Gate for showEntity. It is set when an item starts and cleared by message 0 or by a load or
     * parse failure. Once it is cleared, the next showEntity call shows its item at once instead
     * of queueing it.
     */
    boolean isPlaying = false;
    SVGAParser svgaParser;
    private  SVGAImageView svgaImageView;
    private SVGAParser.ParseCompletion parseCompletion;


    Handler handler;
    int hideDelay;

    /**
     * 显示实体
     */
    FloatingScreenEntity currentEntity;
    /**
     * SVGA URL for the current entry item. It is reset for each entry, and message 3 loads it only
     * when it is non-empty.
     */
    String sourceUrl;
    /**
     * Avatar written by the loadBitmap thread. It is reset for each entry item and read later by
     * drawSvga.
     */
    Bitmap downloadedBitmap;

    public FloatingScreenView(@NonNull Context context) {
        super(context);
        initView(context);

    }

    public FloatingScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    /**
     * Shared setup for every constructor: it inflates the overlay layout, finds the views and
     * builds the message handler.
     */
    @SuppressLint("HandlerLeak")
    private void initView(Context context) {
        // 组装顶部入场动效控件
        LayoutInflater.from(context).inflate(R.layout.layout_floating_screen, this);

        entryGroup = findViewById(R.id.cl_entry_group);

        ImageView avatar = findViewById(R.id.iv_avatar);

        ImageView level = findViewById(R.id.iv_level);

        ImageView effects = findViewById(R.id.iv_entry_effects);

        TextView tipText = findViewById(R.id.tv_entry_tips);

        TextView levelText = findViewById(R.id.tv_level);
        svgaImageView = findViewById(R.id.sv_image_view);

        // 组装礼物赠送提示条控件
        giftTipGroup = findViewById(R.id.gif_gift_tip_group);

        giftTipText = findViewById(R.id.gif_gift_tip);

        entryQueue = new ConcurrentLinkedQueue<>();
        // 设置定时器，用于控制动画效果的展示时长
        handler = new Handler() {
            @Override
            public void handleMessage(@NotNull Message msg) {
                // When the queue is empty, nothing else happens, and the previous item's views
                // stay as they are until the next showEntity call.
                if (msg.what == 0)
                {
                    isPlaying = false;
                    FloatingScreenEntity floatingScreenEntity = entryQueue.poll();
                    if (floatingScreenEntity != null) {
                        showEntity(floatingScreenEntity);
                    }
                } else if (msg.what == 1) {
                    // 消息1无需处理
                } else if (msg.what == 3 && !TextUtils.isEmpty(sourceUrl)) {
                    loadSvga(sourceUrl);
                }


            }
        };
    }

    /**
     * The file is cached under "SVGA_" followed by the upper-case MD5 of sourceUrl. An
     * already-downloaded file is played directly; otherwise it is downloaded and then played.
     */
    private void loadSvga(String url) {
        String fileName = "SVGA_" + Md5Encrypt.md5(sourceUrl).toUpperCase() + ".svga";
        File file = DownLoadUtil.getDownloadFile(fileName);
        if (file != null) {
            playSvga(file);
        } else {
            new DownLoadUtil(url, fileName, new DownLoadUtil.DownloadCallback() {
                @Override
                public void onProgress(int progress) {
                    Log.d("download", "" + progress);
                }

                @Override
                public void onSuccess(File file) {
                    playSvga(file);
                }

                @Override
                public void onError(String err) {
                    //下载失败
                    ToastUtil.show("图片资源加载失败");
                    DownLoadUtil.deleteFile(file);
                    LogUtil.log(err);
                    // Clearing the flag lets the next item start at once instead of waiting in the
                    // queue.
                    isPlaying = false;

                }
            });
        }
    }

    public FloatingScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Hides both groups and drops any message 3 that is queued but not yet handled, so a late
     * avatar fetch cannot start an animation. svgaImageView's visibility is left unchanged.
     */
    final void hideViews() {
        giftTipGroup.setVisibility(GONE);


        entryGroup.setVisibility(GONE);
        if (handler != null) {
            handler.removeMessages(3);
        }

    }

    /**
     * A null file ends playback. Otherwise the whole overlay and the SVGA view are shown before
     * parsing starts.
     */
    private void playSvga(File file) {
        if (file == null) {
            isPlaying = false;
            return;
        } else {
            isPlaying = true;
            setVisibility(VISIBLE);
            svgaImageView.setVisibility(VISIBLE);
            parseSvga(file);
        }


    }

    /**
     * 显示一条入场或礼物信息，正在播放时先加入队列
     *
     * @param entity 要显示的信息
     */
    public void showEntity(FloatingScreenEntity entity) {
        if (isPlaying) {
            if (entryQueue != null) {
                entryQueue.offer(entity);
            }
        } else {
            isPlaying = true;
            // The previous item's groups are hidden before the new one is shown.
            hideViews();
            if (entity.tipOnly) {
                // 显示礼物赠送条
                giftTipGroup.setVisibility(VISIBLE);
                // For user "A" and gift "B", the tip reads "A送出一个B".
                String giftTips = String.format("%s送出一个%s", entity.getUserName(), entity.getGiftName());

                giftTipText.setText(giftTips);
            } else {
                // These are reset so the previous entry's URL and avatar cannot carry over into
                // this one.
                currentEntity = entity;
                sourceUrl = null;
                downloadedBitmap = null;
                // 显示全屏入场信息
                if (DbHelper.queryLevelById(entity.userId) != null) {
                    // Both lookups query the database; if there is no level record, sourceUrl
                    // stays empty.
                    sourceUrl = DbHelper.queryLevelById(entity.userId).getCome();
                }
                // The avatar fetch starts only when there is an SVGA to play; the fetch's message
                // 3 then triggers loadSvga.
                if (!TextUtils.isEmpty(sourceUrl)) {
                    loadBitmap(entity.getAvatarUrl());
                }


            }

            // Duration is in seconds: "2.5" gives 2500 ms. A value of zero, a negative value or an
            // unparseable value keeps the 4000 ms default.
            int delay = 4000;
            int duration = (int) (entity.getDuration() * 1000);
            if (duration > 0) {
                delay = duration;
            }
            // 通过发送延迟消息发送后续操作，保证对应的动画消息时长一致
            if (handler != null) {
                // Message 0 is sent for both tips and entries, whether or not the SVGA loads, so
                // the queue keeps moving.
                handler.sendEmptyMessageDelayed(0, delay);
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private void drawSvga(SVGAVideoEntity svgaVideoEntity) {
        if (svgaImageView != null) {

            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            // downloadedBitmap is null if the avatar fetch failed.
            if (downloadedBitmap != null) {
                dynamicEntity.setDynamicImage(toCircleBitmap(downloadedBitmap), "img_62");
            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("    " + currentEntity.getUserName() + "  进入直播间");
              /*前面四个空格不变色，只给用户名着色*/
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.YELLOW);
            // The colour covers indexes 4 up to 4 plus the name length. For the name "Tom",
            // characters 4 to 7 turn yellow.
            stringBuilder.setSpan(colorSpan, 4, 4 + currentEntity.getUserName().length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            TextPaint paint = new TextPaint();
// set paint attributes
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.WHITE);
            // TextPaint sizes are in pixels, so this text does not scale with screen density.
            paint.setTextSize(28);
            StaticLayout staticLayout = new StaticLayout(stringBuilder, 0, stringBuilder.length(), paint, 0,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            dynamicEntity.setDynamicText(staticLayout, "111");
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
            drawable.setScaleType(ImageView.ScaleType.FIT_CENTER);
            svgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            svgaImageView.setImageDrawable(drawable);
            svgaImageView.setLoops(1);
            svgaImageView.startAnimation();
        }
    }

    /**
     * The parser and its callback are created once and reused for every later item.
     */
    private void parseSvga(File file) {
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }
        if (parseCompletion == null) {
            parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    drawSvga(svgaVideoEntity);
                }

                @Override
                public void onError() {
                    isPlaying = false;
                    DownLoadUtil.deleteFile(file);
                }
            };
        }
        try {

            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            // The result arrives through parseCompletion: success draws the animation, and an
            // error clears the flag and deletes the file.
            svgaParser.decodeFromInputStream(buf, file.getAbsolutePath(), parseCompletion, true);
        } catch (Exception e) {
            // A file that cannot be opened only clears the flag, so the next item can play.
            e.printStackTrace();
            isPlaying = false;

        }
    }


    /**
     * 功能描述： 从服务器取图片
     */
    public void loadBitmap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL myFileUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    downloadedBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (handler != null) {
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();

    }

    /**
     * 圆形显示bitmap
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int wh = width > height ? height : width;
        Bitmap circleBitmap = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rectf = new RectF(0, 0, wh, wh);
        // Integer division: a side of 101 gives a radius of 50.
        canvas.drawRoundRect(rectf, wh / 2, wh / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rectf, paint);
        return circleBitmap;
    }


    /**
     * Only hides the views. The queue, isPlaying and any pending message 0 stay as they are.
     */
    public void dismiss() {
        hideViews();
    }


    /**
     * Data for one overlay item. This constructor keeps only the avatar URL, user name and user
     * id, and marks the item as an entry rather than a tip.
     */
    public static class FloatingScreenEntity {
        private String giftName;
        /**
         * Seconds, stored as text. "0" falls back to the 4-second default in showEntity.
         */
        private String duration = "0";
        private String avatarUrl;
        private String userName;
        private String userId;
        private boolean tipOnly;

        public FloatingScreenEntity(String avatatr, String furrent, String lront, String back, String riri, String uid) {
            this.avatarUrl = avatatr;
            this.userName = furrent;
            this.userId = uid;
            tipOnly = false;
        }

        /**
         * Text that does not parse gives 0.0, which showEntity treats as the default delay.
         */
        public double getDuration() {
            try {
                return Double.parseDouble(duration);
            } catch (NumberFormatException e) {

            }
            return 0.0;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getGiftName() {
            return giftName;
        }
    }

}
