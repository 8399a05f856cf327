/*
 * Gives the photo picker one shared ImageEngine instance, created lazily on first request.
 */
package com.zalsalix.cokelive.util.photo;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * 相册选择器使用的图片加载引擎（单例）
 */
public class GlideEngine implements ImageEngine {

    private static volatile GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        // Double-checked locking: volatile makes a fully built instance visible to other threads,
        // and the lock stops two instances being made.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) instance = new GlideEngine();
            }
        }
        return instance;
    }
}
