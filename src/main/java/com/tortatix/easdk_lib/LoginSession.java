/*
 * Keeps one process-wide instance holding the SDK's login session. That state covers the login and
 * logout callbacks, the event and legal-terms listeners, the login and player-result beans, role,
 * privacy and version data, and several flags. Most members are plain setters and getters over
 * this shared state. getCurrentPlayer finds the chosen player by matching the stored player ID
 * against the login bean's player list. isLoggedIn, startPay and getCurrentPlayer all depend on
 * setLoginBean and setPlayerLoginResult having been called. clearLoginData drops the per-login
 * beans, and reset also releases the pay and statistics managers and the two callbacks.
 */
package com.tortatix.easdk_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tortatix.ad_statistics.StatisticsManager;
import com.tortatix.easdk_lib.listener.SdkEventListener;
import com.tortatix.easdk_lib.bean.CommonLoginBean;
import com.tortatix.easdk_lib.bean.PlayerBean;
import com.tortatix.easdk_lib.bean.PlayerLoginResultBean;
import com.tortatix.easdk_lib.bean.PrivacyStateBean;
import com.tortatix.easdk_lib.bean.RoleInfoBean;
import com.tortatix.easdk_lib.bean.VersionDataBean;
import com.tortatix.easdk_lib.pay.google.GooglePayManager;
import com.tortatix.easdk_lib.pay.official.ActivityPayWeb;
import com.tortatix.easdk_lib.ui.FragmentLegalTerms;
import com.tortatix.easdk_lib.utils.ChannelUtils;
import com.tortatix.easdk_lib.utils.XmlConfig;

public class LoginSession {

    /**
     * Created eagerly when the class loads. The private constructor makes this the only instance.
     */
    private static final LoginSession instance = new LoginSession();

    private IEASdkAPICallback.ISdkLoginCallback loginCallback;
    private IEASdkAPICallback.ISdkLogoutCallback logoutCallback;
    private SdkEventListener eventListener;
    private FragmentLegalTerms.LegalTermsCallback legalTermsCallback;

    private CommonLoginBean loginBean;
    private PlayerLoginResultBean playerLoginResult;
    private RoleInfoBean roleInfo;
    private PrivacyStateBean privacyState;
    private VersionDataBean versionData;

    private String appId;
    private String region;
    private String accessToken;
    private CommonLoginBean pendingLogin;

    /**
     * Login is enabled by default. The other flags start false and loginState starts at 0.
     */
    private boolean loginEnabled = true;
    private boolean inProgress;
    private boolean forceLogin = false;
    private boolean restarted;

    private int loginState;

    private LoginSession() {}

    public static LoginSession getInstance() {
        return instance;
    }

    public String getChannel(Context context) {
        // Builds configured for Google always report the fixed channel below. All other builds
        // take the channel from ChannelUtils.
        if (XmlConfig.isGoogle(context)) {
            return "TW-GP";
        }
        return ChannelUtils.getChannel(context);
    }

    public void setLoginState(int s) {
        loginState = s;
    }

    public void startPay(final Activity act, final String productId, String orderNum,
                               final String serverId, final String roleId,
                               final String goodsType, final String payExtra1, final String payExtra2, final IEASdkAPICallback.ISdkPayCallback listener) {

        // Dereferences both the login bean and the player result without a null check. Call this
        // only after a login has set both, that is, when isLoggedIn is true.
        String loginType = getLoginBean().getLoginType();
        final PlayerLoginResultBean playerResult = getPlayerLoginResult();

        if (XmlConfig.isGoogle(act)) {
            // The Google branch passes the player token and both extras but not goodsType. The web
            // branch passes goodsType and loginType instead and starts ActivityPayWeb without a
            // result callback.
            GooglePayManager.getInstance().pay(act, playerResult.getPlayerId(), playerResult.getToken(), productId, orderNum, serverId, roleId, payExtra1, payExtra2, listener);
        } else {
            Intent intent = new Intent(act, ActivityPayWeb.class);
            intent.putExtra("playerId", playerResult.getPlayerId());
            intent.putExtra("productId", productId);
            intent.putExtra("orderNum", orderNum);
            intent.putExtra("serverId", serverId);
            intent.putExtra("roleId", roleId);
            intent.putExtra("goodsType", goodsType);
            intent.putExtra("loginType", loginType);
            act.startActivity(intent);
        }
    }


    public void setLoginCallback(IEASdkAPICallback.ISdkLoginCallback callback) {
        loginCallback = callback;
    }

    public void setLogoutCallback(IEASdkAPICallback.ISdkLogoutCallback callback) {
        logoutCallback = callback;
    }

    public void setEventListener(SdkEventListener listener) {
        eventListener = listener;
    }

    public void setLoginBean(CommonLoginBean bean) {
        // Carries the previous token forward when the new bean has none. For example, a stored
        // token "abc" and a new bean with an empty token leave the new bean holding "abc". When a
        // bean is already stored, the new bean must be non-null. When none is stored, the argument
        // is taken as is, even null.
        if (loginBean != null && TextUtils.isEmpty(bean.getToken())) {
            bean.setToken(loginBean.getToken());
        }
        loginBean = bean;
    }

    public void setPlayerLoginResult(PlayerLoginResultBean result) {
        playerLoginResult = result;
    }

    public void setPrivacyState(PrivacyStateBean state) {
        privacyState = state;
    }

    public void setRoleInfo(RoleInfoBean info) {
        roleInfo = info;
    }

    public void setVersionData(VersionDataBean data) {
        versionData = data;
    }

    public void setLegalTermsCallback(FragmentLegalTerms.LegalTermsCallback callback) {
        legalTermsCallback = callback;
    }

    public void setAppId(String id) {
        appId = id;
    }

    public void setLoginEnabled(boolean enabled) {
        loginEnabled = enabled;
    }

    public String getAppId() {
        return appId;
    }

    public void setPendingLogin(CommonLoginBean login) {
        pendingLogin = login;
    }

    public void setRegion(String r) {
        region = r;
    }

    public void setInProgress(boolean progress) {
        inProgress = progress;
    }

    public VersionDataBean getVersionData() {
        return versionData;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public void setForceLogin(boolean force) {
        forceLogin = force;
    }

    public CommonLoginBean getLoginBean() {
        return loginBean;
    }

    public void setRestarted(boolean value) {
        restarted = value;
    }

    public PlayerBean getCurrentPlayer() {
        CommonLoginBean login = getLoginBean();
        PlayerLoginResultBean result = getPlayerLoginResult();
        // Returns null whenever any piece is missing: no login bean, no player result, no player
        // list, or an empty player ID.
        if (login == null || result == null) {
            return null;
        }
        if (login.getPlayerList() == null) {
            return null;
        }
        if (TextUtils.isEmpty(result.getPlayerId())) {
            return null;
        }
        // Linear scan of the player list. When IDs repeat, the first matching player wins, and no
        // match returns null.
        for (PlayerBean player : login.getPlayerList()) {
            if (result.getPlayerId().equals(player.getPlayerId())) {
                return player;
            }
        }
        return null;
    }

    public PlayerLoginResultBean getPlayerLoginResult() {
        return playerLoginResult;
    }

    public RoleInfoBean getRoleInfo() {
        return roleInfo;
    }

    public IEASdkAPICallback.ISdkLoginCallback getLoginCallback() {
        return loginCallback;
    }

    public IEASdkAPICallback.ISdkLogoutCallback getLogoutCallback() {
        return logoutCallback;
    }

    public boolean isLoginEnabled() {
        return loginEnabled;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public SdkEventListener getEventListener() {
        return eventListener;
    }

    public FragmentLegalTerms.LegalTermsCallback getLegalTermsCallback() {
        return legalTermsCallback;
    }

    /**
     * Does nothing if no legal-terms callback has been set.
     */
    public void notifyLegalTermsAccepted() {
        if (legalTermsCallback != null) {
            legalTermsCallback.onAccepted();
        }
    }

    public PrivacyStateBean getPrivacyState() {
        return privacyState;
    }

    public boolean isForceLogin() {
        return forceLogin;
    }

    public String getRegion() {
        return region;
    }

    public CommonLoginBean getPendingLogin() {
        return pendingLogin;
    }

    public int getLoginState() {
        return loginState;
    }

    public String getAccessToken() {
        return accessToken;
    }


    /**
     * Clears only the three per-login beans. Callbacks, appId, region, accessToken, pendingLogin,
     * privacy and version data and all flags keep their values.
     */
    public void clearLoginData() {
        loginBean = null;
        playerLoginResult = null;
        roleInfo = null;
    }

    /**
     * Releases Google pay and resets statistics first, then clears the login data and both login
     * and logout callbacks. The event listener and the legal-terms callback are kept.
     */
    public void reset() {
        GooglePayManager.getInstance().release();
        StatisticsManager.getInstance().reset();

        clearLoginData();
        loginCallback = null;
        logoutCallback = null;
    }

    public boolean isLoggedIn() {
        // Requires both beans to be set. roleInfo plays no part, so a session without role info
        // still counts as logged in.
        return loginBean != null && playerLoginResult != null;
    }

    public boolean isRestarted() {
        return restarted;
    }
}
