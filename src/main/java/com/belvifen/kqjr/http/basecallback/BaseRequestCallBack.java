/*
 * Adapts an HttpInterface request description to an OkHttp progress callback. The constructor
 * copies the service path and the dialog, toast, upload, progress-text and cancel settings from
 * the interface. build_params merges device and app metadata with the caller's params. Lifecycle
 * events are forwarded to the interface. validateReponse stores each response so onError can read
 * its status code, and on 400 or 401 it fetches a token through AuthenticatorListener and posts
 * the same params again via HttpUtil.
 */
package com.belvifen.kqjr.http.basecallback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.baselibrary.callback.BaseProgressCallBack;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.AuthenticatorListener;
import com.belvifen.kqjr.http.HttpInterface;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.LogUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequestCallBack extends BaseProgressCallBack<String> {

    /**
     * Path part that build_url appends to the fixed base; the constructor replaces it with the
     * interface's getService_URI().
     */
    String serviceURI = "";
    /**
     * Starts as an empty HttpParam, so a null p in the constructor still leaves build_params
     * something to merge.
     */
    HttpParam params = new HttpParam();
    HttpInterface _interface;
    boolean showErrorToast = true;
    boolean encrypt = false;
    AuthenticatorListener authenticatorListener = new AuthenticatorListener();
    /**
     * Written by validateReponse and read by onError; it stays null if the error comes before any
     * response, so rescode stays 0.
     */
    Response response = null;

    public BaseRequestCallBack(Context activity, HttpParam p,
                               HttpInterface i) {
        super(activity);
        _interface = i;
        if (serviceURI != null)
            serviceURI = i.getService_URI();
        if (p != null)
            params = p;
        setShowDialog(i.isEnableProgressDialog());
        this.showErrorToast = i.isEnableErrorToast();
        setUploadFileInput(i.getFileInput());
        setInfo(i.getProgressInfo());
        setFollowActivityCancel(i.isCancelEnable());
        // Suffixing the service path lets log lines from different requests be told apart.
        setTAG(TAG + "/serviceURI=" + serviceURI);
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        this.response = response;
        // On 400/401, obtain a fresh token and resend the request
        if (response.code() == 401 || response.code() == 400) {
            try {
                OAuthToken token = authenticatorListener.authenticate(response);
                if (token != null) {
                    // The token is swapped only when the caller already sent a non-empty
                    // access_token; otherwise the params are reposted unchanged.
                    if (!TextUtils.isEmpty(params.get("access_token"))) {
                        params.put("access_token", token.getAccess_token());
                    }
                    // The resend is a new HttpUtil.post with the same params and interface, not a
                    // replay of this call.
                    HttpUtil.post(getContext(), params, _interface);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Whether or not a resend happened, the parent's check still decides the fate of this
            // response.
            return super.validateReponse(response, id);
        }
        return super.validateReponse(response, id);
    }

    @Override
    public Map<String, String> build_params() {
        HttpParam paramBuilder = new HttpParam();
        LogUtil.e(TAG, "====================OKHTTP_Call build params start======================");
        LogUtil.i(TAG, "URL :" + build_url());
        // Metadata goes in first so that putAll(params) below overrides it; a caller-supplied
        // "channel", for example, replaces the computed one.
        paramBuilder.put("rom", "ANDROID_VERSION");
        paramBuilder.put("romVersion", ApkInfoUtil.osVersion + "");
        paramBuilder.put("versionName", ApkInfoUtil.getAppVersionName(getContext().getApplicationContext()) + "");
        paramBuilder.put("version", ApkInfoUtil.getAppVersionCode(getContext().getApplicationContext()) + "");
        paramBuilder.put("channel", ApkInfoUtil.getUmengChannel(getContext().getApplicationContext()) + "");
        paramBuilder.putAll(params);
        // Null values become empty strings before the map is returned, e.g. {"userId": null} is
        // sent as {"userId": ""}.
        replaceAllNullData(paramBuilder);
        LogUtil.i(TAG, "params :" + paramBuilder.getHttp_param().keySet());
        LogUtil.e(TAG, "====================OKHTTP_Call build params end========================");

        return paramBuilder.getHttp_param();

    }


    /**
     * Only values of existing keys are overwritten, so the key set is not changed while the
     * iterator walks it.
     */
    private void replaceAllNullData(HttpParam paramBuilder) {
        Map<String, String> map = paramBuilder.getHttp_param();
        Iterator<String> iterators = map.keySet().iterator();
        String key = "";
        while (iterators.hasNext()) {
            key = iterators.next();
            if (map.get(key) == null) {
                map.put(key, "");
            }
        }
    }

    @Override
    public String build_url() {
        // serviceURI is joined to the base exactly as the interface returns it, with no slash
        // added or removed.
        return "https://api.example/" + serviceURI;
    }


    @Override
    public void onStringResponse(String string, int id) {
        super.onStringResponse(string, id);
        LogUtil.e(TAG, "====================Response====================");
        LogUtil.i(TAG, "" + string);
        // The raw body is logged and then handed to onGetString before any JSON parsing in
        // onResponse.
        if(_interface != null){
            _interface.onGetString(string, id);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The interface gets the original exception, which may be null; the placeholder below only
        // affects logging.
        _interface.onError(call, e, id);
        if (e == null)
            e = new Exception();
        LogUtil.e(TAG, "Request Error:" + e);
        int rescode = 0;
        if (response != null) {
            rescode = response.code();
        }
        // 401 responses skip this branch; rescode is 0 when no response was stored.
        if (showErrorToast && rescode != 401) {
            String errorStr = e.getMessage();
            if (errorStr != null && errorStr.indexOf("failed to connect") != -1) {
            }
        }
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            // Two parses: the response argument into BaseResultBody, and getString() into the
            // interface's own type from getTClass().
            _interface.onResponse(JSON.parseObject(response, BaseResultBody.class), JSON.parseObject(getString(), _interface.getTClass()), id);
        } catch (Exception e) {
            // Any failure, including a throw from the interface's own onResponse, is reported
            // through onError with a null call and id 0.
            Exception e1 = new Exception("(Json Object) parsed failure!" + (e != null ? e.getMessage() : ""));
            onError(null, e1, 0);
            LogUtil.e("BaseRequestCallBack", e1.toString());
        }
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        _interface.onBefore(request, id);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        _interface.onAfter(id);
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        _interface.inProgress(progress, total, id);
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isEncrypt() {
        return encrypt;
    }
}
