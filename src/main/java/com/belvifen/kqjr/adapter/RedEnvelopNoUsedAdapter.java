/*
 * Lists red packets in a RecyclerView, showing each one's serial number, valid date range and
 * amount. Each row has a link that opens the packet's detail page in a web screen. Binding blanks
 * the three data fields first, then fills them only when the record carries a RedPacketVO. Records
 * come from a list that setData replaces.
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

public class RedEnvelopNoUsedAdapter extends RecyclerView.Adapter<RedEnvelopNoUsedAdapter.ViewHolder> {

    /**
     * Read by position during binding and again when a row's link is clicked.
     */
    private List<RedPacketUseVO> list = new ArrayList<>();

    private Context context;

    public RedEnvelopNoUsedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RedEnvelopNoUsedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the item's root get no parent
        // LayoutParams, so RecyclerView applies its default item params instead.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_redenvelop_no_use, null));
    }

    @Override
    public void onBindViewHolder(RedEnvelopNoUsedAdapter.ViewHolder holder, final int position) {

        resetInfo(holder);

        // When this is null, the three fields keep the blanks written by resetInfo.
        RedPacketVO redPacketVO = list.get(position).getRedPacketVO();

        if(redPacketVO != null){
            InfoSetHelper.setText(holder.textViewNumber, redPacketVO.getSerialNum());
            // The range reads "start至end", with each end passed through StringUtil.cutTimeOfDate.
            InfoSetHelper.setText(holder.textViewEffectiveDate, StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMin()) + "至" + StringUtil.cutTimeOfDate(redPacketVO.getTimeLimitMax()));
            InfoSetHelper.setText(holder.textViewType, ProductUtil.displayAmount(redPacketVO.getAmount()));
        }

        // A new listener is set on each bind and replaces the previous one. It reads the list at
        // click time, using the position captured at bind time, to build the detail URL from the
        // record's red packet id.
        holder.textViewTitleSee.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", H5Address.getRedpacketdetails(list.get(position).getRedPacketId()));
                context.startActivity(intent);
            }
        });
    }

    /**
     * Clears the three data fields; the link view is left as inflated.
     */
    private void resetInfo(RedEnvelopNoUsedAdapter.ViewHolder holder) {
        InfoSetHelper.setText(holder.textViewNumber, "");
        InfoSetHelper.setText(holder.textViewEffectiveDate, "");
        InfoSetHelper.setText(holder.textViewType, "");
    }

    /**
     * A null argument keeps the current list; otherwise the caller's list is held by reference.
     */
    public void setData(List<RedPacketUseVO> datas) {
        if (datas != null) {
            list = datas;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the generated ViewBinding can assign them after
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView_number)
        TextView textViewNumber;
        @BindView(R.id.textView_title_see)
        TextView textViewTitleSee;
        @BindView(R.id.textView_effective_date)
        TextView textViewEffectiveDate;
        @BindView(R.id.textView_type)
        TextView textViewType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
