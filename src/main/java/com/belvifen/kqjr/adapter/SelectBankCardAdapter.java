/*
 * Shows bank-card rows through a header/footer-capable RecyclerView adapter from the base library.
 * Each row inflates item_select_bankcard and gets no data bound to it.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.adapter.HeaderFooterRecyclerViewAdapter;
import com.qishangzcgl.qishangdai.R;

public class SelectBankCardAdapter extends HeaderFooterRecyclerViewAdapter<SelectBankCardAdapter.ViewHolder> {

    Context context;

    public SelectBankCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_bankcard, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int position) {

    }

    @Override
    protected int getListItemCount() {
        // Always reports three list items, whatever the data.
        return 3;
    }

    /**
     * Holds only the inflated item view; it looks up no child views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
