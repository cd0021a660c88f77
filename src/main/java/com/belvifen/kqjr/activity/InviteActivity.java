/*
 * Builds and shares an invite link, and shows a fixed web page for the invite screen. onCreate
 * binds the views, sets the click handlers and starts the web page, then posts a settings request.
 * That reply fills the share title and the two text parts. When the reply carries the
 * InvateUserRegisterURL param, it stores the link template and posts an account request. The
 * account reply gives the uuid, and iniView puts it into the template to make content. The share
 * button works only once content is set; before that it shows a toast.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.SystemSetting;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.SystemSettingHttpInterface;
import com.belvifen.kqjr.utils.EncodingUtils;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InviteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.al_yaoqing)
    TextView tvList;
    @BindView(R.id.bt)
    Button btn;
    /**
     * Invite code from the account reply; iniView puts it in place of the placeholder in url.
     */
    private String uuid;
    /**
     * Link template from the settings param InvateUserRegisterURL, holding the {invateCode}
     * placeholder.
     */
    private String url;
    /**
     * Stays null until iniView runs, and showShare tests for that null before sharing.
     */
    private String content;//邀请链接

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        // Runs before the requests, so the back, record and share handlers are ready while both
        // replies are pending; it also starts the web page load through initWeb.
        initListener();
        // Starts the chain of settings reply, then account reply, then link; nothing else sets url
        // or uuid.
        requestErweima();
    }

    /**
     * userId and access_token are added only when a user is logged in; otherwise the request goes
     * out without them. An error is shown as a toast, and uuid and content stay unset.
     */
    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(InviteActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (result != null) {

                    uuid = result.getUserVO().getUuid();
                    iniView();
                }
            }
        };


        HttpUtil.post(this, map, accountinfo);
    }

    private void requestErweima() {
        SystemSettingHttpInterface systemSettingInterface = new SystemSettingHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(InviteActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onResponse(BaseResultBody baseResult, SystemSetting result, int id) {

                // Replaces the field's list with the reply's params; matches found later in the
                // loop overwrite earlier ones, so with duplicate codes the last value wins.
                sysParamVOs = result.getSysParamVOs();

                for (int i = 0; i < sysParamVOs.size(); i++) {
                    if (sysParamVOs.get(i).getCode().equals("share_content_text_Android2")) {
                        mEndString = sysParamVOs.get(i).getValue();
                    }
                    if (sysParamVOs.get(i).getCode().equals("share_content_text_Android")) {
                        mShareStartString = sysParamVOs.get(i).getValue();
                    }
                    if (sysParamVOs.get(i).getCode().equals("share_title_Android")) {
                        mShareTitle = sysParamVOs.get(i).getValue();
                    }
                    // Only this code starts the account request, so without it url, uuid and
                    // content stay null; if the code appears twice, the account request is sent
                    // twice.
                    if ("InvateUserRegisterURL".equals(sysParamVOs.get(i).getCode())) {
                        url = sysParamVOs.get(i).getValue();
                        // 接口请求
                        requestMyAssetsApi();
                    }
                }

            }

        };
        HttpParam params = new HttpParam();
        HttpUtil.post(this, params, systemSettingInterface);
    }


    /**
     * Relies on url being set, which holds because only the settings reply that carries the link
     * param leads to the account request that calls this.
     */
    private void iniView() {
        // 初始化二维码
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.qsddesktop);
        // String.replace swaps every occurrence, e.g. a template ending in "?code={invateCode}"
        // with uuid "a1b2" ends in "?code=a1b2".
        content = url.replace("{invateCode}", uuid);
        // Asks for a 500 by 500 QR bitmap of the link and passes the decoded app icon along with
        // it.
        EncodingUtils.createQRCode(content, 500, 500, icon);
    }

    private void initListener() {


        // The back arrow only closes this screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The records text opens the invite record list.
                startActivity(new Intent(InviteActivity.this, InviteRecordActivity.class));
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });

        // Called from here, so the web view is set up during onCreate, before either request
        // returns.
        initWeb();
    }

    /**
     * The share text is built from the next two values. The title is the third. All three come
     * from the settings reply and stay null until it arrives.
     */
    private String mEndString;
    private String mShareStartString;
    private String mShareTitle;

    /**
     * Filled from the settings reply. The loop in requestErweima reads it to find the share
     * strings and the link template.
     */
    List<SystemSetting.SysParamVOsBean> sysParamVOs = new ArrayList<>();

    private void initWeb() {
        // Uses the wcc field, which Java initializes at construction, before onCreate runs.
        mWebView.setWebChromeClient(wcc);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        // 支持自动适配
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(false);
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Pages without a declared charset are read as UTF-8.
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 使用软件渲染
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        /**
         * 设置不用系统浏览器打开,直接显示在当前Webview
         */
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // Logs every resource URL the page loads, at error level, under the tag
                // loadresouse.
                Log.e("loadresouse",url);
            }

            // Overridden without calling super, so nothing is done when a page starts.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }


        });
        // Loaded once from initWeb, whatever the invite requests return.
        mWebView.loadUrl("http://api-static.invite-app.example/invite/index.html");
    }

    /**
     * Passes the page title on to the default handler and does nothing more with it.
     */
    WebChromeClient wcc = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    };

    //*********************************分享******************************

    private void showShare() {
        // The title, text and link come from the async requests. Until the link is made, nothing is
        // shared.
        if (content == null) {
            Toast.makeText(this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // ShareSDK is initialized on every tap, just before the share panel is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle(mShareTitle);
        //标题的超链接
        oks.setTitleUrl(content);
        //分享文本
        oks.setText(mShareStartString + "%" + mEndString);
        //图片的本地路径
        oks.setImagePath("/sdcard/qishanglicai.jpg");
        //分享链接
        oks.setUrl(content);
        //评论文本
        oks.setComment(mShareStartString + "%" + mEndString);
        //分享网站名字
        oks.setSite(getString(com.allen.library.R.string.app_name));
        //网站地址
        oks.setSiteUrl(content);
        //去除一键分享中不想显示的图标
        oks.addHiddenPlatform("TencentWeibo");
        // These platforms are left out of the share panel along with TencentWeibo.
        oks.addHiddenPlatform("Email");
        oks.addHiddenPlatform("SinaWeibo");
        //一键分享
        oks.show(this);
    }
}
