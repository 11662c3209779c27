package com.galretec.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A white rounded card with a soft shadow around it, wrapping its children. The shadow needs room,
 * so the padding from XML is widened by the shadow size.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float shadowSize;
    private float cornerRadius;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        shadowSize = 6 * density;
        cornerRadius = 10 * density;
        cardPaint.setColor(Color.WHITE);
        cardPaint.setShadowLayer(shadowSize, 0, shadowSize / 3, Color.parseColor("#33000000"));
        // Shadow layers on shapes are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int inset = (int) shadowSize;
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingRight() + inset, getPaddingBottom() + inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(ShapeUtils.roundedRect(shadowSize, shadowSize, getWidth() - shadowSize, getHeight() - shadowSize,
                cornerRadius, cornerRadius, true, true, true, true), cardPaint);
        super.onDraw(canvas);
    }
}
