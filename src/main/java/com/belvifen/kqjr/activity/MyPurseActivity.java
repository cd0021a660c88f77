/*
 * Shows purse figures for the logged-in user: yesterday's income, the pool amount, a rate and
 * total income. onCreate binds the views, wires the back button and posts one request keyed by
 * user id. The callback fills the four text views and keeps the pool and usable amounts in fields.
 * Income and amount values are divided by 100 before display, and the rate is shown as a
 * percentage.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.PurseShouyiHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class MyPurseActivity extends BaseActivity {


    @BindView(R.id.titleBar_mypurse)
    CommonTitleBar titleBarMypurse;
    @BindView(R.id.yesterday_shouyi)
    TextView yesterdayShouyi;
    @BindView(R.id.totalmoney)
    TextView totalmoney;
    @BindView(R.id.nianlihualv)
    TextView nianlihualv;
    @BindView(R.id.leijishouyi)
    TextView leijishouyi;

    private int poolAmount;
    private int canUseAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypurse);
        ButterKnife.bind(this);
        initListener();
        requestShouyi();
    }

    private void requestShouyi() {
        PurseShouyiHttpInterface shouyiInterface = new PurseShouyiHttpInterface() {


            // Failures are ignored, so the views keep their layout text.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, PurseShouyi result, int id) {
                // A null result leaves every view and both fields untouched.
                if (result != null) {
                    // Zero income shows a fixed placeholder text instead of the number.
                    if (result.getYesterDayIncome() != 0) {
                        // Dividing by 100f gives a float whose string form keeps no padding zeros:
                        // 12345 becomes 123.45, 150 becomes 1.5 and 100 becomes 1.0.
                        yesterdayShouyi.setText(result.getYesterDayIncome() / 100f + "");
                    }else {
                        yesterdayShouyi.setText("暂无收益");
                    }

                    totalmoney.setText(result.getPropertyVO().getPoolAmount() / 100f + "");

                    // The pattern 0.00 always prints exactly two decimals.
                    DecimalFormat df = new DecimalFormat("0.00");

                    // The rate is scaled to a percentage: 0.0825 gives 8.25, shown as 8.25%.
                    nianlihualv.setText(df.format(result.getRate() * 100.0) + "%");
                    leijishouyi.setText("" +  result.getTotalIncome() / 100f + "");
                    // The raw integer values are kept here without the division by 100.
                    poolAmount = result.getPropertyVO().getPoolAmount();
                    canUseAmount = result.getPropertyVO().getCanUseAmount();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, params, shouyiInterface);
    }

    private void initListener() {
        titleBarMypurse.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
