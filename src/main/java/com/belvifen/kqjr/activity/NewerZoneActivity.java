package com.belvifen.kqjr.activity;

import android.os.Bundle;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.qishangzcgl.qishangdai.R;

/**
 * The newcomers' area, opened from the home tab. Only its title bar is known.
 */
public class NewerZoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setTitleTxt("新手专区");
    }
}
