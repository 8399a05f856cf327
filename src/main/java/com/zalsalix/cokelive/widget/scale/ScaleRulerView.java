/*
 * Draws a horizontal ruler whose centre tick is the current value, with a fixed vertical indicator
 * line down the middle, and lets the user drag or fling it to change that value. Touch moves and
 * Scroller fling steps add pixel distances to scrollOffset. applyScrollOffset turns each whole
 * tick spacing into a one-step change of value, keeps the remainder as the offset that shifts the
 * drawn ticks, and clamps to the range. On release, or when a fling reaches its end, settle rounds
 * the leftover offset to the nearest tick and zeroes it. Value changes go to the registered
 * listener, and each change posts a redraw.
 */
package com.zalsalix.cokelive.widget.scale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 自定义滚动刻度尺
 */
public class ScaleRulerView extends View {

    /**
     * Cached in onLayout from getWidth and getHeight, and used by drawTicks and drawIndicator, so
     * both are 0 until the first layout.
     */
    private int width;
    private int height;
    /**
     * Taken from display metrics in init; tickSpacing and the 36 and 25 tick heights are in dp and
     * are multiplied by it to get pixels.
     */
    private float density;
    
    // 当前的值
    private float value = 50;
    // 最大值
    private float maxValue = 100;
    // 最小值
    private float minValue = 0;
    // 长刻度的间隔
    private int tickInterval = 5;
    // 刻度之间的间隔
    private int tickSpacing = 12;
    // 绘制刻度的画笔
    private Paint tickPaint = new Paint();
    // 绘制指针的画笔
    private Paint indicatorPaint = new Paint();
    // 指针的宽度
    private int indicatorWidth = 8;
    /**
     * 刻度的宽度
     */
    private int tickWidth = 4;
    // 指针的颜色
    private String indicatorColor = "#386DEC";
    // 刻度的颜色
    private String tickColor = "#E8E8E8";

    /**
     * Receives value after drag steps, fling steps and settling, through notifyValueChanged.
     */
    public interface OnValueChangeListener {
        void onValueChanged(float value);
    }

    /**
     * 刻度发生变化的监听器
     */
    private OnValueChangeListener valueChangeListener;

    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs once per instance and sets up the
     * Scroller, density and the fling threshold.
     */
    public ScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 开始绘制指针
     */
    private void drawIndicator(Canvas canvas) {
        // 保存状态
        canvas.save();
        // 设置画笔宽度
        indicatorPaint.setStrokeWidth(indicatorWidth);
        // 指针颜色
        indicatorPaint.setColor(Color.parseColor(indicatorColor));
        // 直线的开始位置
        int startX = width / 2;
        // 直线的结束位置
        int endX = width / 2;

        // y轴的位置，其实是值指针的高度
        int startY = 0;
        // The line spans the full view height at the horizontal centre, which is where the tick
        // for value is drawn.
        int endY = height;

        canvas.drawLine(startX, startY, endX, endY, indicatorPaint);
        canvas.restore();
    }

    /**
     * Drives fling motion: fling starts its x at 0, and computeScroll feeds each change in that x
     * into scrollOffset.
     */
    private Scroller scroller;

    // 尚未折算成刻度的滑动偏移量（像素）
    private int scrollOffset;

    protected void init(Context context) {
        scroller = new Scroller(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
         // Pixels per second, compared against the tracker's speed in fling.
         minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        width = getWidth();
        height = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTicks(canvas);
        drawIndicator(canvas);
    }

    /**
     * 绘制刻度尺
     */
    private void drawTicks(Canvas canvas) {
        // 可以保存状态
        canvas.save();
        // 设置画笔宽度->使用成员变量
        tickPaint.setStrokeWidth(tickWidth);
        // 设置画笔颜色
        tickPaint.setColor(Color.parseColor(tickColor));
        // 测量文字宽度，结果未被使用
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(18 * density);
        Layout.getDesiredWidth("0", textPaint);

        // i counts ticks away from the centre; i = 0 is value itself, drawn by both the right and
        // left branches at the same spot.
        int i = 0;
        // 每次循环同时绘制右侧和左侧的刻度

        // 屏幕的宽度的4倍，不用执行过多的的次数
        int widthRight = 0;
        int widthLeft = width;
        // widthRight grows by two tick spacings per pass, truncated to int, until it passes four
        // view widths; e.g. width 1080 at density 3 gives 72 px steps and 61 passes, i = 0 to 60.
        for (; widthRight <= widthLeft * 4; i++) {
            // 获取中间点的x轴坐标
            int middle = width / 2;
            // 右侧刻度：中间点-偏移量+第i个刻度*刻度间距*密度
            float x = middle - scrollOffset + i * tickSpacing * density;
            // 右侧的边距+当前的x坐标的值<宽度=》判断坐标是否已经超出边距
            if (getPaddingRight() + x < width) {
                // Ticks past maxValue or beyond the right padding are skipped. Long ticks fall
                // where value + i is a multiple of tickInterval, e.g. value 50 makes i = 0, 5 and
                // 10 long.
                if (value + i <= maxValue) {
                    if ((value + i) % tickInterval == 0) {
                        // 绘制长刻度
                        canvas.drawLine(
                                // 起始x坐标
                                x,
                                // 自己的高度
                                getHeight(),
                                // 结束的x坐标
                                x,
                                // 结束的高度
                                getHeight() - (36) * density,
                                // 画笔
                                tickPaint);
                    } else {
                        // 绘制短刻度
                        canvas.drawLine(
                                // 起始x坐标
                                x,
                                // 自己的高度
                                getHeight(),
                                // 结束的x坐标
                                x,
                                // 结束的高度
                                getHeight() - (25) * density,
                                // 画笔
                                tickPaint);
                    }
                }
            }

            // 左侧刻度：中间点-偏移量-第i个刻度*刻度间距*密度
            float leftX = middle - scrollOffset - i * tickSpacing * density;
            // Mirror of the right side: only ticks right of the left padding and not below
            // minValue are drawn.
            if (leftX > getPaddingLeft()) {
                if (value - i >= minValue) {
                    if ((value - i) % tickInterval == 0) {
                        canvas.drawLine(leftX, getHeight(), leftX, getHeight() - 36 * density, tickPaint);
                    } else {
                        canvas.drawLine(leftX, getHeight(), leftX, getHeight() - 25 * density, tickPaint);
                    }
                }
            }
            widthRight += 2 * tickSpacing * density;
        }

        // 取出刚才保存的状态
        canvas.restore();
    }

    // 通知监听器值已改变
    private void notifyValueChanged() {
        // Fires only when a listener is set and tickInterval equals 5.
        if (valueChangeListener != null && tickInterval == 5) {
            valueChangeListener.onValueChanged(value);
        }
    }

    // 触发惯性滑动的最小速度
    private int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private int lastTouchX;

    /**
     * Returns true for down and move so later events of the gesture keep arriving; up and cancel
     * return false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x;
        // 获取动作的类型
        int action = event.getAction();

        x = (int) event.getX();

        // The tracker is created on the first event and kept across gestures.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        switch (action) {
            // Down stops any running fling and starts a fresh offset from the touch point.
            case MotionEvent.ACTION_DOWN:
                // 按下时将上次的滑动先停止掉
                scroller.forceFinished(true);
                // 获取当前坐标
                lastTouchX = x;
                // 重置当前偏移量
                scrollOffset = 0;
                break;
            // Offset is the last x minus the current x, so dragging left gives a positive offset
            // and raises value.
            case MotionEvent.ACTION_MOVE:
                // 获取偏移量
                int offset = lastTouchX - x;
                //累计偏移量，代表位移了多少
                scrollOffset += offset;
                // 重绘制
                applyScrollOffset();
                break;
            // 抬起或取消时进行回正并开始惯性滑动
            case MotionEvent.ACTION_UP:
            // settle runs before fling and zeroes lastTouchX and scrollOffset, matching the
            // Scroller's start at x 0, so computeScroll's differences are measured from there.
            case MotionEvent.ACTION_CANCEL:
                settle();
                fling(event);
                return false;
        }

        // Stored after down and move so the next move measures only the new distance.
        lastTouchX = x;

        return true;
    }

    private void fling(MotionEvent event) {
        // Units of 1000 give pixels per second. A left fling has negative velocity, so the
        // Scroller's x goes negative and lastTouchX minus x in computeScroll is positive, raising
        // value like a left drag.
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();

        // 速度超过最小值时才进行惯性滑动
        if (Math.abs(xVelocity) > minFlingVelocity) {
            //使用Scroller来实现惯性滑动，先添加惯性，下次来个数值变化则说明有偏移量
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 惯性滑动到达结束位置时回正
        if (scroller.computeScrollOffset()) {
            // Reaching the final x counts as done and settles; otherwise the change since the last
            // position is added to scrollOffset, as with a move.
            if (scroller.getCurrX() == scroller.getFinalX()) {
                settle();
            } else {
                int x = scroller.getCurrX();
                int diff = lastTouchX - x;
                scrollOffset += diff;
                // applyScrollOffset posts a redraw, and the redraw calls computeScroll again, so
                // the fling advances frame by frame.
                applyScrollOffset();
                lastTouchX = x;
            }
        }
    }

    // 重绘
    private void applyScrollOffset() {
        // 实际滑动一次的刻度=刻度间的距离*密度
        int step = (int) (scrollOffset / (tickSpacing * density));
        // 计算改变了多少个刻度=step的绝对值
        int scaleDiff = Math.abs(step);
        //当改变刻度大于0的时候执行
        if (scaleDiff > 0) {
            // step is truncated toward zero. At density 3 the spacing is 36 px: an offset of 80
            // gives step 2, adds 2 to value and leaves 8 px, while -80 gives step -2 and leaves -8
            // px.
            value += step;
            // 当前的偏移量为偏移量-偏移了几次*每次偏移的距离
            scrollOffset -= step * tickSpacing * density;
            // 如果当前的值不大于最小值或者大于最大值，则值=最小值或者最大值
            if (!(value > minValue && value <= maxValue)) {
                // Out of range, including exactly minValue, pins value to the bound, drops the
                // offset and stops the fling, so motion halts at the end.
                value = value <= minValue ? minValue : maxValue;
                scrollOffset = 0;
                scroller.forceFinished(true);
            }
            notifyValueChanged();
        }
        // 通知重绘-》里面制有drawTick刻度和ondraw（中间的指针）
        postInvalidate();
    }

    /**
     * 回正
     */
    private void settle() {
        // 获取已刻多少刻度最接近的刻度的下标是哪一个
        int scaleDiff = Math.round(scrollOffset / (tickSpacing * density));
        // 设置已刻度的距离
        value += scaleDiff;
        // 如果刻度值大于最大值则等于最大值
        // 如果刻度值小于0则等于0
        value = value <= 0 ? 0 : value;
        // Rounding picks the nearest tick, e.g. 20 px over a 36 px spacing rounds to 1. The lower
        // clamp is 0 rather than minValue.
        value = value > maxValue ? maxValue : value;

        lastTouchX = 0;
        // With the offset cleared, the ruler redraws with value exactly under the indicator.
        scrollOffset = 0;
        // 开始刻度
        notifyValueChanged();
        // 绘制刻度
        postInvalidate();
    }

    ///////////////////////////////////////////////////////////////////////////
    // begin public methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 设置值改变的监听器
     */
    public void setValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * 获取当前值
     */
    public float getValue() {
        return value;
    }

}
