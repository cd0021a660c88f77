/*
 * Fills a ListView with repayment-plan rows, each showing a product name, its payback date and the
 * amount due at maturity. The list comes in through the constructor, and getCount, getItem and
 * getView read it directly. Each row's views are cached in a ViewHolder stored as the row's tag,
 * so recycled rows skip the lookups.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.MingXiActivity;
import com.belvifen.kqjr.bean.valueobject.HuiKuanPlanBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @describe:回款计划adapter
 */

public class HuiKuanAdapter extends BaseAdapter
{
    private List<HuiKuanPlanBean.OrderFormVOsBean> orderFormVOs;
    private Context context;

    public HuiKuanAdapter(List<HuiKuanPlanBean.OrderFormVOsBean> orderFormVOs, MingXiActivity mingXiActivity)
    {
        this.orderFormVOs=orderFormVOs;
        // The activity serves as the Context used to inflate rows.
        context=(Context) mingXiActivity;
    }

    @Override
    public int getCount()
    {
        return orderFormVOs.size();
    }

    @Override
    public HuiKuanPlanBean.OrderFormVOsBean getItem(int position)
    {
        return orderFormVOs.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.item_huikuan, null);
            holder = new ViewHolder();
            holder.productname = convertView.findViewById(R.id.productname);
            holder.huikuanjine = convertView.findViewById(R.id.huikuanjine);
            holder.paybackdate = convertView.findViewById(R.id.paybackdate);
            // The tag is how recycled rows get their holder back in the else branch.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        HuiKuanPlanBean.OrderFormVOsBean bean = getItem(position);
        if (bean != null)
        {
            // With no ProductVO, the name and date are left empty.
            if (bean.getProductVO() != null)
            {
                holder.productname.setText(bean.getProductVO().getName());
                // Keeps the first ten characters of the date string; a shorter string makes
                // substring throw.
                holder.paybackdate.setText(bean.getProductVO().getPayBackDate().substring(0, 10));
            }
            else
            {
                holder.productname.setText("");
                holder.paybackdate.setText("");
            }
            DecimalFormat df = new DecimalFormat("0.00");
            // Amounts are in hundredths: 150000 + 1234 = 151234, shown as "到期回款 1512.34元".
            int total=bean.getPaymentAmount()+bean.getProfit();
            holder.huikuanjine.setText("到期回款 " + df.format(total / 100.00) + "元");
        }
        return convertView;
    }

    static class ViewHolder
    {
        TextView productname;
        TextView huikuanjine;
        TextView paybackdate;
    }
}
