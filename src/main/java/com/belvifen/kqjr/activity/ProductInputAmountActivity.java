package com.belvifen.kqjr.activity;

import android.os.Bundle;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.qishangzcgl.qishangdai.R;

/**
 * Shows a title bar titled with the name of the product that the detail screen hands it as JSON.
 */
public class ProductInputAmountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled);
        ProductVO productVO = getIntentJsonObject(ProductVO.class);
        if (productVO != null) {
            ((CommonTitleBar) findViewById(R.id.titleBar)).setTitleTxt(productVO.getName());
        }
    }
}
