/*
 * Stand-in for the SpringView library: a FrameLayout around one scrolling child. A pull down
 * while the child is at its top, or up while it is at its bottom, longer than PULL_DP shows the
 * header or footer and, on release, calls onRefresh or onLoadmore. onFinishFreshAndLoad hides both.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SpringView extends FrameLayout {

    /** A label shown at the top (header) or bottom (footer) while pulling and refreshing. */
    public static class DragHander extends TextView {
        public DragHander(Context context, String label) {
            super(context);
            setText(label);
            setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
        }
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int PULL_DP = 60;

    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final int threshold = (int) (PULL_DP * getResources().getDisplayMetrics().density);
    private View header;
    private View footer;
    private OnFreshListener listener;
    private float startY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeader(DragHander hander) {
        header = place(header, hander, Gravity.TOP);
    }

    public void setFooter(DragHander hander) {
        footer = place(footer, hander, Gravity.BOTTOM);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void onFinishFreshAndLoad() {
        show(header, false);
        show(footer, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && pull * (ev.getY() - startY) >= threshold
                && listener != null) {
            if (pull > 0) {
                listener.onRefresh();
            } else {
                listener.onLoadmore();
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pull = 0;
        }
        return true;
    }

    /** Follows the gesture and shows the pulled label past the threshold; true while pulling. */
    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - startY;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            pull = 0;
        } else if (action == MotionEvent.ACTION_MOVE && pull == 0 && Math.abs(dy) > slop) {
            View child = content();
            if (child != null && !child.canScrollVertically(dy > 0 ? -1 : 1)) {
                pull = dy > 0 ? 1 : -1;
            }
        }
        if (pull != 0) {
            boolean far = action != MotionEvent.ACTION_CANCEL && pull * dy >= threshold;
            show(pull > 0 ? header : footer, far);
        }
        return pull != 0;
    }

    /** The scrolling child: the first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private View place(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
