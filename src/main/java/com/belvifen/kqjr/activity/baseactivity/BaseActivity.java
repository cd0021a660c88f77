package com.belvifen.kqjr.activity.baseactivity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;

/**
 * Base of the app's screens. Screens hand a bean to the next one as JSON in the intent:
 * putJsonDataToIntent writes it, getIntentJsonObject reads it back as any class with the same
 * fields.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String JSON_DATA = "json_data";

    public static Intent putJsonDataToIntent(Object obj, Intent intent) {
        intent.putExtra(JSON_DATA, JSON.toJSONString(obj));
        return intent;
    }

    /**
     * Null when the intent carries no bean.
     */
    public <T> T getIntentJsonObject(Class<T> clazz) {
        String json = getIntent().getStringExtra(JSON_DATA);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    /**
     * Clicks of views that a screen hands this activity as listener; a screen that does so
     * overrides it.
     */
    @Override
    public void onClick(View v) {
    }
}
