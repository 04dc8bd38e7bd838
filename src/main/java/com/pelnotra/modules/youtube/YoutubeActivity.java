/*
 * Shows mobile YouTube inside a WebView, under a toolbar titled from a string resource. initView
 * keeps link navigation inside the view, enables JavaScript, drives a progress bar from load
 * progress, and loads either the home page or a search-results page for the "keyword" intent
 * extra. Back presses step back through the WebView's history before leaving the activity.
 */
package com.pelnotra.modules.youtube;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnotra.R;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.databinding.ActivityYoutubeBinding;

public class YoutubeActivity extends CommonActivity<ActivityYoutubeBinding> {

    @Override
    public void initView() {
        initToolbar(mViewDataBinding.toolbar, getString(R.string.search_youtube));

        mViewDataBinding.webView.setWebViewClient(new WebViewClient());

        WebSettings wsettings = mViewDataBinding.webView.getSettings();
        wsettings.setJavaScriptEnabled(true);

        mViewDataBinding.webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress reaches 100 when the page has finished loading, so the bar is hidden
                // then; any lower value shows the bar at that value.
                if (progress == 100) {
                    mViewDataBinding.progressBar.setVisibility(View.GONE);
                } else {
                    mViewDataBinding.progressBar.setVisibility(View.VISIBLE);
                    mViewDataBinding.progressBar.setProgress(progress);
                }
                super.onProgressChanged(view,progress);
            }
        });



        String keyword = getIntent().getStringExtra("keyword");
        String url = "https://m.youtube.com";
        // With no keyword the home page loads; otherwise the keyword is appended as the search
        // query, encoded as the lyrics search encodes its own, so "&" or "#" stays in it.
        if(!TextUtils.isEmpty(keyword)) url="https://m.youtube.com/results?search_query="+Uri.encode(keyword);
        mViewDataBinding.webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube;
    }

    @Override
    public void onBackPressed() {
        if(mViewDataBinding.webView.canGoBack()) mViewDataBinding.webView.goBack();
        else  super.onBackPressed();
    }
}
