package com.belvifen.kqjr.activity;

import android.os.Bundle;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.qishangzcgl.qishangdai.R;

/**
 * Shows a title bar titled 绑定银行卡 (bind a bank card); the detail and bank-card screens open it.
 */
public class BindCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setTitleTxt("绑定银行卡");
    }
}
