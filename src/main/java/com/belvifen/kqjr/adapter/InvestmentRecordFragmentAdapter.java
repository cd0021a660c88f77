/*
 * Lists investment records in a ListView, each row showing the getBlurPhone value, the order
 * amount and the payment time. Rows reuse a ViewHolder kept as the view's tag. setList_items
 * replaces the list only with a non-null one, and clear empties the current list in place.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;

import java.util.ArrayList;
import java.util.List;

public class InvestmentRecordFragmentAdapter extends BaseAdapter {
    Context context;
    /**
     * Starts empty and is never set to null, so getCount can read it before any data arrives.
     */
    List<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> list_items = new ArrayList<>();

    public void clear() {
        list_items.clear();
    }

    public void setList_items(List<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> list_items) {
        if (list_items != null){
            this.list_items = list_items;
        }
    }

    public InvestmentRecordFragmentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list_items.size();
    }

    @Override
    public InvestmentInfoVO.InvestmentPageVOBean.ContentBean getItem(int position) {
        return list_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_mylistview_investmentrecord,null);
            holder = new ViewHolder();
            holder.person = convertView.findViewById(R.id.person);
            holder.jine = convertView.findViewById(R.id.jine);
            holder.investdate = convertView.findViewById(R.id.investdate);
            // Stored so recycled rows recover their views without repeating findViewById.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvestmentInfoVO.InvestmentPageVOBean.ContentBean contentBean = getItem(position);
        holder.person.setText(contentBean.getBlurPhone());
        // Divides by 100 before display; if getOrderAmount returns an integer type, the remainder
        // is dropped, so 123456 shows "1234".
        holder.jine.setText(contentBean.getOrderAmount()/100+"");
        holder.investdate.setText(contentBean.getPaymentTime());
        return convertView;
    }

    static class ViewHolder{
        TextView person;
        TextView jine;
        TextView investdate;
    }
}
