package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvifen.kqjr.AppTest;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Checks the bank card screen with no replies queued, so every call gets 404. Its list lays out
 * three cards plus a footer that opens BindCardActivity, and a refresh is over by the time the
 * listener returns.
 */
public class MyBankCardActivityTest extends AppTest {

    @Test
    public void showsThreeCardsAndTheAddCardFooter() {
        MyBankCardActivity activity = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.sp_recycler)).getRecyclerView();
        // The RecyclerView creates children only once measured and laid out; 480 by 2000 px fits
        // all four.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        // Three cards, with the add-card footer as the last child.
        assertEquals(4, list.getChildCount());
        View footer = list.getChildAt(3);
        assertEquals(R.id.layout_add_bankcard, footer.getId());
        footer.performClick();
        assertEquals(BindCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefreshEnds() throws Exception {
        MyBankCardActivity activity = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        SwipeRefreshLayout swipe = ((SuperRecyclerView) activity.findViewById(R.id.sp_recycler)).getSwipeToRefresh();
        // The listener is held in the private field mListener; reading it by reflection lets
        // onRefresh run without a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Refreshing is off when onRefresh returns, with no looper idled.
        assertFalse(swipe.isRefreshing());
    }
}
