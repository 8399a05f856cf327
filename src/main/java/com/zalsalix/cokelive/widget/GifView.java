/*
 * Plays one gift animation at a time, either a GIF or an SVGA file, chosen by the URL's ending.
 * show() looks for a local file named from the URL's uppercased MD5 and downloads it when absent.
 * It hands the file to showGiftFile(), which plays GIFs directly and plays SVGA files from a
 * soft-reference cache or after parsing them. Each path schedules handler message 0 after the
 * gift's duration, or at once on failure; message 0 stops playback, hides the view and starts the
 * next gift from pendingQueue. reset() cancels pending messages and drops the queue, players and
 * cache.
 */
package com.zalsalix.cokelive.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.DownLoadUtil;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.ToastUtil;
import com.zalsalix.cokelive.util.mecrypt_utils.md5.Md5Encrypt;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARect;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifView extends RelativeLayout {

    private GifImageView gifImageView;
    private GifDrawable gifDrawable;
    private SVGAImageView svgaImageView;

    private MediaController mediaController;
    private Handler handler;
    private ConcurrentLinkedQueue<GiftEntity> pendingQueue;
    /**
     * True from show() until message 0 or a failure path clears it; while set, every new gift goes
     * to pendingQueue.
     */
    private boolean playing = false;

    /**
     * Parsed SVGA videos keyed by URL MD5; the soft references may be cleared under memory
     * pressure, in which case the file is parsed again.
     */
    private Map<String, SoftReference<SVGAVideoEntity>> svgaCache;
    // svga解析器
    private SVGAParser svgaParser;
    /**
     * Created once and reused, so its callbacks read currentGift and parsingFile as they are when
     * parsing finishes.
     */
    private SVGAParser.ParseCompletion parseCompletion;
    /**
     * The gift being prepared or played; playGif, playSvga and the parse callback read its
     * duration or key from here.
     */
    private GiftEntity currentGift;
    // 当前正在解析的svga文件
    private File parsingFile;
    // The players' width in the layout, given back after a tall gift narrowed it.
    private int boxWidth;

    public GifView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Plays the GIF and schedules message 0 for when it should end; a file that fails to open
     * posts message 0 at once, so the queue keeps moving.
     */
    private void playGif(File file) {
        try {
            gifDrawable = new GifDrawable(file);
            fitGifScale(gifDrawable);
            gifImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            gifImageView.setImageDrawable(gifDrawable);
            if (mediaController == null) {
                mediaController = new MediaController(getContext());
                mediaController.setVisibility(INVISIBLE);
            }

            mediaController.setMediaPlayer((GifDrawable) gifImageView.getDrawable());
            mediaController.setAnchorView(gifImageView);
            // Duration is stored in seconds as text: "2.5" gives 2500 ms before message 0, while
            // "0" or unparsable text falls back to the GIF's own duration as reported by
            // GifDrawable.
            int duration = (int) (currentGift.getDuration() * 1000);
            if (duration <= 0) {
                duration = gifDrawable.getDuration();
            }
            mediaController.show(duration);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, duration);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Routes a ready file to the matching player, which then schedules message 0 when the gift is
     * done.
     */
    private void showGiftFile(File file) {
        if (file == null) {
            // With no file there is nothing to play, so the view is marked idle and the next
            // queued gift starts.
            playing = false;
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        } else {
            playing = true;
            setVisibility(VISIBLE);
            if (currentGift.isSvga()) {
                svgaImageView.setVisibility(VISIBLE);
                gifImageView.setVisibility(INVISIBLE);
                SVGAVideoEntity svgaVideoEntity = null;
                if (svgaCache != null) {
                    // Looks up the same MD5 key the parse callback stores under, so a URL played
                    // before skips parsing while its soft reference is still alive.
                    SoftReference<SVGAVideoEntity> videoEntityWeakRef = svgaCache.get(currentGift.getUrlMd5());
                    if (videoEntityWeakRef != null) {
                        svgaVideoEntity = videoEntityWeakRef.get();
                    }
                }
                if (svgaVideoEntity != null) {
                    playSvga(svgaVideoEntity);
                } else {
                    // Parsing completes through the parser's callback, which caches the result and
                    // then calls playSvga().
                    loadSvga(file);
                }
            } else {
                gifImageView.setVisibility(VISIBLE);
                svgaImageView.setVisibility(INVISIBLE);
                playGif(file);
            }
        }
    }

    public GifView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @SuppressLint("HandlerLeak")
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_gif_gift, this);
        this.gifImageView = findViewById(R.id.gif_image_view);
        this.svgaImageView = findViewById(R.id.svga_image_view);
        // Read right after inflating, before fitGifScale or playSvga can change the params; this
        // one value is restored to both players for non-tall gifts.
        boxWidth = gifImageView.getLayoutParams().width;
        pendingQueue = new ConcurrentLinkedQueue<>();

        this.handler = new Handler() {
            @Override
            public void handleMessage(@NotNull Message msg) {
                switch (msg.what) {
                    case 0:
                        // Runs when a gift's time is up or a step failed: it stops both players,
                        // recycles the GifDrawable, hides the view, then starts the next queued
                        // gift.
                        playing = false;

                        // 停止SVGA
                        if (svgaImageView != null) {
                            svgaImageView.stopAnimation();
                        }
                        if (gifImageView != null) {
                            gifImageView.setImageDrawable(null);
                        }
                        if (gifDrawable != null && !gifDrawable.isRecycled()) {
                            gifDrawable.stop();
                            gifDrawable.recycle();
                        }
                        setVisibility(INVISIBLE);
                        // 播放结束，处理下一个启动动画的动作
                        GiftEntity poll = pendingQueue.poll();
                        if (poll != null) {
                            // playing is already false here, so show() starts this gift rather
                            // than queueing it again.
                            show(poll);
                        }
                        break;
                }
            }
        };
    }

    public GifView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // 传入一个礼物，这个礼物可能是gif，也可能是svga
    public void show(GiftEntity entity) {
        // Decides based on playing, which is set true as soon as a gift starts. A second call made
        // while a gift is still downloading is queued.
        if (playing) {
            if (pendingQueue != null) {
                pendingQueue.offer(entity);
            }
        } else {
            currentGift = entity;
            playing = true;
            String downloadUrl = currentGift.getUrl();
            String fileName;
            if (currentGift.isSvga()) {
                // The URL's MD5 names the local file, such as SVGA_ followed by the hash and
                // .svga, so repeated gifts with one URL reuse one download.
                fileName = "SVGA_" + currentGift.getUrlMd5() + ".svga";
            } else {
                fileName = "GIF_" + currentGift.getUrlMd5() + ".gif";
            }
            // A null result means there is no local copy yet, so the download below runs.
            File giftFile = DownLoadUtil.getDownloadFile(fileName);
            if (giftFile != null) {
                // 如果文件存在，就直接显示
                showGiftFile(giftFile);
            } else {
                // 本地没有文件则下载
                new DownLoadUtil(downloadUrl, fileName, new DownLoadUtil.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {
                        Log.d("download", progress + "");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // showGiftFile() also covers a null file by moving on to the next gift.
                        showGiftFile(file);
                    }

                    @Override
                    public void onError(String error) {
                        // On failure the gift is dropped with a toast, and message 0 is posted
                        // with no delay so the queue continues.
                        ToastUtil.show("图片资源加载失败");
                        DownLoadUtil.deleteFile(giftFile);
                        LogUtil.log(error);
                        playing = false;
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(0, 0);
                        }
                    }
                });
            }
        }
    }

    // 缩放和拉伸GIF适应这个框
    private void fitGifScale(Drawable gif) {
        // Example: a 200 x 400 GIF has ratio 2.0, so the box width becomes the view's current
        // height times 200 / 400 and FIT_XY fills it; a 400 x 300 GIF (ratio 0.75) gets boxWidth
        // back and FIT_CENTER. The height comes from the laid-out view, so before layout it is 0
        // and the new width is 0 too.
        float gifWidth = gif.getIntrinsicWidth();
        float gifHeight = gif.getIntrinsicHeight();

        float ratio = gifHeight / gifWidth;
        if (ratio >= 1.6) { // 高宽比不小于1.6
            // 高度等于View高度  宽度根据比例适应   采用 XY拉伸以适应
            ViewGroup.LayoutParams layoutParams = gifImageView.getLayoutParams();
            layoutParams.width = (int) (gifImageView.getHeight() * gifWidth / gifHeight);
            gifImageView.setLayoutParams(layoutParams);
            gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {// 否则居中适应 FIT_CENTER
            ViewGroup.LayoutParams layoutParams = gifImageView.getLayoutParams();
            layoutParams.width = boxWidth;
            gifImageView.setLayoutParams(layoutParams);
            gifImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @SuppressLint("SetTextI18n")
    private void playSvga(SVGAVideoEntity videoEntity) {
        if (svgaImageView != null) {
            // 分析svga图片的基本信息
            SVGARect videoSize = videoEntity.getVideoSize();
            LogUtil.log("svga 图片尺寸：w = " + videoSize.getWidth() + "，h = " + videoSize.getHeight());
            ImageView.ScaleType svgaDrawerScaleType = ImageView.ScaleType.FIT_CENTER;
            // 和gif一样，高宽比不小于1.6时按高度调整宽度
            double ratio = videoSize.getHeight() / videoSize.getWidth();
            if (ratio >= 1.6) {
                resizeSvgaWidth(videoSize.getWidth(), videoSize.getHeight());
                svgaDrawerScaleType = ImageView.ScaleType.CENTER_CROP;
            } else {
                ViewGroup.LayoutParams layoutParams = svgaImageView.getLayoutParams();
                layoutParams.width = boxWidth;
                svgaImageView.setLayoutParams(layoutParams);
            }

            // 创建个drawable，专门播svga用的
            SVGADrawable drawable = new SVGADrawable(videoEntity);
            // The drawable and the view get the same scale type, so both scale the frames the same
            // way.
            drawable.setScaleType(svgaDrawerScaleType);
            svgaImageView.setScaleType(svgaDrawerScaleType);
            svgaImageView.setImageDrawable(drawable);

            long s = System.currentTimeMillis();

            svgaImageView.startAnimation();
            // Without a valid duration the SVGA gets a fixed 4000 ms before message 0, whatever
            // the video's own length.
            int duration = (int) (currentGift.getDuration() * 1000);
            if (duration <= 0) {
                duration = 4000;
            }
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, duration);
            }
        }
    }

    // 通过重设layoutParams重置svga的尺寸
    private void resizeSvgaWidth(double w, double h) {
        ViewGroup.LayoutParams layoutParams = svgaImageView.getLayoutParams();
        // For a 300 x 600 video in a 900 px tall view, the width becomes 900 x 300 / 600 = 450 px.
        layoutParams.width = (int) (svgaImageView.getHeight() * w / h);
        svgaImageView.setLayoutParams(layoutParams);
    }


    // 解析svga文件，解析成功后放入缓存并播放
    private void loadSvga(File svgaFile) {
        // Kept so the shared error callback deletes the file whose parse failed.
        parsingFile = svgaFile;
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }

        if (parseCompletion == null) {
            parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoEntity) {
                    if (svgaCache == null) {
                        svgaCache = new HashMap<>();
                    }
                    // Stores under the current gift's MD5, the key showGiftFile() looks up.
                    if (currentGift != null) {
                        SoftReference<SVGAVideoEntity> videoEntityWeakReference = new SoftReference<>(videoEntity);
                        svgaCache.put(currentGift.getUrlMd5(), videoEntityWeakReference);
                    }
                    // 真正开始播放
                    playSvga(videoEntity);
                }

                @Override
                public void onError() {
                    // 解析失败，删除本地文件
                    playing = false;
                    DownLoadUtil.deleteFile(parsingFile);
                    if (handler != null) {
                        // Posts message 0 at once, so the view resets and the next queued gift
                        // starts.
                        handler.sendEmptyMessage(0);
                    }
                }
            };
        }

        try {
            BufferedInputStream fileInputStream = new BufferedInputStream(new FileInputStream(svgaFile));
            svgaParser.decodeFromInputStream(fileInputStream, svgaFile.getAbsolutePath(), parseCompletion, true);
        } catch (Exception e) {
            e.printStackTrace();
            playing = false;
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Cancels every pending message, including a scheduled end, so nothing further runs for the
     * current gift. It also empties the queue, stops both players and clears the SVGA cache, so
     * later SVGA gifts are parsed again.
     */
    public void reset() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null); // 移除所有消息
        }
        playing = false;

        // 清空等待队列
        if (pendingQueue != null) {
            pendingQueue.clear();
        }

        // 停止GIF并释放资源
        if (mediaController != null) {
            mediaController.hide();
            mediaController.setAnchorView(null);
        }
        if (gifImageView != null) {
            gifImageView.setImageDrawable(null);
        }
        if (gifDrawable != null && !gifDrawable.isRecycled()) {
            gifDrawable.stop();
            gifDrawable.recycle();
        }

        // 停止SVGA并清除资源
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
        }

        // 清空SVGA缓存
        if (svgaCache != null) {
            svgaCache.clear();
        }

        // 移除View可能存在的回调
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
        }
    }

    public void setOnEndListener(OnEndListener onEndListener) {
    }

    public interface OnEndListener {
    }

    /**
     * One gift to play. Only the URL is required; the duration, in seconds as text, defaults to
     * "0", which makes the players use their fallback lengths.
     */
    public static class GiftEntity {
        private String url;
        // 在这里关联了这个礼物的时长
        private String duration = "0";

        /**
         * @param url 这个礼物的url
         */
        public GiftEntity(String url) {
            this.url = url;
        }

        /**
         * Uppercased MD5 of the URL, used both in the local file name and as the SVGA cache key.
         */
        public String getUrlMd5() {
            return Md5Encrypt.md5(url).toUpperCase();
        }

        /**
         * Returns 0 for text that is not a number and for null, since both throw inside the try:
         * "3" gives 3.0 and "abc" gives 0.
         */
        public double getDuration() {
            try {
                return Double.parseDouble(duration);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Case-sensitive suffix check on the whole URL, so a URL ending in ".SVGA" or followed by
         * a query string is handled as a GIF.
         */
        public boolean isSvga() {
            return url.endsWith(".svga");
        }

        public String getUrl() {
            return url;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
