/*
 * Attaches one touch listener that acts only on finger-up. It compares the touch x with the span
 * of the left or right drawable plus that side's padding and calls onLeft or onRight. The left
 * side is checked first, so it wins if the two spans overlap on a narrow view.
 */
package com.galretec.common.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Reports taps on a TextView's (or EditText's) left and right compound drawables. Setting it up
 * replaces the view's OnTouchListener.
 */
public class DrawableUtil {

    @SuppressLint("ClickableViewAccessibility")
    public DrawableUtil(TextView textView, OnDrawableListener l) {
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Non-up events return false, so the view's own handling, such as focus and cursor
                // placement, still runs.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // getCompoundDrawables() is left, top, right, bottom.
                Drawable left = textView.getCompoundDrawables()[0];
                Drawable right = textView.getCompoundDrawables()[2];
                // For example, 16 px of left padding and a 48 px drawable make any x up to 64 a
                // left tap.
                if (left != null && event.getX() <= textView.getPaddingLeft() + left.getBounds().width()) {
                    l.onLeft(v, left);
                    return true;
                }
                if (right != null && event.getX() >= textView.getWidth() - textView.getPaddingRight() - right.getBounds().width()) {
                    l.onRight(v, right);
                    return true;
                }
                return false;
            }
        });
    }

    public interface OnDrawableListener {
        void onLeft(View v, Drawable left);

        void onRight(View v, Drawable right);
    }
}
