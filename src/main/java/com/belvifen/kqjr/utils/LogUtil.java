package com.belvifen.kqjr.utils;

import android.util.Log;

/**
 * The app's log lines, through android.util.Log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
