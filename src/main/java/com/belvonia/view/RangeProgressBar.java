/*
 * Draws a horizontal track with two round thumbs and lets each drag move one of them. Positions
 * are kept as percents from 0 to 100, with first never above second. onTouchEvent turns the touch
 * x into a percent, picks a thumb on down, moves it on move and reports release. onDraw maps both
 * percents back to pixels through toX.
 */
package com.belvonia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块范围选择条, 两个滑块的位置以0-100的百分比回调
 */
public class RangeProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The thumb radius is 10dp in pixels. It also sets the stroke width, the measured height of
     * three radii, and the inset at both ends that keeps the thumbs from being clipped.
     */
    private final float radius;
    private float first = 0;
    private float second = 100;
    private boolean draggingFirst;
    private OnDataChanged onDataChanged;

    public interface OnDataChanged {
        void onFirstDataChange(float value);

        void onSecondDataChange(float value);

        void onLiftPositionChange();
    }

    public RangeProgressBar(Context context) {
        this(context, null);
    }

    public RangeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 2);
    }

    public void setOndataChanged(OnDataChanged onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec, and height asks for 3 × radius, which is 30dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 3), heightMeasureSpec));
    }

    private float toX(float percent) {
        // With a width of 220px and a radius of 10px, 50 percent maps to 10 + 200 × 0.5 = 110px.
        return radius + (getWidth() - 2 * radius) * percent / 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(0), y, toX(100), y, paint);
        paint.setColor(0xFFFF6A6A);
        canvas.drawLine(toX(first), y, toX(second), y, paint);
        canvas.drawCircle(toX(first), y, radius, paint);
        canvas.drawCircle(toX(second), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - 2 * radius;
        // This is the inverse of toX, clamped to 0..100. A usable width of zero yields 0 instead
        // of dividing by zero.
        float percent = width <= 0 ? 0 : Math.max(0, Math.min(100, (event.getX() - radius) * 100 / width));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb, and an exact midpoint picks second. When both thumbs sit
                // on one spot, first is chosen for a touch to their left or when both are at 100,
                // so the thumb that can still move is always the one taken.
                draggingFirst = Math.abs(percent - first) < Math.abs(percent - second)
                        || (first == second && (percent < first || first == 100));
                // Keeps a scrolling parent from intercepting the rest of the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingFirst) {
                    // Clamping to the other thumb keeps first ≤ second. The same holds for second
                    // below.
                    first = Math.min(percent, second);
                    if (onDataChanged != null) onDataChanged.onFirstDataChange(first);
                } else {
                    second = Math.max(percent, first);
                    if (onDataChanged != null) onDataChanged.onSecondDataChange(second);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap with no move reaches here without any value callback.
                if (onDataChanged != null) onDataChanged.onLiftPositionChange();
                break;
        }
        return true;
    }
}
