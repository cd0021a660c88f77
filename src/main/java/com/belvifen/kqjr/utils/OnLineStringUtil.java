package com.belvifen.kqjr.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Settings the server hands out as JSON text, kept in the "online_string" preferences under
 * their key. A key that was never stored gives an empty object.
 */
public class OnLineStringUtil {

    public static JSONObject getJSONObject(Context context, String key) {
        String value = context.getSharedPreferences("online_string", Context.MODE_PRIVATE).getString(key, null);
        return value == null ? new JSONObject() : JSON.parseObject(value);
    }
}
