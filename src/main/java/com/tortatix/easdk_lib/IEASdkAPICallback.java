/*
 * Holds one nested callback interface for each kind of EASdkPlatform request: init, login, logout,
 * Facebook share, bind, pay and product query.
 */
package com.tortatix.easdk_lib;

import com.tortatix.easdk_lib.bean.SkuDetailsBean;

import java.util.List;

/**
 * The callbacks through which EASdkPlatform answers the game.
 */
public interface IEASdkAPICallback {

    interface ISdkInitCallback {
        void onInitFinish();
    }

    interface ISdkLoginCallback {
        void onLoginSuccess(String userId, String token);
        void onLoginFail();
        void onLoginCancel();
    }

    interface ISdkLogoutCallback {
        void onLogoutSuccess();
    }

    interface ISdkFbShareCallback {
        void onShareSuccess();
        void onShareCancel();
        void onShareError();
    }

    interface ISdkBindCallback {
        void onSuccess();
        /**
         * startBindAccount also answers onCancel when the bind is refused or nobody is signed in.
         */
        void onCancel();
    }

    interface ISdkPayCallback {
        /**
         * From GooglePayManager, the receipt is JSON with orderId, productId, playerId and
         * purchaseToken.
         */
        void onPaySuccess(String receipt);
        void onPayFail();
        void onPayCancel();
    }

    interface ISdkGetPurchaseProductCallback {
        void onGetSuccess(List<SkuDetailsBean> list);
        void onGetFailed();
    }
}
