package com.belvifen.kqjr.http;

import android.content.Context;

import com.belvifen.kqjr.http.basecallback.BaseRequestCallBack;
import com.qishangzcgl.qishangdai.Application;

/**
 * Every server call goes through here: params may be null.
 */
public class HttpUtil {

    public static void post(Context context, HttpParam params, HttpInterface<?> httpInterface) {
        new BaseRequestCallBack(context, params, httpInterface).execute(Application.getInstance().okHttpClient, 0);
    }
}
