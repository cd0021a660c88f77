/*
 * Lists used red packets in a RecyclerView, with serial number, validity range, name, amount and
 * the time each was used. Every row has a link that opens the packet's detail page in a web
 * screen. Binding blanks the five data fields first. It fills four of them only when the record
 * has a RedPacketVO, and always fills the use time from the record itself. Data comes from a list
 * that setData replaces.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.bean.valueobject.RedPacketUseVO;
import com.belvifen.kqjr.bean.valueobject.RedPacketVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.H5Address;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopUsedAdapter extends RecyclerView.Adapter<RedEnvelopUsedAdapter.ViewHolder> {

    /**
     * Read by position both during binding and inside the click listener.
     */
    List<RedPacketUseVO> list = new ArrayList<>();

    Context context;

    public RedEnvelopUsedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RedEnvelopUsedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item root get no parent LayoutParams;
        // RecyclerView supplies default ones.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redenvelop_used, null));
    }

    @Override
    public void onBindViewHolder(RedEnvelopUsedAdapter.ViewHolder holder, final int position) {

        // Blanking first keeps a reused holder from showing a previous record when this one lacks
        // a RedPacketVO.
        resetData(holder);
        RedPacketVO redPacketVO = list.get(position).getRedPacketVO();
        if (redPacketVO != null) {
            InfoSetHelper.setText(holder.textViewNumber, redPacketVO.getSerialNum());
            // Shown as "start至end", each date passed through StringUtil.cutTimeOfDate.
            InfoSetHelper.setText(holder.textViewTicketTime, StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMin()) + "至" + StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMax()));
            InfoSetHelper.setText(holder.textViewUsedDetails, redPacketVO.getName());
            InfoSetHelper.setText(holder.textViewTitleRookieTicketName, ProductUtil.displayAmount(redPacketVO.getAmount()));

        }
        // Taken from the outer record, so it is set even when the record has no RedPacketVO.
        InfoSetHelper.setText(holder.textViewUsedTimes, StringUtil.cutTimeOfDate(list.get(position).getUseTime()));

        // Replaced on every bind. At click time it looks up the record at the bound position and
        // opens its detail URL.
        holder.textViewtitleSee.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", H5Address.getRedpacketdetails(list.get(position).getRedPacketId()));
                context.startActivity(intent);
            }
        });

    }

    /**
     * Clears all five data fields; textViewtitleSee is left unchanged.
     */
    private void resetData(RedEnvelopUsedAdapter.ViewHolder holder) {
        InfoSetHelper.setText(holder.textViewNumber, "");
        InfoSetHelper.setText(holder.textViewTicketTime, "");
        InfoSetHelper.setText(holder.textViewUsedDetails, "");
        InfoSetHelper.setText(holder.textViewUsedTimes, "");
        InfoSetHelper.setText(holder.textViewTitleRookieTicketName, "");
    }

    /**
     * Null leaves the current list; otherwise the given list is kept by reference.
     */
    public void setData(List<RedPacketUseVO> data) {

        if (data != null) {
            this.list = data;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife fills these package-private fields through the generated ViewBinding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_number)
        TextView textViewNumber;
        @BindView(R.id.textView_title_see)
        TextView textViewtitleSee;
        @BindView(R.id.textView_ticket_time)
        TextView textViewTicketTime;
        @BindView(R.id.textView_used_details)
        TextView textViewUsedDetails;
        @BindView(R.id.textView_used_times)
        TextView textViewUsedTimes;
        @BindView(R.id.textView_title_rookie_ticket_name)
        TextView textViewTitleRookieTicketName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
