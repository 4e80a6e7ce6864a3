package com.tortatix.activity;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tortatix.activity.callback.ResultCallBack;

import org.json.JSONObject;

/**
 * Opens event pages in a WebView window over the game. Pages in the configured security domains
 * get the JS bridge "ActivitySDK": action(name) reaches the OnJsActionListener, whose answer comes
 * back to the page as onJsResult(name, result); close() closes the window.
 */
public class ActivitySDK {

    public interface OnJsActionListener {
        void onJsAction(String action, ResultCallBack back);
    }

    public interface OnWebCloseListener {
        void onWebClose();
    }

    private static final ActivitySDK instance = new ActivitySDK();

    private ActivityConfig config;
    private WebView window;

    public static ActivitySDK getInstance() {
        return instance;
    }

    public void init(ActivityConfig config) {
        this.config = config;
    }

    /**
     * Closes the window, then forgets the config: nothing opens until the next init.
     */
    public void release() {
        close();
        config = null;
    }

    /**
     * Opens url, signed with the config's app id and channel, in place of any open window. Does
     * nothing without a config.
     */
    public void open(Activity activity, String url) {
        if (config == null) {
            return;
        }
        close();
        Uri page = Uri.parse(url).buildUpon()
                .appendQueryParameter("appId", config.appId)
                .appendQueryParameter("channelId", config.channelId)
                .build();
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        if (isSecure(page.getHost())) {
            webView.addJavascriptInterface(new Bridge(webView), "ActivitySDK");
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(config.width, config.height);
        params.leftMargin = config.positionX;
        params.topMargin = config.positionY;
        activity.addContentView(webView, params);
        webView.loadUrl(page.toString());
        window = webView;
    }

    private boolean isSecure(String host) {
        if (host == null || config.webSecurityDomains == null) {
            return false;
        }
        for (String domain : config.webSecurityDomains) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    private void close() {
        if (window == null) {
            return;
        }
        ((ViewGroup) window.getParent()).removeView(window);
        window.destroy();
        window = null;
        if (config.onWebCloseListener != null) {
            config.onWebCloseListener.onWebClose();
        }
    }

    private class Bridge {
        private final WebView webView;

        Bridge(WebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void action(String action) {
            webView.post(() -> {
                if (webView == window && config.onJsActionListener != null) {
                    config.onJsActionListener.onJsAction(action, result -> webView.evaluateJavascript(
                            "onJsResult(" + JSONObject.quote(action) + "," + JSONObject.quote(result) + ")", null));
                }
            });
        }

        @JavascriptInterface
        public void close() {
            webView.post(() -> {
                if (webView == window) {
                    ActivitySDK.this.close();
                }
            });
        }
    }
}
