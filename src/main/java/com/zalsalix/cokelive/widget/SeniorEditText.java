/*
 * An EditText that draws a clear button and, for password fields, a show/hide toggle at its right
 * edge, plus an optional border in one of four styles. init reads the styled attributes, decodes
 * the three icon bitmaps and reserves right padding for two icons, which onMeasure reapplies.
 * Focus and text changes flip clearVisible and start a 200 ms show or hide animator. On each
 * onDraw, drawIcons reads that animator's current value to scale both icons about their centers.
 * An ACTION_UP inside an icon's horizontal band either clears the text or switches the input type
 * between hidden and visible password.
 */
package com.zalsalix.cokelive.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.zalsalix.cokelive.R;

public class SeniorEditText extends AppCompatEditText {
    /**
     * Lets ObjectAnimator drive borderProgress; each set goes through setBorderProgress, which
     * posts a redraw, so every animated frame repaints the line.
     */
    private static final Property<SeniorEditText, Integer> borderProgressProperty =
            new Property<SeniorEditText, Integer>(Integer.class, "borderProgress") {
                @Override
                public Integer get(SeniorEditText lineProgressView) {
                    return lineProgressView.getBorderProgress();
                }

                @Override
                public void set(SeniorEditText lineProgressView, Integer value) {
                    lineProgressView.setBorderProgress(value);
                }
            };
    private Bitmap clearIcon;
    private Bitmap visibleIcon;
    private Bitmap invisibleIcon;
    private ObjectAnimator borderAnimator;
    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;

    /**
     * Width kept free on the right for the icons: four margins and two icons, e.g. a 5 dp margin
     * and 24 dp size give 4*5 + 2*24 = 68 dp.
     */
    private int rightPadding;
    private int iconMargin = 0;
    private int iconSize = 0;
    private int clearIconRes = 0;
    private int visibleIconRes = 0;
    private int invisibleIconRes = 0;
    /**
     * Selects case 0 to 3 in drawBorder; -1, the attribute default, skips the border entirely.
     */
    private int borderStyle = 0;
    private int borderColor = 0XFFFFFFFF;

    /**
     * True while the clear icon should be shown, meaning the view is focused and has text;
     * drawIcons uses it to pick the show or the hide path.
     */
    private boolean clearVisible = false;

    /**
     * Set once in init; the toggle in onTouchEvent changes the input type but not this flag.
     */
    private boolean passwordMode = false;
    private boolean passwordVisible = false;

    private Paint borderPaint;

    /**
     * True from focus gain until drawBorder sees borderProgress reach half the width; while set,
     * style 3 draws a partial line.
     */
    private boolean sliding = false;
    /**
     * Half-length of the style 3 line measured from the center, from 0 up to getWidth() / 2.
     */
    private int borderProgress = 0;

    public SeniorEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SeniorEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (attrs != null) {
            // Attributes are read by index into the styleable array, and each getter supplies the
            // fallback used when that attribute is absent. Without attrs the resource fields stay
            // 0, so decodeIcon falls back to the bundled drawables.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeniorEditText);
            clearIconRes = typedArray.getResourceId(0, R.drawable.ic_content_clear);
            visibleIconRes = typedArray.getResourceId(4, R.drawable.ic_content_visible);
            invisibleIconRes = typedArray.getResourceId(3, R.drawable.ic_content_invisible);
            iconSize = typedArray.getDimensionPixelSize(6, dpToPx(context, 24));
            iconMargin = typedArray.getDimensionPixelSize(5, dpToPx(context, 5));
            borderStyle = typedArray.getInt(2, -1);
            borderColor = typedArray.getColor(1, Color.RED);
            typedArray.recycle();

        }
        clearIcon = decodeIcon(context, clearIconRes, R.drawable.ic_content_clear);
        visibleIcon = decodeIcon(context, visibleIconRes, R.drawable.ic_content_visible);
        invisibleIcon = decodeIcon(context, invisibleIconRes, R.drawable.ic_content_invisible);
        // Guards against a zero size from the attributes or from the attrs == null path, which
        // would leave no room for the icons.
        if (iconMargin == 0) iconMargin = dpToPx(context, 5);
        if (iconSize == 0) iconSize = dpToPx(context, 24);
        rightPadding = iconMargin * 4 + iconSize * 2;

        // Neither animator has a listener; drawIcons polls getAnimatedValue and keeps invalidating
        // while one is running.
        hideAnimator = ValueAnimator.ofFloat(1f, 0).setDuration(200);
        showAnimator = ValueAnimator.ofFloat(0, 1f).setDuration(200);
        // 129 equals TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, so only a field declared with
        // exactly that input type gets the toggle icon.
        passwordMode = getInputType() == 129;
    }

    /**
     * Picks the icon scale: the show animator's value while appearing, full size once shown, the
     * hide animator's value while disappearing, and nothing once hidden. The invalidate calls
     * request the next frame, since nothing else redraws the view during an animation.
     */
    private void drawIcons(Canvas canvas) {
        if (clearVisible) {
            if (showAnimator.isRunning()) {
                float aa = (float) showAnimator.getAnimatedValue();
                drawClearIcon(aa, canvas);
                if (passwordMode) {
                    drawPasswordIcon(aa, canvas, passwordVisible);
                }
                invalidate();
            } else {
                drawClearIcon(1f, canvas);
                if (passwordMode) {
                    drawPasswordIcon(1f, canvas, passwordVisible);
                }
            }
        } else if (hideAnimator.isRunning()) {
            float aa = (float) hideAnimator.getAnimatedValue();
            drawClearIcon(aa, canvas);
            if (passwordMode) {
                drawPasswordIcon(aa, canvas, passwordVisible);
            }
            invalidate();
        }

    }

    /**
     * Draws a square of side iconSize*alpha centered in the slot nearest the right edge. With
     * iconSize 24 and alpha 0.5, the right edge moves in by 24*0.5/2 = 6 and the left edge sits at
     * right - 24*0.75 = right - 18, a 12-wide box centered in the slot. Adding getScrollX keeps
     * the icon fixed on screen while the text scrolls.
     */
    private void drawClearIcon(float alpha, Canvas canvas) {
        int y = (int) ((getHeight() - iconSize * alpha) / 2);
        float right = getWidth() + getScrollX() - iconMargin;
        float right2 = right - iconSize * (1f - alpha) / 2;

        float left = getWidth() + getScrollX() - iconMargin - iconSize * (alpha + (1f - alpha) / 2);
        Rect dst = new Rect((int) left, y, (int) right2, (int) (y + iconSize * alpha));
        canvas.drawBitmap(clearIcon, null, dst, borderPaint);

    }

    /**
     * Same centered scaling as drawClearIcon, in a slot one icon width plus two margins further
     * left; showPassword picks which bitmap fills it.
     */
    private void drawPasswordIcon(float alpha, Canvas canvas, boolean showPassword) {
        int y = (int) ((getHeight() - iconSize * alpha) / 2);
        int right = getWidth() + getScrollX() - iconMargin * 3 - iconSize;
        float left = getWidth() + getScrollX() - iconMargin * 3 - iconSize - iconSize * (alpha + (1f - alpha) / 2);
        Rect dst = new Rect((int) left, y, (int) (right - iconSize * (1f - alpha) / 2), (int) (y + iconSize * alpha));
        if (showPassword)
            canvas.drawBitmap(visibleIcon, null, dst, borderPaint);
        else canvas.drawBitmap(invisibleIcon, null, dst, borderPaint);
    }

    private void startShowAnimation() {
        cancelAnimations();
        showAnimator.start();
        invalidate();
    }

    /**
     * end() jumps a running animator to its final value, so a new animation never overlaps the
     * previous one.
     */
    private void cancelAnimations() {
        hideAnimator.end();
        showAnimator.end();
    }

    private void startHideAnimation() {
        cancelAnimations();
        hideAnimator.start();
        invalidate();
    }

    protected int getBorderProgress() {
        return borderProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        borderPaint.setStyle(Paint.Style.STROKE);
        // -1 is the same int as opaque white 0xFFFFFFFF, so a white border color is drawn as
        // opaque red instead.
        if (borderColor != -1) {
            borderPaint.setColor(borderColor);
        } else {
            borderPaint.setColor(0XFFFF0000);
        }
        if (isFocused()) {
            borderPaint.setStrokeWidth(2);
        } else {
            borderPaint.setStrokeWidth(2);
        }
        if (borderStyle != -1) {
            canvas.save();
            // Shifting by getScrollX keeps the border, drawn from 0 to the view width, in place
            // while the text content scrolls.
            canvas.translate(getScrollX(), 0);
            drawBorder(canvas);
            canvas.restore();
        }
        drawIcons(canvas);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The clear icon appears only on gaining focus with text present; any focus loss hides it.
        if (focused && getText().length() > 0) {
            if (!clearVisible) {
                clearVisible = true;
                startShowAnimation();
            }
        } else {
            if (clearVisible) {
                clearVisible = false;
                startHideAnimation();
            }
        }
        // Each focus gain in style 3 restarts the line from zero length to half the width over 200
        // ms.
        if (focused && (borderStyle == 3)) {
            sliding = true;
            borderAnimator = ObjectAnimator.ofInt(this, borderProgressProperty, 0, getWidth() / 2);
            borderAnimator.setDuration(200);
            borderAnimator.start();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Called after every measure so text layout always leaves rightPadding free for the icons.
        setPadding(getPaddingLeft(), getPaddingTop(), rightPadding, getPaddingBottom());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Mirrors onFocusChanged: the icon appears when text becomes non-empty while focused, and
        // hides when the text empties, e.g. after the clear icon's setText("").
        if (text.length() > 0 && isFocused()) {
            if (!clearVisible) {
                clearVisible = true;
                startShowAnimation();
            }
        } else {
            if (clearVisible) {
                clearVisible = false;
                startHideAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The bands use view x without the scroll offset. With width 300, margin 10 and size
            // 48, clear spans 242..290 and the password toggle spans 184..232.
            boolean touchClear = (getWidth() - iconMargin - iconSize) < event.getX() && event.getX() < (getWidth() - iconMargin);
            boolean touchPassword = (getWidth() - iconMargin * 3 - iconSize * 2) < event.getX() && event.getX() < (getWidth() - iconMargin * 3 - iconSize);
            // Both hits need focus and the toggle also needs passwordMode; a handled UP returns
            // true, so the base class never sees it.
            touchClear = touchClear && isFocused();
            touchPassword = touchPassword && passwordMode && isFocused();
            if (touchClear) {
                setError(null);
                setText("");
                return true;
            } else if (touchPassword) {
                if (passwordVisible) {
                    passwordVisible = false;
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Puts the cursor after the last character once the input type has been
                    // switched.
                    setSelection(getText().length());
                    invalidate();
                } else {
                    passwordVisible = true;
                    // With the visible-password variation, getInputType() no longer equals 129,
                    // but passwordMode was fixed at init and stays true.
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    setSelection(getText().length());
                    invalidate();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void drawBorder(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // 0 is a full rectangle; 1 is a rounded rectangle of radius 10 with a 1 px stroke inset by
        // half a pixel so the edges are not clipped; 2 is a bottom line with side ticks rising to
        // half height; 3 is a bottom line that grows from the center while sliding.
        switch (borderStyle) {
            case 0:
                canvas.drawRect(0, 0, w, h, borderPaint);
                break;
            case 1:
                if (isFocused()) {
                    borderPaint.setStrokeWidth(1);
                } else {
                    borderPaint.setStrokeWidth(1);
                }
                // The float-coordinate drawRoundRect overload exists from API 21; older devices
                // use the RectF form.
                if (Build.VERSION.SDK_INT >= 21) {
                    canvas.drawRoundRect(0.5f, 0.5f, w - 0.5f, h - 0.5f, 10, 10, borderPaint);
                } else {
                    canvas.drawRoundRect(new RectF(0.5f, 0.5f, w - 0.5f, h - 0.5f), 10, 10, borderPaint);
                }
                break;
            case 2:
                canvas.drawLine(0, h, w, h, borderPaint);
                canvas.drawLine(0, h / 2, 0, h, borderPaint);
                canvas.drawLine(w, h / 2, w, h, borderPaint);
                break;
            case 3:
                if (sliding) {
                    canvas.drawLine(w / 2 - borderProgress, h, w / 2 + borderProgress, h, borderPaint);
                    // Sliding stops when the value equals w / 2, the animator's end value, after
                    // which the full-width line is drawn.
                    if (borderProgress == w / 2) {
                        sliding = false;
                    }
                } else {
                    canvas.drawLine(0, h, w, h, borderPaint);
                }
                break;
        }
    }

    /**
     * postInvalidate lets the animator update the value and schedule a redraw from any thread.
     */
    protected void setBorderProgress(int progress) {
        this.borderProgress = progress;
        this.postInvalidate();
    }

    /**
     * A resource id of 0 means none was set, so the bundled default is decoded instead.
     */
    private Bitmap decodeIcon(Context context, int clearIconRes, int defaultClearIconRes) {
        if (clearIconRes != 0) {
            return BitmapFactory.decodeResource(context.getResources(), clearIconRes);
        } else {
            return BitmapFactory.decodeResource(context.getResources(), defaultClearIconRes);
        }
    }

    /**
     * Scales dp by display density and truncates; e.g. 24 dp at density 2 gives 48.
     */
    public int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
