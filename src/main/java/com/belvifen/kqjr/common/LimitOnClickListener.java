package com.belvifen.kqjr.common;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per second, so that a double tap does not open a
 * screen twice.
 */
public abstract class LimitOnClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onLimitClick(v);
        }
    }

    public abstract void onLimitClick(View v);
}
