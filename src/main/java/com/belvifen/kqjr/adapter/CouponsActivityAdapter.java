/*
 * Shows coupon entries in a list view, one row per entry of the list passed to the constructor.
 * That list is kept by reference, not copied. getView reuses each row through a holder stored in
 * the view tag. It then styles the row by coupon type and shows either a rate or an amount.
 * Finally it fills in the rule limits, or zero placeholders, and prints the overdue date.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.CouponsActivity;
import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.utils.BigDecimalUtil;

import java.util.List;

public class CouponsActivityAdapter extends BaseAdapter {
    /**
     * The caller's list; the count, the items and the size check in getView all read it directly.
     */
    private List<RedPacket.UserRedPacketVOsBean> bean;
    private Context context;

    public CouponsActivityAdapter(List<RedPacket.UserRedPacketVOsBean> userRedPacketVOs, CouponsActivity couponsActivity) {
        this.bean = userRedPacketVOs;
        this.context = couponsActivity;
    }

    @Override
    public int getCount() {
        return bean.size();
    }

    @Override
    public RedPacket.UserRedPacketVOsBean getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change whenever entries are added or removed
        // before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated row and cached in the holder tag. Recycled rows
        // skip the lookups, so any field not set below keeps whatever the previous row wrote into
        // it.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            convertView = View.inflate(context, R.layout.item_hongbaolan, null);
            holder = new ViewHolder();
            holder.money = convertView.findViewById(R.id.money);
            holder.touzijine = convertView.findViewById(R.id.touzijine);
            holder.qixian = convertView.findViewById(R.id.qixian);
            holder.youxianqi = convertView.findViewById(R.id.youxianqi);
            holder.guoqidate = convertView.findViewById(R.id.guoqidate);
            holder.money_hint = convertView.findViewById(R.id.money_hint);
            holder.pencent_hint = convertView.findViewById(R.id.pencent_hint);
            holder.background = convertView.findViewById(R.id.background);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RedPacket.UserRedPacketVOsBean redPacketBean = getItem(position);
        if (bean.size() != 0) {
            // Types 20, 10, 40 and 30 each set their own background image and one shared text
            // colour for the amount and both hint labels. Any other type sets none of these, so a
            // recycled row keeps the previous row's background and colours.
            if (redPacketBean.getRedPacketVO().getType() == 20) {
                holder.background.setBackgroundResource(R.mipmap.jxjws_icon);
                holder.money.setTextColor(context.getResources().getColor(R.color.color_6b63f3));
                holder.money_hint.setTextColor(context.getResources().getColor(R.color.color_6b63f3));
                holder.pencent_hint.setTextColor(context.getResources().getColor(R.color.color_6b63f3));
            } else if (redPacketBean.getRedPacketVO().getType() == 10) {
                holder.background.setBackgroundResource(R.mipmap.ptws_icon);
                holder.money.setTextColor(context.getResources().getColor(R.color.color_F02A3D));
                holder.money_hint.setTextColor(context.getResources().getColor(R.color.color_F02A3D));
                holder.pencent_hint.setTextColor(context.getResources().getColor(R.color.color_F02A3D));
            } else if (redPacketBean.getRedPacketVO().getType() == 40) {
                holder.background.setBackgroundResource(R.mipmap.srws_icon);
                holder.money.setTextColor(context.getResources().getColor(R.color.color_2CD1E4));
                holder.money_hint.setTextColor(context.getResources().getColor(R.color.color_2CD1E4));
                holder.pencent_hint.setTextColor(context.getResources().getColor(R.color.color_2CD1E4));
            } else if (redPacketBean.getRedPacketVO().getType() == 30) {
                holder.background.setBackgroundResource(R.mipmap.xjws_icon);
                holder.money.setTextColor(context.getResources().getColor(R.color.color_F18E2D));
                holder.money_hint.setTextColor(context.getResources().getColor(R.color.color_F18E2D));
                holder.pencent_hint.setTextColor(context.getResources().getColor(R.color.color_F18E2D));
            }
            // Type 20 shows a percentage from getRate with the percent hint. Every other type,
            // e.g. 10, shows a money amount from getAmount with the money hint. Setting both
            // hints' visibility each time stops a recycled row from showing both.
            if (redPacketBean.getRedPacketVO().getType() == 20) {
                holder.money_hint.setVisibility(View.GONE);
                holder.pencent_hint.setVisibility(View.VISIBLE);
                holder.money.setText(BigDecimalUtil.CalculationRate(redPacketBean.getRedPacketVO().getRate()) + "%");
            } else {
                holder.money_hint.setVisibility(View.VISIBLE);
                holder.pencent_hint.setVisibility(View.GONE);
                holder.money.setText(BigDecimalUtil.CalculationMoney(redPacketBean.getRedPacketVO().getAmount()) + "");
            }
            // Without a rule object the three fields get fixed zero placeholders, so a recycled
            // row does not keep the previous coupon's limits.
            if (redPacketBean.getRedPacketVO().getRedPacketRuleVO() != null) {
                // The minimum order amount is divided by 100 before "元" is appended. The next line
                // shows the product deadline range as min~max.
                holder.touzijine.setText(" ≥" + (redPacketBean.getRedPacketVO().getRedPacketRuleVO().getOrderFormAmountMin() / 100) + "元");
                holder.qixian.setText(" " + redPacketBean.getRedPacketVO().getRedPacketRuleVO().getProductDeadlineMin() + "~" + redPacketBean.getRedPacketVO().getRedPacketRuleVO().getProductDeadlineMax());
                holder.youxianqi.setText(redPacketBean.getRedPacketVO().getDayLimit() + "天");
            } else {
                holder.touzijine.setText(" ≥0元");
                holder.qixian.setText(" 0~0");
                holder.youxianqi.setText(" 0天");
            }

            // Each space becomes a newline, so "A B" shows as "A" over "B". A null overdue date
            // throws here.
            String time = redPacketBean.getOverdueDate().replace(" ", "\n");
            holder.guoqidate.setText(time + "过期");
        }
        return convertView;
    }

    /**
     * Holds a row's looked-up views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView money;
        TextView touzijine;
        TextView qixian;
        TextView youxianqi;
        TextView guoqidate;
        TextView money_hint;
        TextView pencent_hint;
        LinearLayout background;
    }
}
