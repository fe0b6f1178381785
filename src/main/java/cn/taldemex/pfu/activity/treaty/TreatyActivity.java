/*
 * Displays one of three agreement pages in a WebView, chosen by the "platformId" string extra: "1"
 * and "2" each select a specific page, and any other value falls through to the third, with the
 * title text set to match. Links followed inside the page load in the same WebView, and tapping
 * the header row closes the screen.
 */
package cn.taldemex.pfu.activity.treaty;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.taldemex.pfu.R;

import com.example.lib_framework.base.BaseActivity;

public class TreatyActivity extends BaseActivity {
    @BindView(R.id.blog_detail_webview)
    WebView webView;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String platformId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_treaty;
    }

    @Override
    protected void initView() {
        super.initView();
        // Callers are expected to pass this extra, because its value alone decides which page and
        // title load below.
        platformId = getIntent().getStringExtra("platformId");
        webView.getSettings().setJavaScriptEnabled(true);
        if (platformId.equals("1")) {
            tvTitle.setText("平台使用规范");
            webView.loadUrl("http://agreements.example/sygf.html");
            webView.setWebViewClient(new MyWebViewClient());
        } else if (platformId.equals("2")) {
            tvTitle.setText("用户使用协议");
            webView.loadUrl("http://agreements.example/yhxy.html");
            webView.setWebViewClient(new MyWebViewClient());
        } else {
            tvTitle.setText("用户隐私政策");
            webView.loadUrl("http://agreements.example/yszc.html");
            webView.setWebViewClient(new MyWebViewClient());
        }
    }

    /**
     * 在当前WebView中显示网页
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @OnClick(R.id.ll_finish)
    public void onViewClicked() {
       finish();
    }
}
