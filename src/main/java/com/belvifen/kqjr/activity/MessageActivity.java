package com.belvifen.kqjr.activity;

import android.os.Bundle;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.qishangzcgl.qishangdai.R;

/**
 * Shows a title bar titled 消息中心 (message centre); the home tab opens it.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setTitleTxt("消息中心");
    }
}
