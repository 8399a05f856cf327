/*
 * Draws a wheel of equal sectors, one per name, rotated by wheelRotation, with a fixed pointer
 * triangle at the top. setNames replaces the names and redraws. startRotate computes a target
 * angle that leaves the chosen sector under the pointer, then animates wheelRotation towards it,
 * redrawing each frame and calling the listener at the end. startRotate does nothing on an empty
 * wheel or while a spin is running, and detaching from the window cancels any spin without calling
 * the listener.
 */
package com.zalsalix.cokelive.widget.lottery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Prize wheel: one sector per prize name, a pointer at the top, and a decelerating spin that stops
 * with the chosen sector under the pointer.
 */
public class TurntableView extends View {

    /**
     * Whole turns added to every spin before the final offset.
     */
    private static final int SPIN_TURNS = 5;
    private static final long SPIN_DURATION = 4000L;
    /**
     * Neighbouring sectors alternate the first two colours; with an odd count the last sector takes
     * the third, so it does not share a colour with the first.
     */
    private static final int[] SECTOR_COLORS = {Color.parseColor("#FFB74D"), Color.parseColor("#FFF3E0"),
            Color.parseColor("#FFE082")};

    /**
     * Filled from the caller's list in setNames, so later changes to that list do not affect the
     * wheel.
     */
    private final List<String> names = new ArrayList<>();
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelRect = new RectF();
    private final Path pointerPath = new Path();
    /**
     * Clockwise rotation of the wheel in degrees; at 0 the first sector is centred under the pointer.
     */
    private float wheelRotation;
    private ValueAnimator spinAnimator;

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TurntableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sectorPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#222222"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        pointerPaint.setColor(Color.parseColor("#E53935"));
        pointerPaint.setStyle(Paint.Style.FILL);
    }

    public void setNames(List<String> prizeNames) {
        names.clear();
        if (prizeNames != null) {
            names.addAll(prizeNames);
        }
        invalidate();
    }

    public boolean isRotating() {
        return spinAnimator != null && spinAnimator.isRunning();
    }

    /**
     * Spins a few whole turns and stops with sector index under the pointer, then tells the
     * listener.
     */
    public void startRotate(final int index, final OnRotateListener listener) {
        if (names.isEmpty() || isRotating()) {
            return;
        }
        float sweep = 360f / names.size();
        // The start is reduced to under one turn so repeated spins keep the angle small; the wheel
        // looks the same at r and at r modulo 360.
        float current = wheelRotation % 360f;
        // Extra rotation in [0, 360) that brings the wheel to -index * sweep modulo 360, the angle
        // at which sector index is centred at the top. Adding 360 and taking the modulo again
        // undoes Java's negative remainders. Example: four names give sweep 90; with current 30
        // and index 1, (-90 - 30) % 360 = -120, which becomes 240. The target is then 30 + 1800 +
        // 240 = 2070, which is 270 modulo 360, the same as -90.
        float offset = ((-index * sweep - current) % 360f + 360f) % 360f;
        spinAnimator = ValueAnimator.ofFloat(current, current + SPIN_TURNS * 360f + offset);
        spinAnimator.setDuration(SPIN_DURATION);
        spinAnimator.setInterpolator(new DecelerateInterpolator());
        spinAnimator.addUpdateListener(animation -> {
            wheelRotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener may be null. It receives the index passed to startRotate, not one
                // read back from the final angle.
                if (listener != null) {
                    listener.onRotateEnd(index);
                }
            }
        });
        spinAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (spinAnimator != null) {
            // Listeners are removed first because cancelling also ends the animator, which would
            // otherwise call onRotateEnd for a view that is gone.
            spinAnimator.removeAllListeners();
            spinAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Only the top padding is subtracted, taken from half of the smaller side.
        float radius = Math.min(getWidth(), getHeight()) / 2f - getPaddingTop();
        // Nothing is drawn, not even the pointer, when the padding leaves no room.
        if (radius <= 0) {
            return;
        }
        wheelRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        int count = names.size();
        if (count == 0) {
            // With no names the wheel is one plain circle in the second colour.
            sectorPaint.setColor(SECTOR_COLORS[1]);
            canvas.drawCircle(centerX, centerY, radius, sectorPaint);
        } else {
            float sweep = 360f / count;
            canvas.save();
            canvas.rotate(wheelRotation, centerX, centerY);
            for (int i = 0; i < count; i++) {
                // Example: with three names the colours run 0, 1, 2; with four they run 0, 1, 0,
                // 1; a single name takes colour 0.
                sectorPaint.setColor(SECTOR_COLORS[count % 2 == 1 && count > 1 && i == count - 1 ? 2 : i % 2]);
                // Sector i spans sweep degrees centred at -90 + i * sweep, so sector 0 points
                // straight up before the wheel rotation is applied.
                canvas.drawArc(wheelRect, -90f + i * sweep - sweep / 2f, sweep, true, sectorPaint);
                canvas.save();
                // Each label is drawn upright above the centre, 65 percent of the radius out, and
                // then rotated into its sector.
                canvas.rotate(i * sweep, centerX, centerY);
                canvas.drawText(names.get(i), centerX, centerY - radius * 0.65f, textPaint);
                canvas.restore();
            }
            canvas.restore();
        }
        // The pointer is a red triangle whose width and depth are 12 percent of the radius,
        // hanging from the top edge of the wheel. It is drawn after the canvas is restored, so it
        // does not turn with the wheel.
        float pointerSize = radius * 0.12f;
        pointerPath.reset();
        pointerPath.moveTo(centerX - pointerSize / 2f, centerY - radius);
        pointerPath.lineTo(centerX + pointerSize / 2f, centerY - radius);
        pointerPath.lineTo(centerX, centerY - radius + pointerSize);
        pointerPath.close();
        canvas.drawPath(pointerPath, pointerPaint);
    }

    public interface OnRotateListener {
        void onRotateEnd(int index);
    }
}
