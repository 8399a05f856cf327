/*
 * Supplies images for HTML rendering. Each one is an empty LevelListDrawable, returned at once and
 * filled in when ImgLoader delivers the picture. A loaded bitmap, or a GIF's first frame, is
 * scaled to a fixed pixel height, keeping its aspect ratio. The scaled bitmap becomes level 1 of
 * the placeholder. The TextView's text is then set again so the line is measured with the new
 * bounds.
 */
package com.zalsalix.cokelive.html.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.zalsalix.cokelive.html.interfase.IHtmlImageGetter;
import com.zalsalix.cokelive.util.image_util.ImgLoader;

public class HtmlGetter implements IHtmlImageGetter {
	private TextView mTextView;
	private Resources mResources;
	private String mPackName;
	/**
	 * Both heights are in pixels, converted from dp in the constructor; the limit is for large
	 * images and the minimum for small ones.
	 */
	private int     mLimitHeight = 0;
	private int     mMinHeight   = 0;

	public HtmlGetter( @NonNull TextView textView) {
		// 17dp is the default maximum image height.
		this(textView, 17);
	}

	// 设置图片加载最大高度
	public HtmlGetter( @NonNull TextView textView, int maxHeight) {
		this.mTextView = textView;
		mResources = mTextView.getResources();
		mPackName = mTextView.getContext().getPackageName();
		this.mLimitHeight = dip2px(maxHeight);
		this.mMinHeight = dip2px(12);
	}

	/**
	 * 从网络获取图片
	 */
	private Drawable loadImageFromHttp( String url) {
		// Returned before loading finishes; it has no bounds or image until the callback below
		// fills it.
		final LevelListDrawable levelList = new LevelListDrawable();
		ImgLoader.loadDrawable(url, result -> {
			//加入是gif图片
			Bitmap bitmap = null;
			// For a GIF only the first frame is taken, so the image shows as a still picture.
			if (result instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) result).getBitmap();
			} else if (result instanceof GifDrawable) {
				bitmap = ((GifDrawable) result).getFirstFrame();
			}
			// Any other drawable type leaves the placeholder empty and zero-sized.
			if (bitmap == null) {
				return;
			}
			final float bitmapHeight = bitmap.getHeight();
			// Bitmaps taller than 50px are scaled to mLimitHeight, and others to mMinHeight
			// (12dp). For example, with mLimitHeight 47, a 100x200 bitmap gets scale 0.235 and
			// becomes 23x47.
			if (bitmapHeight > 50) {
				float scale = (float) (mLimitHeight * 1.0 / bitmapHeight);
				bitmap = resizeBitmap(bitmap, (int) (bitmap.getWidth() * scale), mLimitHeight);
			} else {
				float scale = (float) (mMinHeight * 1.0 / bitmapHeight);
				bitmap = resizeBitmap(bitmap, (int) (bitmap.getWidth() * scale), mMinHeight);
			}
			BitmapDrawable drawable = new BitmapDrawable(mResources, bitmap);
			// Level range 1 to 1 holds the image, and setLevel(1) selects it.
			levelList.addLevel(1, 1, drawable);
			// The span reads these bounds for layout and centring, so they must match the scaled
			// bitmap.
			levelList.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			levelList.setLevel(1);
			mTextView.invalidate();
			// Setting the same text again forces a re-measure, so the line makes room for the new
			// size; invalidate alone only redraws.
			mTextView.setText(mTextView.getText());
		});
		return levelList;
	}

	@Override
	public Drawable getDrawable( String source) {
		// An empty or null source yields no image and starts no load.
		if (TextUtils.isEmpty(source)) return null;
		return loadImageFromHttp(source);
	}

	public int dip2px(float dpValue){
		return (int) (dpValue * mTextView.getContext().getResources().getDisplayMetrics().density + 0.5f);
	}

	public int sp2px(float spValue){
		return (int) (spValue * mTextView.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	public Bitmap resizeBitmap( Bitmap bitmap, int w, int h) {
		int    width     = bitmap.getWidth();
		int    height    = bitmap.getHeight();
		Matrix matrix    = new Matrix();
		// Separate factors map the bitmap exactly to w by h; the bitmap keeps its proportions only
		// because the caller derives w from the same scale as h.
		float  scaleW    = (float) w / width;
		float  scaleH    = (float) h / height;
		matrix.postScale(scaleW, scaleH); // 长和宽放大缩小的比例
		// The final true enables filtering for smoother scaling.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		return bitmap;
	}

}
