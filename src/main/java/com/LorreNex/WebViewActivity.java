/*
 * Opens one web page inside the app. The URL comes from the launching intent, and its last path
 * segment becomes the toolbar title; a WebViewClient hides the progress bar when loading ends.
 */
package com.lorrenex;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.LorreNex.R;
import com.LorreNex.databinding.WebViewBinding;
import com.lorrenex.custom.activities.BaseAppCompactActivity;

/**
 * Shows the page at the "url" extra, e.g. a task attachment; the progress bar shows until the
 * page has loaded.
 */
public class WebViewActivity extends BaseAppCompactActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        String url = getIntent().getStringExtra("url");
        // For a URL whose path ends in /files/report.pdf, the toolbar title is report.pdf.
        setToolbar(binding.toolbarTask.toolbar, Uri.parse(url).getLastPathSegment(), R.drawable.ic_back);
        // The client is set before loadUrl so that onPageFinished is delivered for this load. With
        // a WebViewClient in place, links followed from the page also load in this WebView.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webview.loadUrl(url);
    }
}
