/*
 * Records every SDK callback as one string in list, in the order the calls arrive, so tests can
 * compare the whole sequence or read single entries. Each method builds its string from its own
 * name, a colon and its arguments joined by commas. It then hands the string to add, which a
 * subclass may override to print instead of record.
 */
package com.brimemex.roguelib_tw;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of RogueTWSDK: records every callback as "name:arguments".
 */
class Callbacks implements RogueTWSDK.CallbackStruct, RogueTWSDK.IAPProductCallback {
    /**
     * Holds entries such as "onLoginSucceed:p1,tok"; a null argument appears as the text "null"
     * through string concatenation, which the tests rely on.
     */
    final List<String> list = new ArrayList<>();

    /**
     * Every callback passes through here, so overriding this one method changes how all of them
     * are handled.
     */
    void add(String call) {
        list.add(call);
    }

    @Override public void onInitSucceed() { add("onInitSucceed"); }
    @Override public void onInitFailed(String string) { add("onInitFailed:" + string); }
    @Override public void onLoginSucceed(String userId, String token) { add("onLoginSucceed:" + userId + "," + token); }
    @Override public void onLoginFailed(String string) { add("onLoginFailed:" + string); }
    @Override public void onLoginCancelled() { add("onLoginCancelled"); }
    @Override public void onLogoutFailed(String string) { add("onLogoutFailed:" + string); }
    @Override public void onLogoutSucceed() { add("onLogoutSucceed"); }
    @Override public void onPayFailed_Google(String receipt, String paymentId) { add("onPayFailed_Google:" + receipt + "," + paymentId); }
    @Override public void onPayCancelled_Google(String receipt) { add("onPayCancelled_Google:" + receipt); }
    @Override public void onPaySucceed_Google(String receipt) { add("onPaySucceed_Google:" + receipt); }
    @Override public void onPayUnkown_Google(String receipt, String paymentId) { add("onPayUnkown_Google:" + receipt + "," + paymentId); }
    @Override public void onPaySuccess_TW(String string) { add("onPaySuccess_TW:" + string); }
    @Override public void onPayCancel_TW() { add("onPayCancel_TW"); }
    @Override public void onPayFail_TW() { add("onPayFail_TW"); }
    @Override public void onShareSucceed(boolean succeed, String msg) { add("onShareSucceed:" + succeed + "," + msg); }
    @Override public void onShareFailed_Google(String receipt, String paymentId) { add("onShareFailed_Google:" + receipt + "," + paymentId); }
    @Override public void onShareCancelled_Google(String receipt) { add("onShareCancelled_Google:" + receipt); }
    @Override public void onComplete() { add("onComplete"); }
    /**
     * The class also serves as the product list callback, so GetIapProductList answers into the
     * same list.
     */
    @Override public void OnIapList(String json) { add("OnIapList:" + json); }
}
