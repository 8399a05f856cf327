/*
 * Plays a queue of SVGA sources one after another in a single SVGAImageView. The constructor wires
 * a SvgaCallback back to this object. playQueue parses and starts the queue head, and the
 * callback's onFinished removes that head and calls playQueue again. urlQueue is package-visible
 * so the callback can share it.
 */
package com.zalsalix.cokelive.util;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;

public class SvgaUtils {
	// 播放队列
	ArrayList<String> urlQueue;
	// 播放控件
	private SVGAImageView imageView;
	private SVGAParser parser;

	public SvgaUtils(Context context, SVGAImageView imageView) {
		this.imageView = imageView;
		this.parser = new SVGAParser(context);
		this.urlQueue = new ArrayList<>();
		SvgaCallback callback = new SvgaCallback();
		callback.outer = this;
		imageView.setCallback(callback);
	}

	/**
	 * The head entry stays in the queue while it plays; only onFinished or the parse error path
	 * removes it.
	 */
	final void playQueue() {
		if (urlQueue.size() > 0) {
			try {
				parser.parse(urlQueue.get(0), new SVGAParser.ParseCompletion() {
					@Override
					public void onComplete(SVGAVideoEntity svgaVideoEntity) {
						SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
						imageView.setImageDrawable(drawable);
						imageView.startAnimation();
					}

					@Override
					public void onError() {
						if (urlQueue.size() > 0) {
							urlQueue.remove(0);
							playQueue();
						} else {
							tryStop();
						}
					}
				});
			}catch (Exception e){
				e.printStackTrace();
			}
		} else {
			tryStop();
		}
	}

	/**
	 * 尝试停止动画
	 */
	final void tryStop() {
		// Stops only once the queue is empty, so tryStop from onPause does nothing while entries
		// remain.
		if (imageView.isAnimating() && urlQueue.size() == 0) {
			imageView.stopAnimation();
		}
	}
}
