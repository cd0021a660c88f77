/*
 * Shows completed investment orders in a RecyclerView: product name, rate with any bonus rate,
 * term, payback date, invested amount and expected return. Tapping a row opens the product detail
 * screen, and tapping the service label is handed to a listener the host supplies. The order list
 * starts empty, setList_items swaps it only for a non-null list, and clear empties whichever list
 * is current.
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

public class InvestmentDoneFragmentAdapter extends RecyclerView.Adapter<InvestmentDoneFragmentAdapter.ViewHolder>{

    Context context;
    /**
     * Never null, since it starts empty and is replaced only by non-null lists; this keeps
     * getItemCount from failing before data arrives.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> list_items = new ArrayList<>();
    /**
     * Must be set before a service label is tapped, because the tap calls it directly.
     */
    OnServiceClickListener mOnServiceClickListener;

    public void setOnServiceClickListener(OnServiceClickListener onServiceClickListener) {
        mOnServiceClickListener = onServiceClickListener;
    }

    public void setList_items(List<OrderRecord.OrderFormVOsBean.ContentBean> list_items) {
        if (list_items != null){
            // Keeps the caller's list by reference, so clear() later empties that same list
            // object.
            this.list_items = list_items;
        }
    }

    public InvestmentDoneFragmentAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_myinvestmentfragment,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (list_items != null){
            // With no ProductVO, the name, rate, term and date are left empty.
            if (list_items.get(position).getProductVO() != null){
                holder.productname.setText(list_items.get(position).getProductVO().getName());
                final double platformAddRate = list_items.get(position).getProductVO().getPlatformAddRate();
                // An exact zero bonus rate shows only the base rate; otherwise the text reads
                // "base% +bonus%".
                if (platformAddRate == 0){
                    holder.nianhuashouyi.setText(BigDecimalUtil.CalculationRate(list_items.get(position).getProductVO().getRate())+"%");
                }else {
                    holder.nianhuashouyi.setText(BigDecimalUtil.CalculationRate(list_items.get(position).getProductVO().getRate())+"% +"+BigDecimalUtil.CalculationRate(platformAddRate)+"%");
                }
                holder.touziqixian.setText(list_items.get(position).getProductVO().getDeadline()+"天");
                // First ten characters of the payback date; a shorter string makes substring
                // throw.
                holder.huikuanshijian.setText(list_items.get(position).getProductVO().getPayBackDate().substring(0,10));
            }else {
                // Blanking is needed because a recycled holder still shows the previous row's
                // text.
                holder.productname.setText("");
                holder.nianhuashouyi.setText("");
                holder.touziqixian.setText("");
                holder.huikuanshijian.setText("");
            }
            // Amounts are in hundredths, so 123456 shows "1234.56".
            holder.touzijine.setText(df.format(list_items.get(position).getOrderAmount()/100.0));
            holder.tv_yuqi.setText(df.format(list_items.get(position).getProfit() / 100.0));
            // Captured at bind time, so a click puts this row's product into the intent; it is
            // null when the order has no product.
            final OrderRecord.OrderFormVOsBean.ContentBean.ProductVOBean product_item = list_items.get(position).getProductVO();
            holder.lly_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ProductDetailActivity.class);
                    intent.putExtra("type",2);
                    // The id comes from the order rather than the product, so it is sent even
                    // without a ProductVO. Type is 2 here, versus 1 on the home cards.
                    intent.putExtra("product_id",""+list_items.get(position).getProductId());
                    intent = BaseActivity.putJsonDataToIntent(product_item,intent);
                    context.startActivity(intent);
                }
            });

            holder.tvService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bind-time position; the host looks up the order itself.
                    mOnServiceClickListener.onClick(position);
                }
            });
        }
    }

    public void clear() {
        // Empties the current list in place; it does not itself notify the RecyclerView.
        list_items.clear();
    }

    @Override
    public int getItemCount() {
        return list_items.size();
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
        TextView tvService;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through this holder's view-binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnServiceClickListener {
        void onClick(int position);
    }
}
