package com.tortatix.activity.callback;

/**
 * Hands a JS action's answer back to the page.
 */
public interface ResultCallBack {
    void onResult(String result);
}
