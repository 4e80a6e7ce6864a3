/*
 * Checks in-app payment, the channel and the product list against the billing store used in tests.
 * Before each test a store with two products is opened, the player signs in and enters the game as
 * role9 on server 12, and the recorded callbacks are cleared. The payment's answer is therefore
 * the first entry. A purchase fails on the plain store and succeeds on PaidStore. XmlConfig keeps
 * one Properties object for the whole process, so tests that switch the configured store to
 * official have it put back to google afterwards.
 */
package com.brimemex.roguelib_tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.tortatix.easdk_lib.LoginSession;
import com.tortatix.easdk_lib.pay.google.GooglePayManager;
import com.tortatix.easdk_lib.pay.official.ActivityPayWeb;
import com.tortatix.easdk_lib.utils.XmlConfig;
import com.tortatix.standin.PlayBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class PayTest extends SdkTestBase {

    /** A store where the buyer pays: set here, among the tests, only. */
    private static class PaidStore extends PlayBilling {
        /**
         * Answering OK for every product makes each purchase succeed.
         */
        @Override
        protected int answer(Product product) {
            return OK;
        }
    }

    private void openStore(PlayBilling store) {
        store.addProduct("gem60", "NT$30", "TWD", "inapp");
        store.addProduct("gem120", "NT$60", "TWD", "inapp");
        // The store is swapped first and the pay manager released after, so later payments meet
        // the new store.
        PlayBilling.store = store;
        GooglePayManager.getInstance().release();
    }

    @Before
    public void signInAndEnterTheGame() {
        openStore(new PlayBilling());
        login();
        RogueTWSDK.LoginGame("role9", "Hero", 12, "S12", "30", "2");
        calls.list.clear();
    }

    @After
    public void shipTheGoogleBuild() {
        // Restores the store setting that some tests change to official, because the cached
        // configuration outlives each test.
        XmlConfig.get(activity).setProperty("store", "google");
    }

    private Map<?, ?> paidReceipt() {
        // The setup cleared the list, so the first entry is the answer to the payment, and its
        // text after the prefix is the receipt as JSON.
        String call = calls.list.get(0);
        assertTrue(call, call.startsWith("onPaySucceed_Google:"));
        return new Gson().fromJson(call.substring("onPaySucceed_Google:".length()), Map.class);
    }

    @Test
    public void payGoogleUnpaidFails() {
        RogueTWSDK.Pay_Google("gem60", "order1", 30, "Gems", "TWD", "extra");
        // A purchase the buyer does not pay fails with both the receipt and the payment id null.
        assertEquals(List.of("onPayFailed_Google:null,null"), calls.list);
    }

    @Test
    public void paidPurchaseAnswersWithItsReceipt() {
        openStore(new PaidStore());
        RogueTWSDK.Pay_Google("gem60", "order1", 30, "Gems", "TWD", "extra");
        Map<?, ?> receipt = paidReceipt();
        assertEquals("order1", receipt.get("orderId"));
        assertEquals("gem60", receipt.get("productId"));
        assertEquals(LoginSession.getInstance().getPlayerLoginResult().getPlayerId(), receipt.get("playerId"));
        // The receipt carries the order, the product, the signed-in player and a purchase token 36
        // characters long.
        assertEquals(36, ((String) receipt.get("purchaseToken")).length());
    }

    @Test
    public void payTwSendsItsProductAsTheProductAndItsOrderAsTheOrder() {
        openStore(new PaidStore());
        // On the Google build Pay_TW answers with the same Google receipt as Pay_Google, with its
        // first argument as the product and its second as the order.
        RogueTWSDK.Pay_TW("gem120", "order2", 60, "Gems", "extra", "TWD");
        Map<?, ?> receipt = paidReceipt();
        assertEquals("gem120", receipt.get("productId"));
        assertEquals("order2", receipt.get("orderId"));
    }

    @Test
    public void webRouteOpensTheOfficialPayPage() {
        // With the official store configured, Pay_TW records no callback. It starts the web
        // payment activity instead, with the product, order, server, role and login type as
        // extras.
        XmlConfig.get(activity).setProperty("store", "official");
        RogueTWSDK.Pay_TW("gem60", "order3", 30, "Gems", "extra", "TWD");
        assertTrue(calls.list.isEmpty());
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPayWeb.class.getName(), pay.getComponent().getClassName());
        assertEquals("gem60", pay.getStringExtra("productId"));
        assertEquals("order3", pay.getStringExtra("orderNum"));
        assertEquals("12", pay.getStringExtra("serverId"));
        assertEquals("role9", pay.getStringExtra("roleId"));
        assertEquals("guest", pay.getStringExtra("loginType"));

        // Starting that activity with the intent shows that the page loads the pay address with
        // the same values as query parameters.
        ActivityPayWeb page = Robolectric.buildActivity(ActivityPayWeb.class, pay).setup().get();
        WebView webView = (WebView) lastContentView(page);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:8080/pay?"));
        assertTrue(url, url.contains("productId=gem60") && url.contains("orderNum=order3") && url.contains("roleId=role9"));
    }

    @Test
    public void channelIsTwGpForGoogleElseTheConfiguredOne() {
        // The google store maps to the channel TW-GP and the official one to TW-WEB.
        assertEquals("TW-GP", LoginSession.getInstance().getChannel(activity));
        XmlConfig.get(activity).setProperty("store", "official");
        assertEquals("TW-WEB", LoginSession.getInstance().getChannel(activity));
    }

    @Test
    public void productListIsKeyedBySkuWithoutUnknownOnes() {
        // The duplicate gem60 and the unknown id are passed on purpose. The answer is one JSON
        // object keyed by product id with two entries, each holding fields such as mPrice and
        // mSku.
        RogueTWSDK.GetIapProductList("gem60,gem60,unknown,gem120", calls);
        Map<?, ?> products = new Gson().fromJson(calls.list.get(0).substring("OnIapList:".length()), Map.class);
        assertEquals(2, products.size());
        assertEquals("NT$60", ((Map<?, ?>) products.get("gem120")).get("mPrice"));
        assertEquals("gem60", ((Map<?, ?>) products.get("gem60")).get("mSku"));

        // With the store offline no list callback arrives, so the list still holds only the first
        // answer.
        PlayBilling.store.online = false;
        RogueTWSDK.GetIapProductList("gem60", calls);
        assertEquals(1, calls.list.size());
    }
}
