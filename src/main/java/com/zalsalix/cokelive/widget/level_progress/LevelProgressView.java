/*
 * Custom view that draws a horizontal line with one dot per level and each level's name below it,
 * colouring the line and dots up to the current progress value. Styled attributes supply the text
 * size and colour, the line thickness and the reached and unreached colours. onMeasure derives
 * lineLength and textHeight, which both draw passes use; onDraw paints the line and dots first,
 * then the labels. Partial segments are interpolated between a level and the one before it, so
 * thresholds are expected in ascending order. setCurrentProgress redraws the view, but setLevels
 * does not.
 */
package com.zalsalix.cokelive.widget.level_progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalsalix.cokelive.R;

import java.util.ArrayList;
import java.util.List;

public class LevelProgressView extends View {

    private int textColor;
    private int textSize;
    /**
     * Starts empty, so with no levels only the base line is drawn.
     */
    private List<LevelBean> levels = new ArrayList<>();
    /**
     * 底部横线的粗细
     */
    private int lineWidth;
    /**
     * 线顶端距离等级的距离
     */
    private int topOffset = dp2px(10);
    /**
     * 底下横线的颜色
     */
    private int unreachedColor;
    /**
     * 底部进度的颜色
     */
    private int reachedColor;
    private Paint textPaint;
    /**
     * In the same units as LevelBean.progress and compared against each level's threshold.
     */
    private int currentProgress;
    /**
     * Computed only when the height mode is not EXACTLY. Otherwise it stays 0 and the label
     * baseline sits that much higher.
     */
    private int textHeight;
    /**
     * Measured width minus padding and one dot diameter. It is set in onMeasure and used by both
     * draw methods.
     */
    private int lineLength;
    private int circleRadius = dp2px(4);
    private Paint circlePaint;

    public LevelProgressView(Context context) {
        super(context);
        initAttributes(context, null);
    }


    public LevelProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    public LevelProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // The indices 0–4 below follow the attribute order of this styleable. Without attrs,
            // textSize, textColor, lineWidth and both colours all stay 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LevelProgressView);
            //直接获取像素值
            textSize = typedArray.getDimensionPixelSize(1,
                    sp2px(12));
            textColor = typedArray.getColor(0,
                    Color.BLACK);
            lineWidth = typedArray.getDimensionPixelSize(4,
                    dp2px(4));
            reachedColor = typedArray.getColor(3,
                    Color.RED);
            unreachedColor = typedArray.getColor(2,
                    Color.GRAY);
            typedArray.recycle();//用于释放资源的
        }
        //画文字的画笔
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        //画圆的画笔
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
    }

    private void drawLevelText(Canvas canvas) {
        // The baseline sits below the dot row. At density 3 with 40 px text it is 24 + 40 + 30 =
        // 94 px.
        int lineY = circleRadius * 2 + textHeight + topOffset;
        //设置画笔的颜色
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        int count = levels.size();
        int spaceWidth = lineLength;
        // With exactly one level, the whole line length becomes the spacing. With none, the loop
        // below does nothing.
        if (count > 1) {
            spaceWidth = spaceWidth / (count - 1);
        }
        for (int i = 0; i < count; i++) {
            String text = levels.get(i).getName();
            int textWidth = (int) textPaint.measureText(text);
            // Only the first label is left-aligned. Every later label is centred on spaceWidth ×
            // i.
            if (i == 0) {//第一个等级居左
                canvas.drawText(text, 0, lineY, textPaint);
            } else {
                canvas.drawText(text, spaceWidth * i - textWidth / 2, lineY, textPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Both draw methods work in content coordinates, and the matching restore undoes this
        // shift.
        canvas.translate(getPaddingStart(), getPaddingTop());//主线起点画起，避开View的paddingTop
        //画底部的横线
        drawProgressBar(canvas);
        //绘制文字
        drawLevelText(canvas);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is always taken from the spec size, whatever its mode.
        int needWidth = MeasureSpec.getSize(widthMeasureSpec);
        int needHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);//高的测量模式
        if (heightModel != MeasureSpec.EXACTLY) {
            //高测量模式不为精确值的时候，高给出包裹内容
            //文字的高度
            textPaint.setTextSize(textSize);
            // The text size is set here because measuring can happen before drawLevelText first
            // sets it on the paint.
            textHeight = (int) (textPaint.descent() - textPaint.ascent());
            //再加上顶部偏移的长度，算出想要的高度
            needHeight = textHeight//文字高度
                    + getPaddingTop() + getPaddingBottom()//上下边距
                    + lineWidth//线的粗细
                    + topOffset;//偏移
        }
        setMeasuredDimension(needWidth, needHeight);
        // Uses the width just stored by setMeasuredDimension. For example, 1080 − 48 − 48 − 24 =
        // 960 px.
        lineLength = getMeasuredWidth() - getPaddingStart() - getPaddingEnd() - circleRadius * 2;
    }

    private void drawProgressBar(Canvas canvas) {
        //左边已达到的颜色,右边未达到的颜色
        int lineY = circleRadius;
        // textPaint also draws the line, so the cap and stroke width set here stay on it when the
        // labels are drawn.
        textPaint.setColor(unreachedColor);
        textPaint.setStrokeCap(Paint.Cap.ROUND);//设置横纵线的样式
        textPaint.setStrokeWidth(lineWidth);//线的粗细
        int xPosition = circleRadius;
        //画底部横线
        canvas.drawLine(xPosition, lineY, lineLength, lineY, textPaint);

        //每个点的位置
        int count = levels.size();
        //每个点的间隔
        // 如果这里等于0，只会有线，不会显示圆，并且在没有显示的位置绘制线；
        int spaceWidth = lineLength;
        // Example: a line of 960 px with 4 levels gives a spacing of 320 px between dots.
        if (count > 1){
            spaceWidth = spaceWidth / (count - 1);
        }

        textPaint.setColor(reachedColor);
        // Tracks the right end of the reached line drawn so far, starting at the first dot.
        int currentX = xPosition;
        for (int i = 0; i < count; i++) {
            //计算每个点的位置，每次都在前一个点的基础上加/画出底部横线线 spaceWidth
            xPosition = circleRadius + (spaceWidth * i);
            int levelProgress = levels.get(i).progress;
            //当前进度大于等级进度，就画线，并填充圆
            if (currentProgress >= levelProgress) {
                circlePaint.setColor(reachedColor);
                // A reached level adds one full segment from the previous dot. The first level has
                // no segment to its left.
                int spaceValue = (i == 0) ? 0 : spaceWidth;//第一个点不需要画线
                currentX = currentX + spaceValue;//当前线要的X坐标
                canvas.drawLine(currentX - spaceValue, lineY, currentX, lineY, textPaint);
            } else {
                circlePaint.setColor(unreachedColor);
                // How far progress lies past the previous level's threshold. A value of zero or
                // less means no partial segment is drawn.
                int lengthOverflows = (i == 0) ? 0 : currentProgress - levels.get(i - 1).progress;
                //当前进度超过上一等级时，按比例画出部分线段
                if (lengthOverflows > 0) {
                    // Example: thresholds 100 and 300, progress 150 and spacing 400 give 50 / 200
                    // × 400 = 100 px of reached line.
                    int overflowWidth = (int) (lengthOverflows * 1f / (levelProgress - levels.get(i - 1).progress) * spaceWidth);
                    canvas.drawLine(currentX, lineY, currentX + overflowWidth, lineY, textPaint);
                    currentX = currentX + overflowWidth;
                }
            }
            // Each dot is drawn after its segment, so it covers the line end.
            canvas.drawCircle(xPosition, lineY, circleRadius, circlePaint);
        }
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();//刷新View，必须在UI线程中调用
    }



    public void setLevels(List<LevelBean> levels) {
        // Keeps the caller's list by reference and calls neither invalidate nor requestLayout.
        this.levels = levels;
    }

    private int dp2px(float dpValues) {
        final float v = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 10 dp at density 2.75
        // gives 27.5 + 0.5 → 28.
        return (int) (dpValues * v + 0.5f);
    }

    private int sp2px(float spVal) {
        return (int) (spVal * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Label and threshold for one level. drawProgressBar reads progress directly from the
     * enclosing class, and drawLevelText reads the name through getName.
     */
    public static class LevelBean {
        private String name;
        private int progress;

        public String getName() {
            return name;
        }
    }
}
