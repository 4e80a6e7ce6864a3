package com.wcl.notchfit.core;

import com.wcl.notchfit.args.NotchProperty;

/**
 * Small replacement for the NotchFit library's callback.
 */
public interface OnNotchCallBack {
    void onNotchReady(NotchProperty property);
}
