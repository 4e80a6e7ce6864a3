/*
 * Walks a whole game session through RogueTWSDK in one test and prints each call with its result
 * instead of asserting anything. Two products are put in the billing store first. Callbacks are
 * printed by overriding Callbacks.add rather than being recorded. The calls go in the order a game
 * makes them: init, login, role entry, tracking, purchase, share, product list and logout.
 */
package com.brimemex.roguelib_tw;

import static org.robolectric.Shadows.shadowOf;

import com.tortatix.standin.AnalyticsServer;
import com.tortatix.standin.PlayBilling;

import org.junit.Test;

/**
 * The README's start example, left out of the test run: the app is launched as Android's launcher
 * does, then this plays the Unity game's part and prints each call and callback.
 */
public class AppStart extends SdkTestBase {

    private static void print(String call, Object result) {
        System.out.println(call + " -> " + result);
    }

    @Test
    public void playTheGame() {
        PlayBilling.store.addProduct("gem60", "NT$30", "TWD", "inapp");
        PlayBilling.store.addProduct("gem120", "NT$60", "TWD", "inapp");
        // Every Callbacks method goes through add, so overriding it turns each callback into a
        // printed line instead of a list entry.
        Callbacks game = new Callbacks() {
            @Override
            void add(String call) {
                System.out.println("  callback " + call);
            }
        };
        RogueTWSDK.SetCallback(game);

        print("InitSDK(1001)", "");
        RogueTWSDK.InitSDK(1001, "key");
        print("Login()", "");
        RogueTWSDK.Login();
        print("IsHasLogin()", RogueTWSDK.IsHasLogin());
        RogueTWSDK.LoginGame("role1", "Hero", 12, "S12", "1", "0");
        print("LoginGame(role1, S12)", "role handed to the SDK");
        print("GetUserInfo()", RogueTWSDK.GetUserInfo());
        RogueTWSDK.DirectSubmitUserInfo("create_role", "role1", "Hero", "1", 12, "S12", "0", "", "0", "1700000000");
        // The newest event the analytics server received is the one the role submission just sent.
        AnalyticsServer.Event event = AnalyticsServer.received.get(AnalyticsServer.received.size() - 1);
        print("DirectSubmitUserInfo(create_role)", event.name + " " + event.params);
        print("Pay_Google(gem60)", "");
        RogueTWSDK.Pay_Google("gem60", "order-1", 30, "Gems", "TWD", "");
        // Platform 7 with kind 1 is the LINE text share, as ShareTest checks.
        RogueTWSDK.Share(7, 1, "", "", "Come play!", "");
        print("Share(LINE, text)", shadowOf(activity).getNextStartedActivity());
        print("GetIapProductList(gem60,gem120,unknown)", "");
        // The unknown id is passed on purpose, since the product list leaves out ids the store
        // does not have.
        RogueTWSDK.GetIapProductList("gem60,gem120,unknown", game);
        print("Logout()", "");
        RogueTWSDK.Logout();
        print("IsHasLogin()", RogueTWSDK.IsHasLogin());
    }
}
