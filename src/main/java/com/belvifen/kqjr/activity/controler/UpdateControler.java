/*
 * Checks the server for a newer app version and, on request, downloads and installs it. check
 * posts the "ANDROID_VERSION" key with the installed version name, and onCheck opens the upgrade
 * dialog when the response code is 1. The dialog's upgrade button stores the download path in dir,
 * deletes what is there and calls downloadFile, which fetches the package with xUtils into that
 * path under a progress dialog and, on success, opens the installer on the same path.
 * startDownLoad and setUpApk are static helpers; startDownLoad downloads through HttpUtil into a
 * fixed file name inside the download directory.
 */
package com.belvifen.kqjr.activity.controler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Update;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.basecallback.BaseDownLoadCallBack;
import com.belvifen.kqjr.http.httpinterface.CheckUpdateHttpInterface;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.FileUtils;
import com.belvifen.kqjr.widget.dialog.CommonDialog;

import java.io.File;

import okhttp3.Call;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateControler {

    private static CommonDialog dialog;
    private static final String fileName = "update.apk";
    BaseActivity activity;
    private int curren;
    /**
     * Download target chosen when the upgrade button is pressed; downloadFile saves to it and
     * onSuccess installs from it, so it must be set before a download starts.
     */
    private String dir;
    private int max;
    private ProgressDialog progressDialog;

    /**
     * Check without toasts: no update and network errors pass silently.
     */
    public void check(BaseActivity activity){
        this.activity = activity;

        check(activity,false);
    }

    public void check(BaseActivity activity,boolean showIsNewToast) {
        this.activity = activity;

        HttpParam map = new HttpParam();
        map.put(CheckUpdateHttpInterface.code,"ANDROID_VERSION");
        map.put(CheckUpdateHttpInterface.version, ApkInfoUtil.getAppVersionName(activity));

        CheckUpdateHttpInterface check = new CheckUpdateHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are shown only when showIsNewToast is true.
                if (showIsNewToast) {
                    Toast.makeText(activity, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Update result, int id) {
                onCheck(activity,baseResult,result,showIsNewToast);
            }
        };
        HttpUtil.post(activity,map,check);
    }

    private void onCheck(BaseActivity mainActivity, BaseResultBody baseResult, Update result, boolean showIsNewToast) {
        // A null result is ignored; any code other than 1 means no update and is reported only
        // when showIsNewToast is true.
        if (result != null) {
            if (result.getCode() == 1) {
                callUpdateDialog(mainActivity,baseResult,result);
            } else if (showIsNewToast) {
                Toast.makeText(mainActivity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void callUpdateDialog(final BaseActivity mainActivity , final BaseResultBody baseResult , final Update result){
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle("发现新版本,是否立即升级!?");
        commonDialog.setMessage(result.getContent());
        commonDialog.setButtonLeftRightText("取消","升级");
        commonDialog.setButtonLeftRightClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                commonDialog.dismiss();
            }
        },new LimitOnClickListener(){
            @Override
            public void onLimitClick(View v) {

                dir = Config.getDownLoadPath();
                FileUtils fileUtils = new FileUtils();
                // The same path is cleared here, then used as the save path, and later installed
                // from in onSuccess.
                fileUtils.deleteFile(dir);
                downloadFile(result.getDownloadUrl(),dir);
                commonDialog.dismiss();
            }
        });
        // Not cancellable, so the dialog closes only through its two buttons.
        commonDialog.setCancelable(false);
        commonDialog.show(mainActivity.getSupportFragmentManager(),CommonDialog.TAG);
    }

    private static void startDownLoad(final BaseActivity mainActivity , final BaseResultBody baseResult , final Update result){
        try {
            String dir = Config.getDownLoadPath();
            FileUtils fileUtils = new FileUtils();
            // Removes any previous package and makes sure the directory exists before the download
            // writes dir/update.apk.
            fileUtils.deleteFile(dir+"/"+fileName);
            fileUtils.createSDDir(dir);

            HttpUtil.postDownLoad(mainActivity, result.getDownloadUrl(), new BaseDownLoadCallBack(mainActivity,
                    dir,fileName) {

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(File response, int id) {
                    // A null file is reported as a failed download; errors that reach onError show
                    // nothing.
                    if (response != null) {
                        Toast.makeText(mainActivity,"下载成功", Toast.LENGTH_SHORT).show();
                        setUpApk(mainActivity, response.getPath());
                    }else{
                        Toast.makeText(mainActivity,"下载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void setUpApk(Context context,String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + path),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        }catch (Exception e){
            Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void downloadFile(String url, final String path) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("下载中,请稍后...");
        // The neutral button only hides the dialog; the request is not cancelled, so the download
        // goes on and onSuccess still installs the package.
        progressDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "去后台下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
            }

        });
        progressDialog.setCanceledOnTouchOutside(false);

        RequestParams requestParams = new RequestParams(url);
        requestParams.setSaveFilePath(path);
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // progress is shown in megabytes
                progressDialog.setMax((int) total / (1024 * 1024));
                progressDialog.setProgress((int) current / (1024 * 1024));
            }

            @Override
            public void onSuccess(File result) {
                Toast.makeText(activity, "下载完成", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                // Installs from dir, the same path the file was saved to, rather than from the
                // returned File.
                setUpApk(activity, dir);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                Toast.makeText(activity, "下载失败，请检查网络和SD卡", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
        // The dialog is shown after the request is queued; the success and error callbacks dismiss
        // it.
        progressDialog.show();
    }

}
