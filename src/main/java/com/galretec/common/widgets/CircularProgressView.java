/*
 * Draws a light grey full ring and lays a green arc over it. The arc's sweep comes from the
 * progress field. setProgress drives that field with a ValueAnimator: every frame stores the new
 * value and calls invalidate, so onDraw repaints. Starting a new animation cancels the previous
 * one first.
 */
package com.galretec.common.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galretec.common.R;

/**
 * A ring whose coloured arc shows a percentage (0 to 100), starting at 12 o'clock and running
 * clockwise. setProgress animates the arc from its current value.
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress = 0;
    private ValueAnimator animator;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp converted to pixels, e.g. 24 px at density 3.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(Color.parseColor("#E6E6E6"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.green_500));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke width.
        // This keeps the ring inside the padded bounds instead of clipping it.
        float half = backPaint.getStrokeWidth() / 2;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // The arc starts at -90 degrees, which is 12 o'clock. Progress 25 sweeps 25 * 360 / 100 =
        // 90 degrees clockwise.
        canvas.drawArc(rect, -90, progress * 360 / 100, false, progressPaint);
    }

    /**
     * @param progress 百分比，超出 0-100 时按边界处理
     * @param animTime 动画时长（毫秒）
     */
    public void setProgress(int progress, long animTime) {
        int target = Math.max(0, Math.min(100, progress));
        // The old animator is cancelled before the new one starts from this.progress. The arc
        // therefore carries on from wherever it stopped instead of jumping.
        if (animator != null) {
            animator.cancel();
        }
        // For example, with a current value of 30 and a target of 80, the value moves from 30 to
        // 80 over animTime milliseconds.
        animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(animTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CircularProgressView.this.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
