package com.tortatix.easdk_lib.pay.google;

import android.app.Activity;

import com.google.gson.Gson;
import com.tortatix.easdk_lib.IEASdkAPICallback;
import com.tortatix.standin.PlayBilling;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Buys products through Google Play Billing and answers the game's pay callback.
 */
public class GooglePayManager {
    private static final GooglePayManager instance = new GooglePayManager();

    private PlayBilling billing;

    public static GooglePayManager getInstance() {
        return instance;
    }

    /**
     * Connects to the store on first use. A paid purchase answers onPaySuccess with a JSON receipt
     * of the order, product, player and purchase token.
     */
    public void pay(Activity act, String playerId, String token, String productId, String orderNum,
                    String serverId, String roleId, String payExtra1, String payExtra2,
                    IEASdkAPICallback.ISdkPayCallback listener) {
        if (billing == null) {
            billing = PlayBilling.store;
        }
        PlayBilling.Purchase purchase = billing.purchase(productId);
        if (purchase.code == PlayBilling.OK) {
            Map<String, String> receipt = new LinkedHashMap<>();
            receipt.put("orderId", orderNum);
            receipt.put("productId", productId);
            receipt.put("playerId", playerId);
            receipt.put("purchaseToken", purchase.token);
            listener.onPaySuccess(new Gson().toJson(receipt));
        } else if (purchase.code == PlayBilling.USER_CANCELED) {
            listener.onPayCancel();
        } else {
            listener.onPayFail();
        }
    }

    /**
     * Drops the store connection; the next pay connects again.
     */
    public void release() {
        billing = null;
    }
}
