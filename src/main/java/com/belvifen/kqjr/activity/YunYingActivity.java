/*
 * Shows three platform statistics: it posts a request with no parameters and, when the response
 * code is 1, writes the user count, order count and total amount into text views. onCreate sets
 * the layout, builds the response handler and sends the request, then initView binds the views and
 * makes the title bar's left button close the screen. The handler writes into the fields that
 * initView assigns, so those views must be bound by the time a response is handled.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.YunYingBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.YunYingHttpInterface;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;

import okhttp3.Call;

public class YunYingActivity extends BaseActivity {

    protected CommonTitleBar mTitleBar;
    protected AutoLinearLayout mAutoLinearLayout;
    protected TextView mBishu;
    protected TextView mRenshu;
    protected TextView mTotalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_yun_ying);



        YunYingHttpInterface anInterface = new YunYingHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, YunYingBean result, int id) {
                // Any other code, and any request error, leaves the text views as the layout set
                // them.
                if (result.getCode() == 1){
                    mRenshu.setText(result.getUserTotal());
                    mBishu.setText(result.getOrderTotal());
                    String amount = result.getTotalAmount();

                    // amount is given in cents; pad it to three digits ("5" gives "005"), then insert
                    // the decimal point before the last two digits
                    while (amount.length() < 3) {
                        amount = "0" + amount;
                    }
                    // For example "12345" prints as "123.45", and "40" is padded to "040" and
                    // prints as "0.40".
                    mTotalAmount.setText(amount.substring(0,amount.length()-2) + "." + amount.substring(amount.length()-2));
                }
            }
        };

        HttpUtil.post(this,null,anInterface);




        initView();

    }

    private void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        mAutoLinearLayout = findViewById(R.id.autoLinearLayout);
        mBishu = findViewById(R.id.bishu);
        mRenshu = findViewById(R.id.renshu);
        mTotalAmount = findViewById(R.id.id1);

        mTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
