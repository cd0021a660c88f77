/*
 * Renders investment products as RecyclerView cards and opens a product's detail screen when its
 * card is tapped. Each bind builds styled text for the rate, remaining amount and term, using
 * larger sizes for numbers than for units. It also sets a progress bar from collected over target
 * amount. After layout, a posted task slides the percentage label along the bar. Data lives in
 * productVOs, which setList_items replaces and clear empties.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    /**
     * Backing list read by position in onBindViewHolder and again inside the click listener when
     * the tap happens.
     */
    List<ProductVOa.InvestmentPageVOBean.ContentBean> productVOs = new ArrayList<>();

    Context context;

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument keeps the current list; otherwise the caller's list itself is held, not a
     * copy.
     */
    public void setList_items(List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items) {
        if (list_items != null) {
            this.productVOs = list_items;
        }
    }

    /**
     * Empties the current list in place, which may be the list last passed to setList_items.
     */
    public void clear() {
        productVOs.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public SpringProgressHomeView mSpringProgressView;
        public TextView mhomeItemName, mhomeItemDay, mhomeItemRate;
        public TextView text;
        public TextView mHomeitemRemind;
        public LinearLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mSpringProgressView = itemView.findViewById(R.id.spring_progress_view);
            mhomeItemName = itemView.findViewById(R.id.home_item_name);
            mhomeItemDay = itemView.findViewById(R.id.home_item_day);
            mhomeItemRate = itemView.findViewById(R.id.home_item_rate);
            // This id comes from the autolayout library's R class, not the app's.
            text = itemView.findViewById(com.zhy.autolayout.R.id.text);
            mHomeitemRemind = itemView.findViewById(R.id.home_item_remind_money);
            mLayout = itemView.findViewById(R.id.quanti);
        }
    }

    @Override
    public ProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.homefragment_newer, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProductListAdapter.ViewHolder holder, final int position) {
        // A holder that is not recyclable is never reused for another position. The posted label
        // task and the click listener therefore always act for this position.
        holder.setIsRecyclable(false);
        // Formats the progress label with exactly two decimals, e.g. 0.3f gives "30.00".
        DecimalFormat df = new DecimalFormat("0.00");
        // String.valueOf on a double always includes a decimal point, e.g. "8.0". The span offsets
        // below rely on the exact length of that string.
        double rateValue = BigDecimalUtil.CalculationRate(productVOs.get(position).getRate());
        String rateString = String.valueOf(rateValue);

        //平台补贴产品率
        double platformAddRate = productVOs.get(position).getPlatformAddRate();
        double platformValue = BigDecimalUtil.CalculationRate(platformAddRate);
        String platString = String.valueOf(platformValue);

        //没有平台加息时只显示基础利率
        if (productVOs.get(position).getPlatformAddRate() == 0) {
            SpannableString word = new SpannableString(rateString + "%");
            // Text is "rateString%": the number gets size 44 and the "%" gets 24. For "8.0%" that
            // is 0–3 and 3–4.
            word.setSpan(new AbsoluteSizeSpan(44), 0, rateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new AbsoluteSizeSpan(24), rateString.length(), rateString.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mhomeItemRate.setText(word);
        } else {
            // Text is "rateString% +platString%". Base number and its "%" get 44, the space keeps
            // the default size, and "+platString%" gets 28. With rateString "8.0" and platString
            // "1.5": 0–4 is "8.0%" and 5–10 is "+1.5%".
            SpannableString word = new SpannableString(rateString + "% +" + platString + "%");
            word.setSpan(new AbsoluteSizeSpan(44), 0, rateString.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new AbsoluteSizeSpan(28), rateString.length() + 2, rateString.length() + 4 + platString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mhomeItemRate.setText(word);
        }
        // Text is "money元": the number gets size 32 and the unit 24. For "5000" that is 0–4 and
        // 4–5.
        String money = BigDecimalUtil.CalculationMoney(productVOs.get(position).getRemainAmount());
        SpannableString moneyWord = new SpannableString(money+"元");
        moneyWord.setSpan(new AbsoluteSizeSpan(32), 0, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyWord.setSpan(new AbsoluteSizeSpan(24), money.length(), money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mhomeItemName.setText(productVOs.get(position).getName());
        holder.mHomeitemRemind.setText(moneyWord);

        // Same two-size layout as the amount: for a deadline of 30 the text is "30天", with 0–2 at
        // size 32 and 2–3 at size 24.
        String day = String.valueOf(productVOs.get(position).getDeadline());
        SpannableString dayWord = new SpannableString(day+"天");
        dayWord.setSpan(new AbsoluteSizeSpan(32), 0, day.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dayWord.setSpan(new AbsoluteSizeSpan(24), day.length(), day.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mhomeItemDay.setText(dayWord);
        // The cast makes this a float division. With 3000 collected of 10000 target, fl is 0.3:
        // the bar shows 30 of 100 and the label reads "30.00%".
        final float fl = (float) productVOs.get(position).getCollectedAmount() / productVOs.get(position).getTargetAmount();
        holder.mSpringProgressView.setMaxCount(100f);
        holder.mSpringProgressView.setCurrentCount(fl * 100f);
        // Posted so it runs after layout, when both the bar and the label have real widths.
        // Between 10 and 95 percent, the label is centred on the fill point. Above 95, its right
        // edge sits on the point so it stays inside the bar. Any other value puts its left edge
        // there. With a bar width of 600, fl 0.3 and a label width of 80, the offset is 180 − 40 =
        // 140.
        holder.text.post(new Runnable() {
            @Override
            public void run() {
                if (fl * 100f < 95f && fl * 100f > 10f) {
                    holder.text.setTranslationX(fl * holder.mSpringProgressView.getWidth() - holder.text.getWidth() / 2);
                } else if (fl * 100f > 95f) {
                    holder.text.setTranslationX(fl * holder.mSpringProgressView.getWidth() - holder.text.getWidth());
                } else {
                    holder.text.setTranslationX(fl * holder.mSpringProgressView.getWidth());
                }
            }
        });
        holder.text.setText(df.format(fl * 100f) + "%");
        // The detail screen receives the product's easy-status value as "type" and its id as a
        // String "product_id". BaseActivity.putJsonDataToIntent then adds the product data, and
        // the intent it returns is the one started.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("type", productVOs.get(position).getProductEasyStatus().getValue()
                );
                intent.putExtra("product_id", productVOs.get(position).getId() + "");
                intent = BaseActivity.putJsonDataToIntent(productVOs.get(position),intent);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return productVOs.size();
    }


}
