// Stand-in for DanMu's DanMuView: shows the danmaku items it is given, each sliding across one of its 40dp lanes.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DanMuView extends View {
    private static final float LANE_HEIGHT_DP = 40;
    private static final float SPEED_DP_PER_SECOND = 80;
    private static final float GAP_DP = 20;

    private final List<Item> moving = new ArrayList<>();
    private final LinkedList<DanMuModel> waiting = new LinkedList<>();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect rect = new Rect();
    private long lastFrameTime;

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void add(DanMuModel model) {
        if (model.getPriority() == DanMuModel.SYSTEM) {
            waiting.addFirst(model);
        } else {
            waiting.addLast(model);
        }
        postInvalidateOnAnimation();
    }

    public void clear() {
        moving.clear();
        waiting.clear();
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        float step = lastFrameTime == 0 ? 0 : (now - lastFrameTime) * dp(SPEED_DP_PER_SECOND) / 1000f;
        lastFrameTime = now;
        for (Iterator<Item> iterator = moving.iterator(); iterator.hasNext(); ) {
            Item item = iterator.next();
            item.x += item.leftToRight ? step : -step;
            if (item.x > getWidth() || item.x + item.width < 0) {
                iterator.remove();
            }
        }
        int lane;
        while (!waiting.isEmpty() && (lane = freeLane()) >= 0) {
            moving.add(new Item(waiting.removeFirst(), lane));
        }
        for (Item item : moving) {
            item.draw(canvas);
        }
        if (moving.isEmpty() && waiting.isEmpty()) {
            lastFrameTime = 0;
        } else {
            postInvalidateOnAnimation();
        }
    }

    /** A lane is free once its last item has fully come in, plus a gap. */
    private int freeLane() {
        if (getWidth() == 0) {
            return -1;
        }
        int lanes = Math.max(1, (int) (getHeight() / dp(LANE_HEIGHT_DP)));
        for (int lane = 0; lane < lanes; lane++) {
            boolean free = true;
            for (Item item : moving) {
                if (item.lane == lane && (item.leftToRight ? item.x < dp(GAP_DP) : item.x + item.width + dp(GAP_DP) > getWidth())) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return lane;
            }
        }
        return -1;
    }

    private final class Item {
        final DanMuModel model;
        final int lane;
        final boolean leftToRight;
        final StaticLayout textLayout;
        final int textLeft;
        final int width;
        final int height;
        float x;

        Item(DanMuModel model, int lane) {
            this.model = model;
            this.lane = lane;
            leftToRight = model.getDisplayType() == DanMuModel.LEFT_TO_RIGHT;
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(model.textSize > 0 ? model.textSize : dp(14));
            paint.setColor(model.textColor);
            CharSequence text = model.text == null ? "" : model.text;
            int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            textLayout = new StaticLayout(text, paint, Math.max(textWidth, 1), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            textLeft = model.marginLeft + model.avatarWidth + model.textMarginLeft;
            int contentWidth = textLeft + textWidth + model.textBackgroundPaddingRight;
            width = Math.max(model.getWidth(), contentWidth);
            height = Math.max(model.avatarHeight,
                    textLayout.getHeight() + model.textBackgroundPaddingTop + model.textBackgroundPaddingBottom);
            x = leftToRight ? -width : getWidth();
        }

        void draw(Canvas canvas) {
            float laneHeight = dp(LANE_HEIGHT_DP);
            canvas.save();
            canvas.translate(x, lane * laneHeight + (laneHeight - height) / 2f);
            int centerY = height / 2;
            int textTop = centerY - textLayout.getHeight() / 2;
            if (model.textBackground != null) {
                model.textBackground.setBounds(model.marginLeft + model.textBackgroundMarginLeft,
                        textTop - model.textBackgroundPaddingTop,
                        textLeft + textLayout.getWidth() + model.textBackgroundPaddingRight,
                        textTop + textLayout.getHeight() + model.textBackgroundPaddingBottom);
                model.textBackground.draw(canvas);
            }
            if (model.avatar != null && !model.avatar.isRecycled()) {
                rect.set(model.marginLeft, centerY - model.avatarHeight / 2,
                        model.marginLeft + model.avatarWidth, centerY - model.avatarHeight / 2 + model.avatarHeight);
                canvas.drawBitmap(model.avatar, null, rect, bitmapPaint);
            }
            canvas.translate(textLeft, textTop);
            textLayout.draw(canvas);
            canvas.restore();
        }
    }
}
