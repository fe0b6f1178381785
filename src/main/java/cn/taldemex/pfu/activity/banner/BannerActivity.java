/*
 * Shows a web page inside a WebView, with its address taken from the launching Intent. The page
 * keeps all link navigation inside the same view and can open the membership screen by calling
 * openVip from JavaScript through the object registered as siyumobile. Views are bound through the
 * matching view-binding class before initView reads them.
 */
package cn.taldemex.pfu.activity.banner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.memberinfo.MemberInfoActivity;

import com.example.lib_framework.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public class BannerActivity extends BaseActivity {

    @BindView(R.id.blog_detail_webview)
    WebView webView;

    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner;
    }


    @SuppressLint({"NewApi", "JavascriptInterface"})
    @Override
    protected void initView() {
        super.initView();
        // The title bar is cleared so that only the page content identifies the screen.
        tvTitle.setText("");

        // The address arrives as the string extra "ImagInfo" and is passed to loadUrl unchanged.
        String imagInfo = getIntent().getStringExtra("ImagInfo");


        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // With wide viewport and overview mode both on, pages with a viewport tag use their own
        // width and others are zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        //清除浏览器缓存
        webView.clearCache(true);
        //启用DOM（Document Object Model 文档对象模型）存储API
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setSupportMultipleWindows(false);
        // The cap is 1024 * 1024 * 8 = 8,388,608 bytes.
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);      //8M
        //加载url资源
        webView.loadUrl(imagInfo);
        webView.setWebViewClient(new MyWebViewClient() );

        llFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);


        // JavaScript in the loaded page can call siyumobile.openVip(); only methods marked
        // @JavascriptInterface are exposed.
        webView.addJavascriptInterface(this, "siyumobile");


    }

    /**
     * 开通VIP
     */
    @JavascriptInterface
    public void openVip() {
        // The membership screen opens on top of this one, so going back returns to the banner
        // page.
        startActivity(new Intent(this, MemberInfoActivity.class));

    }



    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every clicked link is reloaded in this same WebView rather than handed to an
                // outside browser.
                view.loadUrl(url);

            // Returning true tells the WebView the host already handled this navigation.
            return true;
        }
    }



}
