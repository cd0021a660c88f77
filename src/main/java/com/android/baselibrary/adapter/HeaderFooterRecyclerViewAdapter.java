/*
 * Puts footer views after the subclass's list rows in one RecyclerView. Positions below
 * getListItemCount() are list rows that the subclass creates and binds, and each later position
 * maps to one footer by its index. The view type carries that index, so onCreateViewHolder can
 * pick the footer from the type alone.
 */
package com.android.baselibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose list rows come from the subclass and that shows the added footer
 * views after them.
 */
public abstract class HeaderFooterRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer view types start at the lowest int, so footer k has type MIN_VALUE + k and stays
     * apart from the type 0 used for list rows.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private final List<View> footerViews = new ArrayList<>();

    public void addFooterView(View footerView) {
        footerViews.add(footerView);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 list rows and 2 footers, position 4 gives footer 1 and type MIN_VALUE + 1, while
        // positions 0 to 2 give a negative difference and type 0.
        int footer = position - getListItemCount();
        return footer >= 0 ? TYPE_FOOTER + footer : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types from MIN_VALUE up to below MIN_VALUE plus the footer count are footers, and the
        // holder wraps the added view itself.
        if (viewType < TYPE_FOOTER + footerViews.size()) {
            return new RecyclerView.ViewHolder(footerViews.get(viewType - TYPE_FOOTER)) {
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped here because their views are shown as added.
        if (position < getListItemCount()) {
            onBindItemViewHolder((VH) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return getListItemCount() + footerViews.size();
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position);

    protected abstract int getListItemCount();
}
