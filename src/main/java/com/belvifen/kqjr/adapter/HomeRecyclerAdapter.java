/*
 * Binds a list of products to home-screen cards. Each card shows the rate (plus any platform bonus
 * rate), the remaining amount, the term in days, a progress bar of collected versus target amount
 * with a floating percentage label, and a tap target that opens the product detail screen.
 * setProductVOs must be called before the adapter is attached, because getItemCount and every bind
 * read that list directly.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;

import java.text.DecimalFormat;
import java.util.List;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder> {
    /**
     * Held by reference, so changes to the caller's list show up at the next bind or click.
     */
    private List<ProductVO> productVOs;
    private Context context;

    public HomeRecyclerAdapter(Context context) {
        this.context = context;
    }

    public List<ProductVO> getProductVOs() {
        return productVOs;
    }

    public void setProductVOs(List<ProductVO> productVOs) {
        this.productVOs = productVOs;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public  SpringProgressHomeView mSpringProgressView;

        public TextView mhomeItemName;
        public TextView mhomeItemDay;
        public TextView mhomeItemRate;
        public TextView text;
        public TextView mHomeitemRemind;

        public LinearLayout mLayout;


        public ViewHolder(View itemView) {
            super(itemView);


            mSpringProgressView = itemView.findViewById(R.id.spring_progress_view);
            mhomeItemName=itemView.findViewById(R.id.home_item_name);
            mhomeItemDay=itemView.findViewById(R.id.home_item_day);
            mhomeItemRate=itemView.findViewById(R.id.home_item_rate);
            text=itemView.findViewById(R.id.text);
            mHomeitemRemind=itemView.findViewById(R.id.home_item_remind_money);
            mLayout=itemView.findViewById(R.id.quanti);


        }
    }

    @Override
    public HomeRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so layout params apply, but attachToRoot is false because RecyclerView
        // attaches the item itself.
        return new HomeRecyclerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homefragment_newer, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeRecyclerAdapter.ViewHolder holder, final int position) {
        final DecimalFormat df = new DecimalFormat("0.00");
        double rate=productVOs.get(position).getRate();
        double rateValue= BigDecimalUtil.CalculationRate(rate);
        String rateString=String.valueOf(rateValue);
        double platformAddRate=productVOs.get(position).getPlatformAddRate();
        double platformValue=BigDecimalUtil.CalculationRate(platformAddRate);
        String platString=String.valueOf(platformValue);
        // With no bonus rate, only the base rate is shown: the digits at 44px and the trailing %
        // at 24px.
        if (productVOs.get(position).getPlatformAddRate() ==0){
            SpannableString word = new SpannableString(rateString+"%");
            word.setSpan(new AbsoluteSizeSpan(44), 0, rateString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new AbsoluteSizeSpan(24), rateString.length(), rateString.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mhomeItemRate.setText(word);
        }else {
            // Builds "rate% +bonus%". For example, "8.5" and "1.0" give "8.5% +1.0%"; the first
            // span covers 0–4 ("8.5%") at 44px, the second covers 5–10 ("+1.0%") at 28px, and the
            // space keeps the default size.
            SpannableString word = new SpannableString(rateString+"% +"+platString+"%");
            word.setSpan(new AbsoluteSizeSpan(44), 0, rateString.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new AbsoluteSizeSpan(28), rateString.length()+2, rateString.length()+4+platString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mhomeItemRate.setText(word);
        }
        // The remaining amount and the term below use the same pattern: the number at 32px and a
        // one-character unit suffix at 24px.
        String money=BigDecimalUtil.CalculationMoney(productVOs.get(position).getRemainAmount());
        SpannableString word = new SpannableString(money+"元");
        word.setSpan(new AbsoluteSizeSpan(32), 0, money.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        word.setSpan(new AbsoluteSizeSpan(24), money.length(), money.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mhomeItemName.setText(productVOs.get(position).getName());
        holder.mHomeitemRemind.setText(word);
        String day=String.valueOf(productVOs.get(position).getDeadline());
        SpannableString word1 = new SpannableString(day+"天");
        word1.setSpan(new AbsoluteSizeSpan(32), 0, day.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        word1.setSpan(new AbsoluteSizeSpan(24), day.length(), day.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mhomeItemDay.setText(word1);
        // Casting the numerator makes this a float division, so 30000 collected of 120000 gives
        // 0.25 and a bar at 25 of 100.
        final float fl=(float)productVOs.get(position).getCollectedAmount()/productVOs.get(position).getTargetAmount();
        // 设置类总数
        holder.mSpringProgressView.setMaxCount(100);
        // 设置当前数
        holder.mSpringProgressView.setCurrentCount(fl*100);

        // Posted so it runs after layout, when getWidth returns real widths; read during the bind,
        // they can still be zero.
        holder.text.post(new Runnable() {
            @Override
            public void run() {
                // Between 10% and 95% the label is centred on the progress point. Above 95% its
                // right edge sits there, which keeps it inside the bar. Otherwise, including
                // exactly 95%, its left edge starts there. For example, 0.5 on a 600px bar with a
                // 100px label gives 300 - 50 = 250.
                if ((fl*100 <95)&&(fl*100 >10)) {
                    holder.text.setTranslationX(fl * holder.mSpringProgressView.getWidth() - holder.text.getWidth() / 2);
                }else if (fl*100 >95){
                    holder.text.setTranslationX(fl * holder.mSpringProgressView.getWidth() - holder.text.getWidth());
                }else{
                    holder.text.setTranslationX(fl * holder.mSpringProgressView.getWidth() );
                }
            }
        });

        // Two decimals, so 0.25 shows "25.00%".
        holder.text.setText(df.format(fl*100)+"%");
        //设置点击监听事件
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到理财详情页面
                Intent intent =new Intent(context, ProductDetailActivity.class);
                intent.putExtra("type",1);
                // The id goes as a string, and the whole product is also put into the intent by
                // putJsonDataToIntent; the intent it returns is the one started.
                intent.putExtra("product_id",""+productVOs.get(position).getId());
                intent = BaseActivity.putJsonDataToIntent(productVOs.get(position), intent);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return productVOs.size();
    }
}
