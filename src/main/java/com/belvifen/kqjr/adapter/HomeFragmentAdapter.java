/*
 * Binds a list of ProductVO records to list rows, inflating the homefragment_newer layout and
 * reusing rows through a ViewHolder stored as the view's tag. For each row, getView fills in the
 * text fields and a funding progress bar. It then posts two deferred steps that place the
 * percentage label along the bar once widths are known. It also sets the xinshou and tuijian tags
 * from type, status and pushAppHome, and wires a click that opens ProductDetailActivity. The
 * adapter holds only the list and context it was given.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.List;

public class HomeFragmentAdapter extends BaseAdapter {


    /**
     * Used both to inflate rows and to start the detail activity from click listeners.
     */
    private Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to the list show up here.
     */
    private List<ProductVO> productVOs;

    public HomeFragmentAdapter(List<ProductVO> productVOs, FragmentActivity activity) {
        this.productVOs = productVOs;
        this.context = activity;
    }


    @Override
    public int getCount() {
        // A null list makes this throw, so the constructor must get a non-null list.
        return productVOs.size();
    }

    @Override
    public ProductVO getItem(int position) {
        return productVOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when the list is reordered.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row inflates the layout and caches every lookup in a holder; a recycled row takes
        // its holder from the tag instead.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.homefragment_newer, null);
            holder = new ViewHolder();
            holder.quanti = convertView.findViewById(R.id.quanti);
            holder.productname = convertView.findViewById(R.id.product_name);
            holder.actApr = convertView.findViewById(R.id.actApr);
            holder.rate = convertView.findViewById(R.id.rate);
            holder.shengyuketou = convertView.findViewById(R.id.shengyuketou);
            holder.date = convertView.findViewById(R.id.date);
            holder.text = convertView.findViewById(com.zhy.autolayout.R.id.text);
            holder.atleast = convertView.findViewById(R.id.atleast);
            holder.xinshou = convertView.findViewById(R.id.xinshou);
            holder.tuijian = convertView.findViewById(R.id.tuijian);
            holder.springProgressHomeView = convertView.findViewById(R.id.spring_progress_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductVO productVO = getItem(position);
        if (productVO != null) {
            holder.productname.setText(productVO.getName());
            final DecimalFormat df = new DecimalFormat("0.00");
            holder.rate.setText(BigDecimalUtil.CalculationRate(productVO.getRate()) + "%");
            double platformAddRate = productVO.getPlatformAddRate();
            // Only an exact zero hides the extra rate, so any nonzero value, even a tiny one,
            // shows it.
            if (platformAddRate == 0) {
                holder.actApr.setVisibility(View.GONE);
            } else {
                holder.actApr.setVisibility(View.VISIBLE);
                holder.actApr.setText("+" + BigDecimalUtil.CalculationRate(platformAddRate) + "%");
            }
            holder.date.setText(productVO.getDeadline() + "");
            //剩余可投金额
            holder.shengyuketou.setText("" + productVO.getRemainAmount() / 100);
            //起投金额
            holder.atleast.setText("  " + productVO.getMinQuota() / 100 + "元起投  ");
            // The collected amount is cast to float, so the division is in floating point. For
            // example, 2500 collected of 10000 target gives 0.25, a bar at 25 of 100, and the
            // label "25.00%".
            final float fl =
                    ((float) productVO.getCollectedAmount()) / (productVO.getTargetAmount());
            holder.springProgressHomeView.setMaxCount(100F);
            holder.springProgressHomeView.setCurrentCount(fl * 100);
            holder.text.setText(df.format(fl * 100) + "%");
            final ViewHolder finalHolder = holder;
            // This is posted so it runs after layout, when getWidth no longer returns zero. Above
            // 10 percent, the label's centre sits on the fill point: with a 400 px bar and a 60 px
            // label at 0.25, the shift is 100 − 30 = 70. Otherwise the label stays at the bar's
            // start.
            holder.text.post(new Runnable() {
                public void run() {
                    if (fl * 100 > 10) {
                        finalHolder.text.setTranslationX(fl *
                                finalHolder.springProgressHomeView.getWidth() -
                                finalHolder.text.getWidth() / 2);
                    } else {
                        finalHolder.text.setTranslationX(0);
                    }
                }
            });

            // This is posted after the first step on the same view, so it runs later and overrides
            // it above 95 percent. There the label's right edge meets the fill point instead: at
            // 1.0 with 400 px and 60 px, the shift is 340, which keeps the label inside the bar.
            holder.text.post(new Runnable() {
                public void run() {
                    if (fl * 100 > 95) {
                        Log.e("F1", "" + fl * 100);
                        finalHolder.text.setTranslationX(fl *
                                finalHolder.springProgressHomeView.getWidth() -
                                finalHolder.text.getWidth());
                    }
                }
            });

            //新手投标必须放在推荐标前面显示
            if (productVO.getType() == 1) {
                holder.xinshou.setVisibility(View.VISIBLE);
            } else {
                holder.xinshou.setVisibility(View.GONE);
            }
            // Only status 2 or -5 uses pushAppHome. A newbie product never shows the recommended
            // tag, even when pushAppHome is 1; a recycled row starts without it.
            holder.tuijian.setVisibility(View.GONE);
            // Type 1 wins in both status branches. It forces xinshou visible and tuijian hidden,
            // whatever pushAppHome says.
            if (productVO.getStatus() == 2 || productVO.getStatus() == -5) {
                //判断是否推荐标 1-推荐标
                if (productVO.getPushAppHome() != 1) {
                    holder.tuijian.setVisibility(View.GONE);
                } else if (productVO.getType() == 1) {
                    //如果是新手标，一定不用显示推荐标
                } else {
                    holder.tuijian.setVisibility(View.VISIBLE);
                }
                //新手标不显示推荐标
                if (productVO.getType() == 1) {
                    holder.xinshou.setVisibility(View.VISIBLE);
                    holder.tuijian.setVisibility(View.GONE);
                } else {
                    holder.xinshou.setVisibility(View.GONE);
                }

            } else if (productVO.getStatus() == 9 ||  productVO.getStatus() == 3) {
                //回款中 9  ==》交给逻辑判断是否为新手标
                //成功 3
                if (productVO.getType() == 1) {
                    holder.xinshou.setVisibility(View.VISIBLE);
                    holder.tuijian.setVisibility(View.GONE);
                }
            }


            // The listener is set again on every bind, so a recycled row never opens the product
            // it showed before. The only difference between the two branches is the "type" extra:
            // 2 when the remaining amount is zero, 1 otherwise.
            if (productVO.getRemainAmount() == 0) {
                holder.quanti.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("product_id",
                                "" + productVO.getProductShowVO().getProductId());
                        // The returned intent replaces the local one, so the product's JSON data
                        // and the two extras above travel together.
                        intent = BaseActivity.putJsonDataToIntent(productVO, intent);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.quanti.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("product_id",
                                "" + productVO.getProductShowVO().getProductId());
                        intent = BaseActivity.putJsonDataToIntent(productVO, intent);
                        context.startActivity(intent);
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Caches the child views of one inflated row so rebinding skips repeated findViewById calls.
     */
    static class ViewHolder {
        AutoLinearLayout quanti;
        TextView productname;
        TextView actApr;
        TextView rate;
        TextView shengyuketou;
        TextView date;
        TextView text;
        TextView atleast;
        TextView xinshou;
        TextView tuijian;
        SpringProgressHomeView springProgressHomeView;
    }

}
