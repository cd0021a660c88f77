/*
 * Builds a POST body from build_params(), sends it to build_url() with the given OkHttpClient, and
 * hands the outcome to callbacks on the main thread through a Handler. onBefore is posted before
 * the call is enqueued; the reply is checked and read on okhttp's thread, kept in string, then
 * delivered. showDialog and info control a progress dialog opened in onBefore and closed in
 * onAfter. The upload file must be set before execute, because the body is built there.
 */
package com.android.baselibrary.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs one POST of build_params() to build_url() and reports it back on the main thread:
 * onBefore, then onStringResponse and onResponse with the body text, or onError, and onAfter last.
 * validateReponse runs on okhttp's thread; a reply it refuses becomes onError.
 */
public abstract class BaseProgressCallBack<T> {
    protected String TAG = getClass().getSimpleName();
    private final Context context;
    /**
     * Bound to the main looper, so every callback posted through runOnMain runs on the UI thread
     * whatever thread okhttp answers on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showDialog;
    private boolean followActivityCancel;
    private File uploadFile;
    private String info;
    private ProgressDialog dialog;
    /**
     * Written on okhttp's thread and read afterwards by the main-thread delivery and by getString.
     */
    private String string;

    public BaseProgressCallBack(Context context) {
        this.context = context;
    }

    public abstract Map<String, String> build_params();

    public abstract String build_url();

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * Sends the request with client. With an upload file the params go as multipart parts beside
     * it, else as a form.
     */
    public void execute(OkHttpClient client, final int id) {
        RequestBody body;
        // A file switches the body to multipart form data: each param becomes a text part, and the
        // file goes last under the part name "file".
        if (uploadFile != null) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : build_params().entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            body = multipart.addFormDataPart("file", uploadFile.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile)).build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : build_params().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            body = form.build();
        }
        final Request request = new Request.Builder().url(build_url()).post(body).build();
        // Posted before enqueue: the main looper runs posts in order and any result is posted
        // later, so onBefore comes ahead of onError or onResponse.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                onBefore(request, id);
            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // With the default check, a 404 reply comes here and onError gets an
                    // IOException whose message names code 404.
                    if (!validateReponse(response, id)) {
                        deliverError(call, new IOException("request failed , reponse's code is : " + response.code()), id);
                        return;
                    }
                    string = response.body().string();
                } catch (IOException e) {
                    deliverError(call, e, id);
                    return;
                } finally {
                    // Closes the reply on each path, including a refused reply and a failed read,
                    // after the body has been read into string.
                    response.close();
                }
                runOnMain(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        onStringResponse(string, id);
                        // The body text reaches onResponse through an unchecked cast, so the
                        // object handed over is the String itself.
                        BaseProgressCallBack.this.onResponse((T) string, id);
                        onAfter(id);
                    }
                });
            }
        });
    }

    /**
     * Both failure paths end here, a transport failure and a refused or unreadable reply: onError
     * first, then onAfter to close any dialog.
     */
    private void deliverError(final Call call, final Exception e, final int id) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                onError(call, e, id);
                onAfter(id);
            }
        });
    }

    /**
     * With follow-activity-cancel set, nothing is delivered to an activity that is finishing.
     */
    private void runOnMain(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The check runs at delivery time on the main thread, so an activity that began
                // finishing while the request ran gets no callback.
                if (!(followActivityCancel && context instanceof Activity && ((Activity) context).isFinishing())) {
                    runnable.run();
                }
            }
        });
    }

    public boolean validateReponse(Response response, int id) {
        // By default only 2xx codes pass; a subclass overrides this to refuse other replies.
        return response.isSuccessful();
    }

    public void onBefore(Request request, int id) {
        // The dialog is shown only with an Activity context, and info is its message.
        if (showDialog && context instanceof Activity) {
            dialog = ProgressDialog.show(context, null, info);
        }
    }

    public void onAfter(int id) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void inProgress(float progress, long total, int id) {
    }

    public void onStringResponse(String string, int id) {
    }

    /**
     * The body text of the last successful reply.
     */
    public String getString() {
        return string;
    }

    public Context getContext() {
        return context;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setUploadFileInput(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setFollowActivityCancel(boolean followActivityCancel) {
        this.followActivityCancel = followActivityCancel;
    }
}
