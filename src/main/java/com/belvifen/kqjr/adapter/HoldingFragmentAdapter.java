/*
 * Shows held orders in a RecyclerView. setList_items stores the order list. onBindViewHolder fills
 * each row with product name, rate, deadline, payback date, order amount and profit, and wires two
 * taps. Tapping the row opens ProductDetailActivity with the product id and product data. Tapping
 * the service label passes the position to the registered OnServiceClickListener.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.utils.BigDecimalUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HoldingFragmentAdapter extends RecyclerView.Adapter<HoldingFragmentAdapter.ViewHolder> {
    Context context;

    /**
     * Must be set before any service label is tapped, because the click handler calls it without a
     * null check.
     */
    OnServiceClickListener mOnServiceClickListener;

    public void setOnServiceClickListener(OnServiceClickListener onServiceClickListener) {
        mOnServiceClickListener = onServiceClickListener;
    }

    /**
     * Starts empty, so getItemCount is zero before any data arrives.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> list_items=new ArrayList<>();

    public HoldingFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myinvestmentfragment, parent, false));
    }

    /**
     * A null argument is ignored and the previous list is kept. The list is stored by reference,
     * and the adapter is not told to redraw, so the caller must notify it.
     */
    public void setList_items(List<OrderRecord.OrderFormVOsBean.ContentBean> list_items) {
        if (list_items==null)return;
        this.list_items = list_items;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Two fixed decimals, e.g. 1234.5 formats as "1234.50".
        final DecimalFormat df = new DecimalFormat("0.00");

        if (list_items != null){

            // Without a product, the name, rate, deadline and payback date are left unset. A
            // recycled row then keeps those values from its previous order.
            if (list_items.get(position).getProductVO()!=null){
                holder.productname.setText(list_items.get(position).getProductVO().getName());
                // A platform bonus rate of zero shows only the base rate. Otherwise both are shown
                // as "base% +bonus%", each passed through CalculationRate.
                if (list_items.get(position).getProductVO().getPlatformAddRate()==0){
                    holder.nianhuashouyi.setText(BigDecimalUtil.CalculationRate(list_items.get(position).getProductVO().getRate()) + "%");
                }else {
                    holder.nianhuashouyi.setText(BigDecimalUtil.CalculationRate(list_items.get(position).getProductVO().getRate()) + "% +" + BigDecimalUtil.CalculationRate(list_items.get(position).getProductVO().getPlatformAddRate()) + "%");
                }
                holder.touziqixian.setText(list_items.get(position).getProductVO().getDeadline() + "天");
                // Keeps the first ten characters of the payback date; a shorter string throws
                // StringIndexOutOfBoundsException.
                holder.huikuanshijian.setText(list_items.get(position).getProductVO().getPayBackDate().substring(0, 10));
            }

                // Amounts are divided by 100.0 before formatting, e.g. 123456 becomes "1234.56".
                // The profit on the next line is treated the same way.
                holder.touzijine.setText(df.format(list_items.get(position).getOrderAmount() / 100.0));
            holder.tv_yuqi.setText(df.format(list_items.get(position).getProfit() / 100.0));
            // Captured for the click handler; it is null when the order has no product.
            final OrderRecord.OrderFormVOsBean.ContentBean.ProductVOBean product_item=list_items.get(position).getProductVO();
            holder.lly_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("isshow",false);
                    intent.putExtra("product_id",list_items.get(position).getProductId()+"");
                    // putJsonDataToIntent returns the intent to start, so the variable is
                    // reassigned before startActivity.
                    intent= BaseActivity.putJsonDataToIntent(product_item,intent);
                    context.startActivity(intent);
                }
            });
            holder.tvServce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnServiceClickListener.onClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list_items.size();
    }

    /**
     * Empties the same list object that was passed to setList_items, so the caller's list is
     * emptied too. The view is not notified.
     */
    public void clear(){
        list_items.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lly_item)
        LinearLayout lly_item;
        @BindView(R.id.productname)
        TextView productname;
        @BindView(R.id.nianhuashouyi)
        TextView nianhuashouyi;
        @BindView(R.id.touzijine)
        TextView touzijine;
        @BindView(R.id.touziqixian)
        TextView touziqixian;
        @BindView(R.id.tv_yuqi)
        TextView tv_yuqi;
        @BindView(R.id.huikuanshijian)
        TextView huikuanshijian;
        @BindView(R.id.tv_service)
        TextView tvServce;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the position that the row had when it was bound, for the row whose service label
     * was tapped.
     */
    public interface OnServiceClickListener {
        void onClick(int position);
    }
}
