package com.belvifen.kqjr.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one a page of a banner; the selected page's dot is white, the others grey.
 */
public class LinePointView extends LinearLayout {
    private int padding;

    public LinePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The space in dp on each side of a dot; takes effect at the next build.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Replaces the dots with count new ones and selects the first.
     */
    public void build(int count) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (6 * density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins((int) (padding * density), 0, (int) (padding * density), 0);
            addView(new View(getContext()), params);
        }
        setSelected(0);
    }

    public void setSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setBackgroundColor(i == index ? Color.WHITE : Color.GRAY);
        }
    }
}
