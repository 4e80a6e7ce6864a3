package com.tortatix.easdk_lib.pay.official;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.tortatix.easdk_lib.utils.XmlConfig;

/**
 * The official pay page in a WebView, at the configured pay_url with the order's extras as its
 * query.
 */
public class ActivityPayWeb extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        Uri.Builder url = Uri.parse(XmlConfig.get(this).getProperty("pay_url")).buildUpon();
        Bundle extras = getIntent().getExtras();
        for (String key : extras.keySet()) {
            url.appendQueryParameter(key, extras.getString(key));
        }
        webView.loadUrl(url.toString());
    }
}
