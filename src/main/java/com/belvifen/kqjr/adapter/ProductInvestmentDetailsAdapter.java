/*
 * Shows a list of order records in a RecyclerView, one row per record with its amount, masked
 * phone and payment time. onBindViewHolder first blanks a row's three fields, then fills them from
 * the record at that position. Rows come from the shared list field, which setAllData replaces and
 * addData extends.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductInvestmentDetailsAdapter extends RecyclerView.Adapter<ProductInvestmentDetailsAdapter.ViewHolder> {

    /**
     * Backing data for getItemCount and onBindViewHolder. Neither setAllData nor addData notifies
     * the RecyclerView of a change.
     */
    List<OrderRecordVO> list = new ArrayList<>();

    Context context;

    public ProductInvestmentDetailsAdapter(Context context){
        this.context = context;
    }

    @Override
    public ProductInvestmentDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_investment_details, parent, false));

    }

    @Override
    public void onBindViewHolder(ProductInvestmentDetailsAdapter.ViewHolder holder, int position) {
        // Blanking first means a reused holder starts empty before this row's values are written.
        resetText(holder);
        invateText(holder, position);
    }


    private void invateText(ViewHolder holder, int position) {
        // The amount goes through ProductUtil.displayAmount before display; phone and time are
        // shown as the record gives them.
        InfoSetHelper.setText(holder.textViewAmount, ProductUtil.displayAmount(list.get(position).getOrderAmount()));
        InfoSetHelper.setText(holder.textViewPhone, list.get(position).getBlurPhone());
        InfoSetHelper.setText(holder.textViewTime, list.get(position).getPaymentTime());
    }

    private void resetText(ViewHolder holder) {
        holder.textViewAmount.setText("");
        holder.textViewPhone.setText("");
        holder.textViewTime.setText("");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-null result is kept by reference, so a later addData appends into the caller's own
     * list. A null result clears the current list in place instead, and that list may itself be
     * one passed in earlier.
     */
    public void setAllData(List<OrderRecordVO> result) {
        if(result != null){
            list = result;
        } else {
            list.clear();
        }
    }

    /**
     * Appends to whatever list is current; a null argument changes nothing.
     */
    public void addData(List<OrderRecordVO> result) {
        if(result != null){
            list.addAll(result);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind through the generated ViewBinding class, which
     * needs them to be non-private.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.textView_phone)
        public TextView textViewPhone;
        @BindView(R.id.textView_time)
        public TextView textViewTime;
        @BindView(R.id.textView_amount)
        public TextView textViewAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
