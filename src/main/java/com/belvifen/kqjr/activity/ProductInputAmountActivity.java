package com.belvifen.kqjr.activity;

import android.os.Bundle;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.qishangzcgl.qishangdai.R;

/**
 * Where the amount to invest in a product is entered; the detail screen hands it the product as
 * JSON. Only its title, the product's name, is known.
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
