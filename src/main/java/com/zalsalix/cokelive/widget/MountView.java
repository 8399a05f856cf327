/*
 * Plays mount entrance animations one at a time and queues any that arrive mid-play. showMount
 * looks for a local file named from the entity URL and downloads it if it is absent. showFile then
 * plays the file as SVGA or GIF, chosen by the URL suffix. Parsed SVGA movies are kept in a
 * soft-reference cache. Each playback ends with handler message 0, which stops and releases the
 * animation, hides the view and starts the next queued entity. The playing flag and currentEntity
 * are shared across these steps and the asynchronous download and parse callbacks.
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
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.zalsalix.cokelive.R;
import com.zalsalix.cokelive.util.DownLoadUtil;
import com.zalsalix.cokelive.util.LogUtil;
import com.zalsalix.cokelive.util.mecrypt_utils.md5.Md5Encrypt;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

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

public class MountView extends RelativeLayout {

    private GifImageView gifView;
    private SVGAImageView svgaView;

    private GifDrawable gifDrawable;
    private MediaController mediaController;
    /**
     * Bound to the constructing thread's looper. Its only message, 0, ends the current mount.
     */
    private Handler handler;

    private SVGAParser svgaParser;

    private SVGAParser.ParseCompletion parseCallback;

    /**
     * Set when showMount starts an entity and cleared by message 0 or by a failed load or parse.
     * While it is true, showMount queues entities instead of playing them.
     */
    private boolean playing = false;
    private boolean firstShow = true;

    private ConcurrentLinkedQueue<MountEntity> pendingQueue;

    private MountEntity currentEntity;

    /**
     * Created on the first parse completion. Soft references let the GC drop movies, and a dropped
     * movie is parsed again from its file.
     */
    private Map<String, SoftReference<SVGAVideoEntity>> svgaCache;

    public MountView(Context context) {
        super(context);
        initViews(context);
    }

    public MountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @SuppressLint("HandlerLeak")
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_mount_view, this);
        gifView = findViewById(R.id.gif_image_view);
        svgaView = findViewById(R.id.svga_image_view);
        pendingQueue = new ConcurrentLinkedQueue<>();
        handler = new Handler() {
            @Override
            public void handleMessage(@NotNull Message msg) {
                if (msg.what == 0) {
                    playing = false;
                    if (svgaView != null) {
                        svgaView.stopAnimation();
                    }
                    if (gifView != null) {
                        gifView.setImageDrawable(null);
                    }
                    // The field still holds the last GIF after it is recycled, so the isRecycled
                    // check keeps a later end, such as one after an SVGA, from recycling it twice.
                    if (gifDrawable != null && !gifDrawable.isRecycled()) {
                        gifDrawable.stop();
                        gifDrawable.recycle();
                    }
                    setVisibility(GONE);
                    // playing is already false at this point, so showMount plays the polled entity
                    // immediately instead of re-queueing it.
                    MountEntity entity = pendingQueue.poll();
                    if (entity != null) {
                        showMount(entity);
                    }
                }
            }
        };
    }

    public MountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    //播放坐驾
    public void showMount(MountEntity entity) {
        // currentEntity is set only when the entity starts, so showFile and the parse
        // callback read the request that is playing.
        if (playing) {
            if (pendingQueue != null) {
                pendingQueue.offer(entity);
            }
        } else {
            currentEntity = entity;
            playing = true;
            // The same URL always maps to the same name, so a file downloaded once is reused by
            // later requests, SVGA files included.
            String fileName = "GIF" + Md5Encrypt.md5(entity.getUrl());
            File file = DownLoadUtil.getDownloadFile(fileName);
            if (file != null) {
                showFile(file);
            } else {
                new DownLoadUtil(entity.getUrl(), fileName, new DownLoadUtil.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {
                        Log.d("down", "" + progress);
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.log("下载文件：" + file.getAbsolutePath());
                        showFile(file);
                    }

                    @Override
                    public void onError(String error) {
                        // On download failure nothing is shown and the next queued mount starts.
                        LogUtil.log("下载文件：" + error);
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * A null file clears playing and returns without posting message 0.
     */
    private void showFile(File file) {
        if (file == null) {
            playing = false;
            return;
        }
        playing = true;
        setVisibility(VISIBLE);
        // The branch depends on the URL suffix: a URL ending in ".svga" takes this branch, and
        // anything else is played as a GIF.
        if (currentEntity.isSvga()) {
            svgaView.setVisibility(VISIBLE);
            gifView.setVisibility(GONE);
            SVGAVideoEntity entity = null;
            if (svgaCache != null) {
                SoftReference<SVGAVideoEntity> svgaSoftReference
                        = svgaCache.get(currentEntity.getCacheKey());
                if (svgaSoftReference != null) {
                    entity = svgaSoftReference.get();
                }
            }
            // The cache is missed when the map does not exist yet, the key is absent, or the GC
            // has cleared the reference; each of these falls through to a parse.
            if (entity != null) {
                playSvga(entity);
            } else {
                parseSvga(file);
            }
        } else {
            gifView.setVisibility(VISIBLE);
            svgaView.setVisibility(GONE);
            playGif(file);
        }
        // Only the first show uses a zero delay in playSvga; later shows wait for the
        // full duration.
        firstShow = false;
    }


    private void playGif(File file) {
        try {
            gifDrawable = new GifDrawable(file);
            // A loop count of 1 plays the GIF once.
            gifDrawable.setLoopCount(1);
            adjustGifHeight(gifDrawable);
            gifView.setImageDrawable(gifDrawable);
            if (mediaController == null) {
                mediaController = new MediaController(getContext());
                mediaController.setVisibility(GONE);
            }
            // The controller is created once, stays GONE, and is re-pointed at each new drawable.
            // The cast holds because the drawable was set on gifView just above.
            mediaController.setMediaPlayer((GifDrawable) gifView.getDrawable());
            mediaController.setAnchorView(gifView);
            int duration = gifDrawable.getDuration();
            mediaController.show(duration);
            // The end is posted at no less than 4000 ms. A 2500 ms GIF ends at 4000 ms, and a 6000
            // ms GIF ends at 6000 ms. The controller above receives the unclamped duration.
            duration = duration < 4000 ? 4000 : duration;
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

    //调整GIF大小
    private void adjustGifHeight(Drawable drawable) {
        float gifW = drawable.getIntrinsicWidth();
        float gifH = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams layoutParams = gifView.getLayoutParams();
        // Sets the height from the view's current width, keeping the GIF's aspect ratio. A 1080 px
        // wide view showing a 540x300 GIF gets height 1080*300/540 = 600.
        layoutParams.height = (int) ((float) gifView.getWidth() * gifH / gifW);
        gifView.setLayoutParams(layoutParams);
    }

    @SuppressLint("SetTextI18n")
    private void playSvga(SVGAVideoEntity videoEntity) {
        if (svgaView != null) {
            svgaView.setVideoItem(videoEntity);
            svgaView.startAnimation();
            if (handler != null) {
                // Schedules message 0, which ends the SVGA and moves on to the queue.
                handler.sendEmptyMessageDelayed(0, firstShow ? 0 : 4000);
            }
        }
    }

    //解析SVGA文件
    private void parseSvga(File file) {
        // The parser and the callback are each created once and reused. Because of this, the
        // callback reads currentEntity when parsing completes, not when parsing starts.
        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }
        if (parseCallback == null) {
            parseCallback = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    if (svgaCache == null) {
                        svgaCache = new HashMap<>();
                    }
                    if (currentEntity != null) {
                        // Stores the movie under the playing entity's cache key, so the same mount
                        // later skips parsing.
                        svgaCache.put(currentEntity.getCacheKey(), new SoftReference<>(videoItem));
                    }
                    playSvga(videoItem);
                }

                @Override
                public void onError() {
                    playing = false;
                }
            };
        }
        try {
            BufferedInputStream inputStream = new BufferedInputStream
                    (new FileInputStream(file));
            // The file's absolute path is passed as the parser's cache key, and the final true
            // asks the parser to close the stream.
            svgaParser.decodeFromInputStream(inputStream, file.getAbsolutePath(), parseCallback, true);
        } catch (Exception e) {
            e.printStackTrace();
            playing = false;
        }
    }

    /**
     * isSvga needs a non-null url, and getCacheKey hashes fileName.
     */
    public static class MountEntity {
        private String url, fileName;

        public String getUrl() {
            return url;
        }

        /**
         * This key hashes fileName, while the download name in showMount hashes the URL. The two
         * values are independent.
         */
        public String getCacheKey() {
            return Md5Encrypt.md5(fileName);
        }

        public boolean isSvga() {
            return url.endsWith(".svga");
        }
    }
}
