/*
 * Shows a web page inside the app under a title bar. onCreate finds the views first because
 * initIntentData() sets the title on titleBar, then reads the URL, the "Flag" title choice and the
 * back-navigation switch from the intent, applies WebView settings, hooks the back button and
 * loads the page. The back button walks the page history when allowed and possible, and otherwise
 * closes the screen.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class ProdectWebActivity extends BaseActivity {
    CommonTitleBar titleBar;
    WebView webView;
    /**
     * // Intent extra keys for the page address and for whether back walks the page history.
     */
    public static final String _URL = "url";
    public static final String _Enable_goback = "cangoback";
    private String url = "";
    boolean enable_goback = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prodect_web);
        initView();
        initIntentData();
        initWeb();
        initListener();
        loadHtml();
    }

    private void loadHtml() {
        // // A missing "url" extra leaves url null and nothing is loaded, though the address is
        // still printed.
        if (url != null) {
            webView.loadUrl(url);
        }
        System.out.println("真实网址:" + url);
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // // With enable_goback false the button always closes the screen, even if the
                // page has history.
                if(enable_goback && webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    private void initWeb() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // // Returning false makes the WebView load each link itself instead of handing it
                // to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }


    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        webView = findViewById(R.id.webView);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        url = intent.getStringExtra(_URL);
        // // Without a "Flag" extra the default 1 gives the project-details title; numbers outside
        // 1 to 5 get the generic app title.
        int flag = getIntent().getIntExtra("Flag",1);
        switch (flag){
            case 1://项目详情
                titleBar.setTitleTxt("项目详情");
                break;
            case 2://资金保障
                titleBar.setTitleTxt("资金保障");
                break;
            case 3://限额说明
                titleBar.setTitleTxt("限额说明");
                break;
            case 4://注册协议
                titleBar.setTitleTxt("示例金服注册及服务协议");
                break;
            case 5://借款及服务协议
                titleBar.setTitleTxt("借款及服务协议");
                break;
            default:
                titleBar.setTitleTxt("示例金服");
                break;
        }
        // // Defaults to true, so back walks page history unless the caller passes false.
        enable_goback = intent.getBooleanExtra(_Enable_goback, true);
    }

}
