package com.pelnotra.modules.youtube;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnotra.R;

import base.BaseActivity;

import databinding.ActivityYoutubeBinding;

public class YoutubeActivity extends BaseActivity<ActivityYoutubeBinding> {

    @Override
    public void initViews() {
        setupToolbar(binding.toolbar, getString(R.string.search_youtube));
        applyInsets(binding.toolbar, binding.webView); 

        // A plain WebViewClient keeps links opened from the page inside this WebView instead of
        // handing them to an external browser.
        binding.webView.setWebViewClient(new WebViewClient());

        WebSettings wsettings = binding.webView.getSettings();
        wsettings.setJavaScriptEnabled(true);

        binding.webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs 0 to 100; the bar hides at 100 and shows again when the next page
                // starts loading.
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(progress);
                }
                super.onProgressChanged(view,progress);
            }
        });



        String keyword = getIntent().getStringExtra("keyword");
        String url = "https://m.youtube.com";
        // With no keyword the home page loads; otherwise the keyword is appended as the search
        // query exactly as received.
        if(!TextUtils.isEmpty(keyword)) url="https://m.youtube.com/results?search_query="+keyword;
        binding.webView.loadUrl(url);
    }

    @Override
    public ActivityYoutubeBinding inflateBinding(LayoutInflater inflater) {
        return ActivityYoutubeBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the activity closes only when no earlier page
        // remains.
        if(binding.webView.canGoBack()) binding.webView.goBack();
        else  super.onBackPressed();
    }
}
