/*
 * Provides an ImageSpan that draws its drawable centred vertically on the text line instead of at
 * the stock alignment. Every constructor passes straight to ImageSpan. Only draw is changed: it
 * works out the offset from the paint's font metrics and the drawable's bounds. Width and line
 * space still come from the inherited sizing, which reads the same bounds.
 */
package com.zalsalix.cokelive.html.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

public class HtmlImageSpan extends ImageSpan {
	public HtmlImageSpan( Context context,  Bitmap bitmap, int verticalAlignment) {
		super(context, bitmap, verticalAlignment);
	}

	public HtmlImageSpan( Context context,  Bitmap bitmap) {
		super(context, bitmap);
	}

	public HtmlImageSpan( Bitmap b) {
		super(b);
	}

	public HtmlImageSpan( Bitmap b, int verticalAlignment) {
		super(b, verticalAlignment);
	}

	public HtmlImageSpan( Drawable d) {
		super(d);
	}

	public HtmlImageSpan( Drawable b, int verticalAlignment) {
		super(b, verticalAlignment);
	}

	public HtmlImageSpan( Drawable d,  String source) {
		super(d, source);
	}

	public HtmlImageSpan( Drawable d,  String source, int verticalAlignment) {
		super(d, source, verticalAlignment);
	}

	public HtmlImageSpan( Context context,  Uri uri) {
		super(context, uri);
	}

	public HtmlImageSpan( Context context,  Uri uri, int verticalAlignment) {
		super(context, uri, verticalAlignment);
	}

	public HtmlImageSpan( Context context, int resourceId) {
		super(context, resourceId);
	}

	public HtmlImageSpan( Context context, int resourceId, int verticalAlignment) {
		super(context, resourceId, verticalAlignment);
	}

	@Override
	public void draw( Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,  Paint paint) {
		Drawable drawable = getDrawable();
		// Uses the paint of the surrounding text, so the centring follows that text's font size.
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// The first term is the midpoint between the ascent and descent lines around baseline y;
		// subtracting half the drawable's height centres it there. With y = 100, ascent -40 and
		// descent 10, the midpoint is 85; a 30px-high drawable gives transY 70 and spans 70 to
		// 100.
		int transY = (y + y + fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
		// Save and restore keep the translation from shifting whatever is drawn on the canvas
		// after this span.
		canvas.save();
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}
}
