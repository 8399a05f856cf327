/*
 * Receives player events for the SvgaUtils held in outer. When an animation finishes, it drops the
 * queue head and plays the next entry, or stops once the queue is empty.
 */
package com.zalsalix.cokelive.util;

import com.opensource.svgaplayer.SVGACallback;

class SvgaCallback implements SVGACallback {
	SvgaUtils outer;

	@Override
	public void onPause() {
		outer.tryStop();
	}

	@Override
	public void onFinished() {
		// 移除当前动画，播放下一条动画
		if (outer.urlQueue != null && outer.urlQueue.size() > 0) {
			outer.urlQueue.remove(0);
			if (outer.urlQueue != null && outer.urlQueue.size() > 0) {
				try {
					// Exceptions from starting the next entry are swallowed so the callback never
					// throws.
					outer.playQueue();
				} catch (Exception e) {
				}
			} else {
				outer.tryStop();
			}
		} else {
			outer.tryStop();
		}
	}

	@Override
	public void onStep(int i, double v) {
	}
}
