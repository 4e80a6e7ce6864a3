/*
 * Checks the account side of RogueTWSDK under Robolectric. Each test starts from the signed-out
 * app that SdkTestBase launches and drives the static RogueTWSDK calls. It then reads the outcome
 * from the Callbacks record, the LoginSession singleton or the intents the activity started. Login
 * results are compared through signedInPlayer, which reads the player id out of the newest
 * callback string, so it must be called right after a login. The last tests work on LoginSession
 * directly to pin down how it merges login beans, how it picks the current player and what reset
 * keeps.
 */
package com.brimemex.roguelib_tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.tortatix.easdk_lib.EASdkPlatform;
import com.tortatix.easdk_lib.IEASdkAPICallback;
import com.tortatix.easdk_lib.LoginSession;
import com.tortatix.easdk_lib.bean.CommonLoginBean;
import com.tortatix.easdk_lib.bean.PlayerBean;
import com.tortatix.easdk_lib.bean.PlayerLoginResultBean;
import com.tortatix.easdk_lib.listener.SdkEventListener;
import com.tortatix.easdk_lib.ui.FragmentLegalTerms;
import com.tortatix.standin.AccountServer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AccountTest extends SdkTestBase {

    /**
     * Takes the newest recorded callback, which must be a login success, and returns the text
     * between the prefix and the first comma; for "onLoginSucceed:p1,tok" that is "p1".
     */
    private String signedInPlayer() {
        String call = calls.list.get(calls.list.size() - 1);
        assertTrue(call, call.startsWith("onLoginSucceed:"));
        return call.substring("onLoginSucceed:".length()).split(",")[0];
    }

    @Test
    public void initSucceeds() {
        RogueTWSDK.InitSDK(7, "key");
        // InitSDK records exactly one callback, and the app id given as the int 7 is kept in the
        // session as the string "7".
        assertEquals(List.of("onInitSucceed"), calls.list);
        assertEquals("7", LoginSession.getInstance().getAppId());
    }

    @Test
    public void loginGivesTheDevicesPlayerWithAFreshToken() {
        login();
        String player = signedInPlayer();
        assertTrue(RogueTWSDK.IsHasLogin());
        // After login() the list holds the init and login callbacks, so index 1 is the first
        // login's line with its token. The second Login adds index 2, which must name the same
        // player but differ as a whole, so the token is new.
        String first = calls.list.get(1);
        RogueTWSDK.Login();
        assertEquals(player, signedInPlayer());
        assertNotEquals(first, calls.list.get(2));
    }

    @Test
    public void loginBeforeInitFails() {
        RogueTWSDK.Login();
        // Without InitSDK the login fails at once with a null message, which Callbacks records as
        // the text "null".
        assertEquals(List.of("onLoginFailed:null"), calls.list);
        assertFalse(RogueTWSDK.IsHasLogin());
    }

    @Test
    public void logoutEndsTheLogin() {
        login();
        RogueTWSDK.Logout();
        // Index 2 follows the init and login callbacks that login() produced.
        assertEquals("onLogoutSucceed", calls.list.get(2));
        assertFalse(RogueTWSDK.IsHasLogin());
        // GetUserInfo answers the string "null", not a null reference, when nobody is signed in.
        assertEquals("null", RogueTWSDK.GetUserInfo());
    }

    @Test
    public void userInfoIsNullUntilLoginThenTheSignedInPlayer() {
        assertEquals("null", RogueTWSDK.GetUserInfo());
        login();
        // The user info is JSON; parsed into a map it must carry the signed-in player id, the
        // session's token, the guest login type and the Google build's channel.
        Map<?, ?> info = new Gson().fromJson(RogueTWSDK.GetUserInfo(), Map.class);
        assertEquals(signedInPlayer(), info.get("userId"));
        assertEquals(LoginSession.getInstance().getPlayerLoginResult().getToken(), info.get("token"));
        assertEquals("guest", info.get("loginType"));
        assertEquals("TW-GP", info.get("channel"));
    }

    @Test
    public void deviceIdStaysAndMediaIdIsTheAppsResource() {
        String id = RogueTWSDK.GetDeviceID();
        // The device id is 36 characters long and the same on each call, and the media id is 1.
        assertEquals(36, id.length());
        assertEquals(id, RogueTWSDK.GetDeviceID());
        assertEquals(1, RogueTWSDK.GetMediaID());
    }

    @Test
    public void customServiceAndUserCentreOpenTheirPages() {
        RogueTWSDK.EnterCustomService();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1:8080/service", page.getDataString());

        RogueTWSDK.EnterUserCenter();
        // Before login the user centre starts no page. After login the page carries the player id
        // as the playerId query parameter, and clearing the query leaves the user page address.
        assertNull(shadowOf(activity).getNextStartedActivity());
        login();
        RogueTWSDK.EnterUserCenter();
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8080/user", page.getData().buildUpon().clearQuery().toString());
        assertEquals(signedInPlayer(), page.getData().getQueryParameter("playerId"));
    }

    @Test
    public void bindMarksTheSignedInAccountAndCancelsWithoutOne() {
        StringBuilder answer = new StringBuilder();
        // Called on the platform directly so that the bind callback can be seen: with nobody
        // signed in, binding cancels at once.
        EASdkPlatform.getInstance().startBindAccount(activity, new IEASdkAPICallback.ISdkBindCallback() {
            @Override public void onSuccess() { answer.append("success"); }
            @Override public void onCancel() { answer.append("cancel"); }
        });
        assertEquals("cancel", answer.toString());
        login();
        RogueTWSDK.StartBindAccount();
        // After the signed-in bind, the account server reports the guest account for this app and
        // device as bound.
        assertTrue(AccountServer.guestLogin("7", RogueTWSDK.GetDeviceID()).bound);
    }

    @Test
    public void setLoginBeanKeepsTheTokenWhenTheNewBeanHasNone() {
        LoginSession session = LoginSession.getInstance();
        session.setLoginBean(new CommonLoginBean("guest", "t1", null));
        // An empty token in the new bean leaves the earlier "t1" in place, while a non-empty one
        // such as "t2" replaces it.
        session.setLoginBean(new CommonLoginBean("guest", "", null));
        assertEquals("t1", session.getLoginBean().getToken());
        session.setLoginBean(new CommonLoginBean("guest", "t2", null));
        assertEquals("t2", session.getLoginBean().getToken());
    }

    @Test
    public void currentPlayerIsTheListEntryWithTheResultsId() {
        LoginSession session = LoginSession.getInstance();
        PlayerBean other = new PlayerBean(null);
        PlayerBean mine = new PlayerBean("p2");
        // The list holds a player with a null id, then mine, then a second bean with the same id
        // "p2", and assertSame demands mine, the first of the two in list order. An unknown id or
        // an empty id finds no player.
        session.setLoginBean(new CommonLoginBean("guest", "t", Arrays.asList(other, mine, new PlayerBean("p2"))));
        session.setPlayerLoginResult(new PlayerLoginResultBean("p2", "t"));
        assertSame(mine, session.getCurrentPlayer());
        session.setPlayerLoginResult(new PlayerLoginResultBean("p9", "t"));
        assertNull(session.getCurrentPlayer());
        session.setPlayerLoginResult(new PlayerLoginResultBean("", "t"));
        assertNull(session.getCurrentPlayer());
    }

    @Test
    public void resetKeepsTheEventListenerAndLegalTermsCallback() {
        login();
        LoginSession session = LoginSession.getInstance();
        SdkEventListener listener = new SdkEventListener() { };
        StringBuilder accepted = new StringBuilder();
        FragmentLegalTerms.LegalTermsCallback terms = () -> accepted.append("accepted");
        session.setEventListener(listener);
        session.setLegalTermsCallback(terms);
        // reset clears the login and logout callbacks and the logged-in flag. It keeps the event
        // listener and the legal terms callback, which still fires afterwards.
        session.reset();
        assertNull(session.getLoginCallback());
        assertNull(session.getLogoutCallback());
        assertFalse(session.isLoggedIn());
        assertSame(listener, session.getEventListener());
        session.notifyLegalTermsAccepted();
        assertEquals("accepted", accepted.toString());
    }
}
