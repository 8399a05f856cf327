/*
 * A vertical A–Z and # index strip that reports the letter under the finger and shows it in an
 * optional popup TextView. onDraw splits the height into equal rows and stores the row height in
 * itemHeight, which the touch handler later uses to place the popup. dispatchTouchEvent maps the
 * touch y to a row, notifies the listener only when the row changes, and on release or cancel
 * clears the selection, hides the popup and makes the background transparent.
 */
package com.zalsalix.cokelive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.cokelive.R;

public class SideBar extends View {
    // 触摸事件
    private OnTouchingLetterChangedListener letterListener;
    // 索引字母
    public static String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#" };
    /**
     * The popup background is chosen per group of six letters: index c/6 maps rows 0–5 to the
     * first entry and rows 24–26 to the fifth (26/6 = 4).
     */
    public static int[] colorBackgrounds = {R.drawable.dialog_color_blue,R.drawable.dialog_color_green,R.drawable.dialog_color_orange,
        R.drawable.dialog_color_purple,R.drawable.dialog_color_red };
    private TextView popupView;
    /**
     * -1 means no letter is selected; it differs from every real row, so the first touch on a row
     * always notifies.
     */
    private int selectedIndex = -1;
    private float itemHeight;
    private Paint textPaint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Rounds sp to pixels with the font-scaled density, e.g. 12 sp at scaledDensity 3 gives 36.5,
     * stored as 36.
     */
    private int spToPx(float sp) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = letterListener;
        // The fraction of the height times 27 rows: with height 540, y = 100 gives 100/540*27 = 5,
        // the letter F. Values outside 0..26 are ignored by the bounds check below.
        final int c = (int) (y / getHeight() * LETTERS.length);// 点击位置对应的字母下标
        final int top = getTop();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any action other than UP or CANCEL is handled as a drag in the default
                // branch.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (popupView != null) {
                    popupView.setVisibility(INVISIBLE);
                }
                break;

            default:
                setBackgroundResource(R.drawable.sidebar_background);
                if (oldSelectedIndex != c) {
                    if (c >= 0 && c < LETTERS.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(LETTERS[c]);
                        }
                        if (popupView != null) {
                            popupView.setText(LETTERS[c]);
                            popupView.setVisibility(VISIBLE);
                            int left = popupView.getLeft();
                            // Integer division first, e.g. left 101 gives 101/2*3 = 150.
                            popupView.setX(left/2*3);
                            // Rows 25 and 26 are placed at row 24's offset rather than their own.
                            if (c > 24){
                                popupView.setY(top + (itemHeight * 24));
                            }else {
                                popupView.setY(top + (itemHeight * c));
                            }
                            popupView.setBackground(getContext().getResources().getDrawable(colorBackgrounds[c/6]));
                        }
                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height =  getHeight();
        int width = getWidth();
        // First a plain row height, then recomputed after taking half a row off the total; each
        // baseline sits at (i+1)*itemHeight. For height 540 this is 20, then (540-10)/27 ≈ 19.63,
        // so the last baseline is at about 530.
        itemHeight = height * 1.0f / LETTERS.length;
        itemHeight = (height * 1.0f - itemHeight / 2.0f) / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            textPaint.setColor(Color.rgb(23,122,216));//设置字母颜色
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);//设置字体
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(spToPx(12));
            // 选中的状态
            if (i == selectedIndex) {
                textPaint.setColor(Color.parseColor("#c60000"));
                textPaint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半
            float xPos = (width >> 1) - textPaint.measureText(LETTERS[i]) / 2;
            float yPos = itemHeight + (i * itemHeight);
            canvas.drawText(LETTERS[i], xPos, yPos, textPaint);
            // Reset clears the selected color and fake bold so the next letter starts from
            // defaults before color, typeface and size are set again.
            textPaint.reset();// 重置画笔
        }
    }

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(
            final OnTouchingLetterChangedListener listener) {
        this.letterListener = listener;
    }

    public void setTextView(final TextView textView) {
        this.popupView = textView;
    }
}
