/*
 * Stand-in for the loopviews library: a ViewPager over the given views that wraps around. It pages
 * over ROUNDS copies of the list and jumps back to the middle copy when it comes to rest near an
 * end; setAutoChange(true) turns a page every DELAY_MS.
 */
package com.cry.loopviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cry.loopviews.listener.OnItemSelectedListener;

import java.util.List;

public class LoopViewPager extends ViewPager {

    private static final int ROUNDS = 100;
    private static final long DELAY_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1, true);
            handler.postDelayed(this, DELAY_MS);
        }
    };
    private List<View> views;
    private OnItemSelectedListener listener;
    private boolean auto;
    /** Set while jumping between copies, which is no page change. */
    private boolean jumping;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int index = position % views.size();
                if (!jumping && listener != null) {
                    listener.selected(index, views.get(index));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int size = views.size();
                int item = getCurrentItem();
                if (state == SCROLL_STATE_IDLE && size > 1
                        && (item < size || item >= size * (ROUNDS - 1))) {
                    jump(item % size);
                }
            }
        });
    }

    public void setViewList(final List<View> list) {
        views = list;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size() < 2 ? list.size() : list.size() * ROUNDS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = list.get(position % list.size());
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // With two views, one of them may still be shown at another live position.
                int current = getCurrentItem();
                for (int p = current - 1; p <= current + 1; p++) {
                    if (p >= 0 && p % list.size() == position % list.size()) {
                        return;
                    }
                }
                container.removeView((View) object);
            }
        });
        if (list.size() > 1) {
            setCurrentItem(list.size() * (ROUNDS / 2), false);
        }
    }

    public List<View> getViewList() {
        return views;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setAutoChange(boolean on) {
        auto = on;
        handler.removeCallbacks(turn);
        if (on) {
            handler.postDelayed(turn, DELAY_MS);
        }
    }

    private void jump(int index) {
        jumping = true;
        setCurrentItem(views.size() * (ROUNDS / 2) + index, false);
        jumping = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (auto) {
            setAutoChange(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
