// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a pie chart View drawing the
// slices (arcs proportional to the values, in the data set's colours), the value labels through
// the ValueFormatter, the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private float phaseY = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    /** The stand-in chart is not dragged, so the friction changes nothing. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Without data this stub draws no slices and no placeholder, only the centre text; the
        // library instead draws its no-data text.
        if (data != null && data.getDataSet() != null) {
            PieDataSet set = data.getDataSet();
            boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            textPaint.setTextSize(data.getValueTextSize() * density);
            float radius = Math.min(cx, cy) - (outside ? textPaint.getTextSize() * 2.5f : 0f);
            float total = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                total += Math.abs(set.getEntryForIndex(i).getValue());
            }
            if (radius > 0 && total > 0) {
                oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                float angle = 270f;
                float inner = drawHole ? radius * holeRadius / 100f : 0f;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phaseY;
                    paint.setColor(set.getColor(i));
                    canvas.drawArc(oval, angle, sweep, true, paint);
                    if (data.isDrawValuesEnabled() && sweep > 0) {
                        double mid = Math.toRadians(angle + sweep / 2f);
                        float at = outside ? radius + textPaint.getTextSize() * 1.2f : (radius + inner) / 2f;
                        String label = data.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getValue());
                        textPaint.setColor(outside ? set.getColor(i) : Color.WHITE);
                        // Outside labels extend away from the pie, off the slices.
                        float cos = (float) Math.cos(mid);
                        textPaint.setTextAlign(!outside || Math.abs(cos) < 0.1f ? Paint.Align.CENTER
                                : cos > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        canvas.drawText(label, cx + cos * at,
                                cy + (float) Math.sin(mid) * at + textPaint.getTextSize() / 3f, textPaint);
                    }
                    angle += sweep;
                }
                if (drawHole) {
                    if (transparentCircleRadius > holeRadius) {
                        paint.setColor(0x64FFFFFF);
                        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
                    }
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(cx, cy, inner, paint);
                }
            }
        }
        if (centerText.length() > 0 && getWidth() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(12f * density);
            textPaint.setTextAlign(Paint.Align.LEFT);
            StaticLayout layout = new StaticLayout(centerText, textPaint, getWidth(),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(0, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
