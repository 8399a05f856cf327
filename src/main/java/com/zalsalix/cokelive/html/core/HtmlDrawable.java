package com.zalsalix.cokelive.html.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

public class HtmlDrawable extends BitmapDrawable {
	public HtmlDrawable( Bitmap bitmap) {
		super(bitmap);
	}

	public HtmlDrawable( String filepath) {
		super(filepath);
	}

	public HtmlDrawable( InputStream is) {
		super(is);
	}

	public HtmlDrawable( Resources res,  Bitmap bitmap) {
		super(res, bitmap);
	}

	public HtmlDrawable( Resources res,  String filepath) {
		super(res, filepath);
	}

	public HtmlDrawable( Resources res,  InputStream is) {
		super(res, is);
	}

	/**
	 * Draws the bitmap into the bounds only when it exists and has not been recycled. Drawing a
	 * recycled bitmap throws.
	 */
	@Override
	public void draw( Canvas canvas) {
		final Bitmap bitmap = getBitmap();
		if (bitmap != null && !bitmap.isRecycled()) {
			super.draw(canvas);
		}
	}
}
