package com.belvifen.kqjr.activity;

import android.os.Bundle;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.qishangzcgl.qishangdai.R;

/**
 * Shows a title bar titled 新手专区 (newcomers' area); the home tab opens it.
 */
public class NewerZoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setTitleTxt("新手专区");
    }
}
