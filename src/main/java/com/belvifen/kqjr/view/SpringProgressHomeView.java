/*
 * Draws the track and the filled share on each onDraw; both setters store a value and call
 * invalidate so the next frame redraws.
 */
package com.belvifen.kqjr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar: the share currentCount / maxCount of its width is filled red over a
 * grey track.
 */
public class SpringProgressHomeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxCount = 100;
    private float currentCount;

    public SpringProgressHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Clamped to 0..1 and zero when maxCount is 0 or less; e.g. 30 of 120 fills a quarter, 150
        // of 100 fills all, and a negative count fills none.
        float share = maxCount > 0 ? Math.max(0, Math.min(1, currentCount / maxCount)) : 0;
        paint.setColor(Color.rgb(0xE8, 0x38, 0x2F));
        canvas.drawRect(0, 0, getWidth() * share, getHeight(), paint);
    }
}
