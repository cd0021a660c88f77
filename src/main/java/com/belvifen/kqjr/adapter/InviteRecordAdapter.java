/*
 * Lists invited users in a RecyclerView, one row per entry showing phone and creation time. The
 * list starts empty; setList_items swaps in the caller's list, and clear empties whichever list is
 * held. Neither notifies the view, so the caller calls notifyDataSetChanged after a change.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvifen.kqjr.bean.InviteBean;
import com.qishangzcgl.qishangdai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The users the logged-in user invited: phone and time of each. setList_items keeps the caller's
 * list by reference, without notifying.
 */
public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.ViewHolder> {
    private final Context context;
    /**
     * Never null: it starts empty and setList_items ignores null.
     */
    private List<InviteBean.BeInvitedUserPageBean.ContentBean> list_items = new ArrayList<>();

    public InviteRecordAdapter(Context context) {
        this.context = context;
    }

    public void setList_items(List<InviteBean.BeInvitedUserPageBean.ContentBean> list_items) {
        if (list_items != null) {
            // The caller's list is held by reference, so later changes to it show up at the next
            // refresh.
            this.list_items = list_items;
        }
    }

    public void clear() {
        // After setList_items this empties the caller's own list, not a copy.
        list_items.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invite_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position stays within getItemCount, which reads the same list.
        holder.phone.setText(list_items.get(position).getPhone());
        holder.time.setText(list_items.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView phone;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per row view and kept, so binding does no further lookups.
            phone = itemView.findViewById(R.id.invite_phone);
            time = itemView.findViewById(R.id.invite_time);
        }
    }
}
