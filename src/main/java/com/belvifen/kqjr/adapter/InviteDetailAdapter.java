/*
 * Shows a RecyclerView of invite detail entries, each with the invested amount, the reward amount
 * and the creation date. Both amounts are formatted by BigDecimalUtil.CalculationMoney, and the
 * holder's views are bound with ButterKnife. The backing list starts empty, and setContentBeans
 * replaces it only with a non-null list.
 */
package com.belvifen.kqjr.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.bean.InviteDetailListBean;
import com.belvifen.kqjr.utils.BigDecimalUtil;

import java.util.ArrayList;

public class InviteDetailAdapter extends RecyclerView.Adapter<InviteDetailAdapter.ViewHolder> {
    private ArrayList<InviteDetailListBean.InvestListBean.ContentBean> mContentBeans = new ArrayList<>();
    public InviteDetailAdapter() {
    }

    public ArrayList<InviteDetailListBean.InvestListBean.ContentBean> getContentBeans() {
        return mContentBeans;
    }

    public void setContentBeans(ArrayList<InviteDetailListBean.InvestListBean.ContentBean> contentBeans) {
        if (contentBeans != null){
            // Kept by reference, so clear() also empties the caller's list.
            this.mContentBeans = contentBeans;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_detail_list_item,parent,false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final InviteDetailListBean.InvestListBean.ContentBean contentBean = mContentBeans.get(position);
        holder.investmentAmount.setText(BigDecimalUtil.CalculationMoney(contentBean.getOrderAmount()));
        holder.rewardAmount.setText(BigDecimalUtil.CalculationMoney(contentBean.getRewardAmount()));
        // Keeps the first ten characters of the creation time; a shorter string makes substring
        // throw.
        holder.time.setText(contentBean.getCreateTime().substring(0,10));
    }

    public void clear() {
        mContentBeans.clear();
    }

    @Override
    public int getItemCount() {
        // The field starts non-null and the setter skips null, so through the shown methods this
        // returns the list size.
        return mContentBeans==null?0:mContentBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.investment_amount)
        TextView investmentAmount;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.reward_amount)
        TextView rewardAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
