package com.belvifen.kqjr.utils;

import android.content.Context;
import android.widget.Toast;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * Code 1 is a success; any other reply shows its msg.
 */
public class ResultCheckUtil {

    public static boolean check(Context context, BaseResultBody baseResult) {
        if (baseResult.getCode() == 1) {
            return true;
        }
        Toast.makeText(context, baseResult.getMsg(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
