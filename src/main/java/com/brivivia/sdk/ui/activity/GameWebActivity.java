/*
 * Opens the url from the web_url extra in a WebView, titled by the title extra.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaderio.suqu.R;

/** The in-app web page: loads web_url under the title it was handed. */
public class GameWebActivity extends TitledActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled(getIntent().getStringExtra("title"));
        getLayoutInflater().inflate(R.layout.ppx_activity_game_web, content);
        WebView webView = findViewById(R.id.view_webview);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
