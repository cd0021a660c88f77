package com.belvifen.kqjr.activity;

import android.os.Bundle;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.InvestmentRecordFragment;
import com.qishangzcgl.qishangdai.R;

/**
 * The investment records of the product that ProductDetailActivity shows, in an
 * InvestmentRecordFragment under the title bar.
 */
public class InvestmentRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_record);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.record_container, new InvestmentRecordFragment()).commit();
        }
    }
}
