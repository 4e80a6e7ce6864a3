/*
 * Takes the game's calls and lifecycle events and answers through the IEASdkAPICallback
 * interfaces. Sign-in asks AccountServer for a guest account keyed by this installation's id and
 * stores the answer in LoginSession; getUserInfo, startPersonHome, startBindAccount and sdkPay
 * read it back from there, and sdkPay also needs a role from submitGameInfo. Shares save the
 * bitmap through ShareFileProvider and start the target app; of the shares, only Facebook ones
 * wait for onActivityResult. Tracking calls build string maps for StatisticsManager, and
 * openUrlByGame opens pages through ActivitySDK.
 */
package com.tortatix.easdk_lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.tortatix.activity.ActivitySDK;
import com.tortatix.ad_statistics.StatisticsManager;
import com.tortatix.easdk_lib.bean.CommonLoginBean;
import com.tortatix.easdk_lib.bean.PlayerBean;
import com.tortatix.easdk_lib.bean.PlayerLoginResultBean;
import com.tortatix.easdk_lib.bean.RoleInfoBean;
import com.tortatix.easdk_lib.bean.SkuDetailsBean;
import com.tortatix.easdk_lib.utils.ShareFileProvider;
import com.tortatix.easdk_lib.utils.XmlConfig;
import com.tortatix.standin.AccountServer;
import com.tortatix.standin.PlayBilling;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import tw.com.solnerex.nagzy2.resources.R;

/**
 * The SDK's facade for the game. Sign-in, role and pay state is kept in LoginSession.
 */
public class EASdkPlatform {
    private static final String TAG = "EASdkPlatform";
    /**
     * The request code that onActivityResult checks to tell a Facebook share's result from other
     * results.
     */
    private static final int REQUEST_FB_SHARE = 0xEA01;
    /**
     * Package names that the share intents are limited to; starting one throws
     * ActivityNotFoundException when that app is not installed.
     */
    private static final String FACEBOOK = "com.facebook.katana";
    private static final String LINE = "jp.naver.line.android";
    private static final String INSTAGRAM = "com.instagram.android";

    private static final EASdkPlatform instance = new EASdkPlatform();

    /**
     * The app's context, kept from onCreate and initEASdk for calls that bring none.
     */
    private Context context;
    /**
     * The Facebook share that is waiting for onActivityResult; shareFb sets it, and it is cleared
     * once answered or when the start fails.
     */
    private IEASdkAPICallback.ISdkFbShareCallback fbShareCallback;

    public static EASdkPlatform getInstance() {
        return instance;
    }

    /**
     * Keeps the application context rather than the activity, so this field never holds on to an
     * activity that has ended.
     */
    public void onCreate(Activity activity, Intent intent) {
        context = activity.getApplicationContext();
        Log.d(TAG, "onCreate " + intent);
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult " + requestCode);
    }

    /**
     * Answers the pending Facebook share: OK succeeds, cancelled cancels, anything else is an error.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, and so is a result that arrives after the callback was
        // already used.
        if (requestCode != REQUEST_FB_SHARE || fbShareCallback == null) {
            return;
        }
        // The field is cleared before the callback runs, so a second result finds nothing, and a
        // callback that starts a new share keeps its new callback.
        IEASdkAPICallback.ISdkFbShareCallback callback = fbShareCallback;
        fbShareCallback = null;
        if (resultCode == Activity.RESULT_OK) {
            callback.onShareSuccess();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onShareCancel();
        } else {
            callback.onShareError();
        }
    }

    public void onDestroy(Activity activity) {
        LoginSession.getInstance().reset();
    }

    /**
     * The numeric id is stored as a string app id (1001 becomes "1001"), which sdkLogin needs;
     * onInitFinish runs before this method returns.
     */
    public void initEASdk(Activity activity, int id, String key, IEASdkAPICallback.ISdkInitCallback callback) {
        context = activity.getApplicationContext();
        LoginSession.getInstance().setAppId(String.valueOf(id));
        callback.onInitFinish();
    }

    /**
     * Guest sign-in of this device. Fails before initEASdk has given an app id.
     */
    public void sdkLogin(Activity activity, IEASdkAPICallback.ISdkLoginCallback loginCallback,
                         IEASdkAPICallback.ISdkLogoutCallback logoutCallback) {
        LoginSession session = LoginSession.getInstance();
        // Both callbacks are stored before the app id check, so switchAccount can reach the logout
        // callback even after a failed login.
        session.setLoginCallback(loginCallback);
        session.setLogoutCallback(logoutCallback);
        if (session.getAppId() == null) {
            loginCallback.onLoginFail();
            return;
        }
        // The guest account is requested with this installation's NDID, so repeat logins on one
        // installation send the same id.
        AccountServer.Account account = AccountServer.guestLogin(session.getAppId(), getNDID(activity));
        // The login bean holds a single player, and the player login result repeats that player's
        // id and token; getUserInfo, startPersonHome and startBindAccount read these.
        session.setLoginBean(new CommonLoginBean("guest", account.token,
                Collections.singletonList(new PlayerBean(account.playerId))));
        session.setPlayerLoginResult(new PlayerLoginResultBean(account.playerId, account.token));
        loginCallback.onLoginSuccess(account.playerId, account.token);
    }

    public boolean getLoginStatus() {
        return LoginSession.getInstance().isLoggedIn();
    }

    /**
     * Clears the session, then tells whatever logout callback the session still holds, if any.
     */
    public void switchAccount(Activity activity) {
        LoginSession session = LoginSession.getInstance();
        session.clearLoginData();
        if (session.getLogoutCallback() != null) {
            session.getLogoutCallback().onLogoutSuccess();
        }
    }

    public void submitGameInfo(Activity activity, String serverId, String serverName, String roleId,
                               String roleName, String roleLevel, String vipLevel) {
        LoginSession.getInstance().setRoleInfo(new RoleInfoBean(serverId, serverName, roleId, roleName, roleLevel, vipLevel));
    }

    /**
     * The signed-in player, or null when nobody is signed in.
     */
    public UserInfoBean getUserInfo() {
        LoginSession session = LoginSession.getInstance();
        PlayerBean player = session.getCurrentPlayer();
        // With no current player the other session values are never read.
        if (player == null) {
            return null;
        }
        // The channel is looked up through the context kept by onCreate or initEASdk.
        return new UserInfoBean(player.getPlayerId(), session.getPlayerLoginResult().getToken(),
                session.getLoginBean().getLoginType(), session.getChannel(context));
    }

    /**
     * An id made on first use and kept for this installation.
     */
    public String getNDID(Context context) {
        // Stored in the private preferences file "easdk" under "ndid", so clearing app data gives
        // a new id.
        SharedPreferences prefs = context.getSharedPreferences("easdk", Context.MODE_PRIVATE);
        String id = prefs.getString("ndid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background, but this preferences object already returns the new
            // id to later calls in the process.
            prefs.edit().putString("ndid", id).apply();
        }
        return id;
    }

    public int getMediaId(Context context) {
        return context.getResources().getInteger(R.integer.easdk_media_id);
    }

    public void startCustomService(Activity activity) {
        // Opens the easdk_custom_service_url resource with any app that handles VIEW for it; with
        // none, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.easdk_custom_service_url))));
    }

    /**
     * Opens the signed-in player's user centre; nothing opens while nobody is signed in.
     */
    public void startPersonHome(Activity activity, boolean fromGame) {
        PlayerLoginResultBean player = LoginSession.getInstance().getPlayerLoginResult();
        if (player == null) {
            return;
        }
        // The user centre address from XmlConfig gets playerId, token and fromGame appended, so
        // fromGame true puts fromGame=true in the query.
        Uri url = Uri.parse(XmlConfig.get(activity).getProperty("user_center_url")).buildUpon()
                .appendQueryParameter("playerId", player.getPlayerId())
                .appendQueryParameter("token", player.getToken())
                .appendQueryParameter("fromGame", String.valueOf(fromGame))
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    public void startBindAccount(Activity activity, IEASdkAPICallback.ISdkBindCallback callback) {
        PlayerLoginResultBean player = LoginSession.getInstance().getPlayerLoginResult();
        // A missing sign-in and a refused bind both answer onCancel, because this callback has no
        // failure method.
        if (player != null && AccountServer.bind(player.getPlayerId(), player.getToken())) {
            callback.onSuccess();
        } else {
            callback.onCancel();
        }
    }

    public void openUrlByGame(Activity activity, String url, boolean autoClick) {
        // Appends autoClick, then ActivitySDK.open appends appId and channelId, so the page's
        // query gets autoClick, appId and channelId in that order; nothing opens unless
        // ActivitySDK was initialised with a config.
        ActivitySDK.getInstance().open(activity, Uri.parse(url).buildUpon()
                .appendQueryParameter("autoClick", String.valueOf(autoClick)).toString());
    }

    /**
     * Pays for the role that submitGameInfo gave; needs a completed sign-in.
     */
    public void sdkPay(Activity activity, String orderId, String productId, String price, String productName,
                       String payExtra1, String currencyCode, String payExtra2,
                       IEASdkAPICallback.ISdkPayCallback callback) {
        // The role comes from the last submitGameInfo; its server id and role id go to the
        // session's pay flow along with the order and product.
        RoleInfoBean role = LoginSession.getInstance().getRoleInfo();
        LoginSession.getInstance().startPay(activity, productId, orderId, role.getServerId(), role.getRoleId(),
                productName, payExtra1, payExtra2, callback);
    }

    /**
     * Answers with the store's details of the SKUs it sells; unknown SKUs are left out.
     */
    public void getPurchaseProducts(Activity activity, List<String> skuList,
                                    IEASdkAPICallback.ISdkGetPurchaseProductCallback callback) {
        // A null answer means the query failed, while an empty list still answers onGetSuccess
        // with an empty list.
        List<PlayBilling.Product> products = PlayBilling.store.query(skuList);
        if (products == null) {
            callback.onGetFailed();
            return;
        }
        List<SkuDetailsBean> list = new ArrayList<>();
        // Keeps the store's order and copies sku, price, currency and type into each bean.
        for (PlayBilling.Product product : products) {
            list.add(new SkuDetailsBean(product.sku, product.price, product.currency, product.type));
        }
        callback.onGetSuccess(list);
    }

    public void shareFbImage(Activity activity, Bitmap bitmap, IEASdkAPICallback.ISdkFbShareCallback callback) {
        shareFb(activity, imageIntent(activity, FACEBOOK, bitmap), callback);
    }

    public void shareFbLink(Activity activity, String url, IEASdkAPICallback.ISdkFbShareCallback callback) {
        shareFb(activity, textIntent(FACEBOOK, url), callback);
    }

    public void shareLineMessage(Activity activity, String text) {
        share(activity, textIntent(LINE, text));
    }

    public void shareLineImage(Activity activity, Bitmap bitmap) {
        share(activity, imageIntent(activity, LINE, bitmap));
    }

    public void shareInsDynamic(Activity activity, Bitmap bitmap) {
        share(activity, imageIntent(activity, INSTAGRAM, bitmap));
    }

    public void shareInsSnapshot(Activity activity, Bitmap bitmap) {
        Uri image = saveImage(activity, bitmap);
        // The story action takes the image as the intent's data rather than as EXTRA_STREAM; a
        // failed save gives a null intent, which share ignores.
        share(activity, image == null ? null : new Intent("com.instagram.share.ADD_TO_STORY").setPackage(INSTAGRAM)
                .setDataAndType(image, "image/png").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private void shareFb(Activity activity, Intent intent, IEASdkAPICallback.ISdkFbShareCallback callback) {
        // A null intent means the image could not be saved; here that answers onShareError, while
        // share() just returns.
        if (intent == null) {
            callback.onShareError();
            return;
        }
        // Stored before starting, because onActivityResult reads it when the share activity
        // returns.
        fbShareCallback = callback;
        try {
            activity.startActivityForResult(intent, REQUEST_FB_SHARE);
        } catch (ActivityNotFoundException e) {
            // Cleared again so that a later result with this request code does not answer a share
            // that never started.
            fbShareCallback = null;
            callback.onShareError();
        }
    }

    /**
     * Shares with no callback: a missing app is only logged.
     */
    private static void share(Activity activity, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app for " + intent);
        }
    }

    private static Intent textIntent(String app, String text) {
        return new Intent(Intent.ACTION_SEND).setPackage(app).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    private static Intent imageIntent(Activity activity, String app, Bitmap bitmap) {
        Uri image = saveImage(activity, bitmap);
        // The read grant lets the receiving app open the content URI that ShareFileProvider
        // serves.
        return image == null ? null : new Intent(Intent.ACTION_SEND).setPackage(app).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, image).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static Uri saveImage(Activity activity, Bitmap bitmap) {
        try {
            // An IOException during the write is logged and turned into null, which callers treat
            // as no intent.
            return ShareFileProvider.save(activity, bitmap);
        } catch (IOException e) {
            Log.e(TAG, "share image", e);
            return null;
        }
    }

    /**
     * Uses the caller's context, whereas trackEventAD below uses the context kept by onCreate or
     * initEASdk.
     */
    public void tortatixTrackEvent(Context context, String eventName, Map<String, String> extra) {
        StatisticsManager.getInstance().track(context, eventName, extra);
    }

    public void trackEventAD(String eventName, Map<String, Object> extra) {
        StatisticsManager.getInstance().track(context, eventName, extra);
    }

    public void trackEventRoleCreate(Context context, String userId, String roleId, String zoneId, String vip,
                                     String level, String ip, String port) {
        // A non-null userId here becomes the id that StatisticsManager adds to later events that
        // carry none.
        StatisticsManager.getInstance().track(context, "role_create", role(userId, roleId, zoneId, vip, level, "ip", ip, "port", port));
    }

    public void trackEventRoleLogin(Context context, String userId, String roleId, String zoneId, String vip,
                                    String level, String ip, String port) {
        StatisticsManager.getInstance().track(context, "role_login", role(userId, roleId, zoneId, vip, level, "ip", ip, "port", port));
    }

    public void trackEventRoleLoginError(Context context, String userId, String roleId, String zoneId, String vip,
                                         String level, String ip, String port, String errCode, String errMsg) {
        StatisticsManager.getInstance().track(context, "role_login_error", role(userId, roleId, zoneId, vip, level,
                "ip", ip, "port", port, "errCode", errCode, "errMsg", errMsg));
    }

    public void trackEventRoleLogout(Context context, String userId, String roleId, String zoneId, String vip, String level) {
        StatisticsManager.getInstance().track(context, "role_logout", role(userId, roleId, zoneId, vip, level));
    }

    public void trackEventRoleUpdate(Context context, String userId, String roleId, String zoneId, String vip, String level) {
        // Level changes are sent under the event name role_level_up.
        StatisticsManager.getInstance().track(context, "role_level_up", role(userId, roleId, zoneId, vip, level));
    }

    public void tortatixGameResReqEvent(Context context, String event, String resPath, String name, String resType) {
        // The event argument is sent under the key step, and each of these methods fixes its own
        // event name.
        StatisticsManager.getInstance().track(context, "res_req", params("step", event, "resPath", resPath, "name", name, "resType", resType));
    }

    public void tortatixGameUpdateAssetEvent(Context context, String event, String kind, String type2, String itemId) {
        StatisticsManager.getInstance().track(context, "update_asset", params("step", event, "kind", kind, "type2", type2, "itemId", itemId));
    }

    public void tortatixGameResDecEvent(Context context, String event) {
        StatisticsManager.getInstance().track(context, "res_dec", params("step", event));
    }

    public void tortatixGameGetServerListEvent(Context context, String event, String url, String addr, String detail) {
        StatisticsManager.getInstance().track(context, "get_server_list", params("step", event, "url", url, "addr", addr, "detail", detail));
    }

    /**
     * The extra pairs go in first and the five role fields over them, so a clashing extra loses:
     * an extra "level" pair is replaced by the level argument.
     */
    private static Map<String, String> role(String userId, String roleId, String zoneId, String vip, String level, String... more) {
        Map<String, String> params = params(more);
        params.putAll(params("userId", userId, "roleId", roleId, "zoneId", zoneId, "vip", vip, "level", level));
        return params;
    }

    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        // Keys and values alternate, so ("step", "start") gives {step=start}; an odd count throws
        // ArrayIndexOutOfBoundsException after the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
