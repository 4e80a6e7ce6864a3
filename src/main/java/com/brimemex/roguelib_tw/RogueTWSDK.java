/*
 * Connects the game to the EASdkPlatform and ActivitySDK singletons through static methods. Each
 * SDK call gets its context from RogueTWSDKActivity.GetContext(), and results go back through the
 * one CallbackStruct stored by SetCallback. Because every callback is null-checked, results that
 * arrive before SetCallback are silently dropped. Shared static state links the calls: Login
 * records _userId, PrepareSubmitUserInfo copies it into the _sCurUser snapshot, and
 * SubmitLoginInfo stores the last server ip and port. The role tracking events in
 * ConfirmSubmitUserInfo and SubmitLoginInfo then read both, so the order Login, then Prepare, then
 * Confirm or SubmitLoginInfo gives complete data.
 */
package com.brimemex.roguelib_tw;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.tortatix.activity.ActivityConfig;
import com.tortatix.activity.ActivitySDK;
import com.tortatix.activity.callback.ResultCallBack;
import com.tortatix.easdk_lib.EASdkPlatform;
import com.tortatix.easdk_lib.IEASdkAPICallback;
import com.tortatix.easdk_lib.bean.SkuDetailsBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RogueTWSDK {

    /**
     * Game-side listener for SDK results; every invocation in this class runs only when a listener
     * has been set, and both payment paths report through the _Google methods.
     */
    public interface CallbackStruct {

        void onInitSucceed();
        /**
         * Login failure delivers the literal text "null" here, not a Java null.
         */
        void onInitFailed(String string);
        void onLoginSucceed(String userId, String token);
        void onLoginFailed(String string);
        void onLoginCancelled();
        void onLogoutFailed(String string);
        void onLogoutSucceed();

        void onPayFailed_Google(String receipt, String paymentId);
        void onPayCancelled_Google(String receipt);
        void onPaySucceed_Google(String receipt);
        void onPayUnkown_Google(String receipt, String paymentId);

        void onPaySuccess_TW(String string);
        void onPayCancel_TW();
        void onPayFail_TW();

        /**
         * msg carries the requested shareType as decimal text, for example "2" for a Facebook
         * share, so the game can tell which share finished.
         */
        void onShareSucceed(boolean succeed,String msg);
        void onShareFailed_Google(String receipt, String paymentId);
        void onShareCancelled_Google(String receipt);

        void onComplete();
    }

    /**
     * Receives a JSON object whose keys are SKU ids and whose values are the serialized
     * SkuDetailsBean entries.
     */
    public interface IAPProductCallback {
        void OnIapList(String json);
    }

    /**
     * Replaces the single static listener; passing null makes every later result vanish without an
     * error.
     */
    public static void SetCallback(CallbackStruct oneSDKCb) {
        _sSDKCb = oneSDKCb;
    }

    /**
     * Only the finish callback is registered here, so the game learns of success through
     * onInitSucceed and gets no failure notice from this method.
     */
    public static void InitSDK(int id, String key) {
        Log.d("RogueTWSDK","will InitSDK "+id);
        EASdkPlatform.getInstance().initEASdk(RogueTWSDKActivity.GetContext(), id, key, new IEASdkAPICallback.ISdkInitCallback() {
        @Override
        public void onInitFinish() {
            Log.d("RogueTWSDK", "Init: Succeed ");
            if (_sSDKCb != null) {
                _sSDKCb.onInitSucceed();
            }
        }
    }); }

    //初始化ActivitySDK
    public static void InitActivitySDK(String APPID, String CHANNELID, boolean isDebug, String[] webSecurityDomains, int width, int height, int positionX, int positionY){
        // Builds the web activity window config: signature pair, size, position, allowed web
        // domains, a JS action handler and a close handler, then hands it to the ActivitySDK
        // singleton.
        ActivityConfig config = new ActivityConfig.Builder()
                // 设置签名信息
                .addSignInfo(APPID,CHANNELID)
                // 窗体尺寸与位置
                .setSize(width, height).setPosition(positionX, positionY)
                // 注册Js监听方式
                .setOnJsActionListener(new ActivitySDK.OnJsActionListener() {

                    @Override
                    public void onJsAction(String action, ResultCallBack back) {
                        Log.d("ActivitySDK", "onJsAction: " + action);
                        // Every JS action is answered with an empty result, so the page always
                        // gets a reply but never receives data from the game.
                        back.onResult("");
                    }
                }).setWebSecurityDomains(webSecurityDomains)
                //注册窗口的关闭方式
                .setOnWebCloseListener(new ActivitySDK.OnWebCloseListener() {

                    @Override
                    public void onWebClose() {
                        // Closing the web window is only logged; the game is not told.
                        Log.d("ActivitySDK", "onWebClose: ");
                    }
                })
                .build();



        // Must run before the ActivitySDK window is used; ActivityRelease is its counterpart.
        ActivitySDK.getInstance().init(config);
    }

    //打开链接
    public static void ShowWebViewWithUrl(String url,boolean AutoClick){
        // The URL is opened through EASdkPlatform, not ActivitySDK, so it does not need
        // InitActivitySDK first; AutoClick is passed straight through.
        EASdkPlatform.getInstance().openUrlByGame(RogueTWSDKActivity.GetContext(),url,AutoClick);
        Log.d("ActivitySDK",String.format("Open url:%s ",url));
    }
    /**
     * Releases the ActivitySDK singleton set up by InitActivitySDK.
     */
    public static void ActivityRelease(){
        ActivitySDK.getInstance().release();
    }

    /**
     * Registers both the login and the logout listener in a single call; Logout() registers none,
     * so logout results reach the game only through the listener passed here.
     */
    public static void Login() {
        Log.d("RogueTWSDK","Login: Start");
        EASdkPlatform.getInstance().sdkLogin(RogueTWSDKActivity.GetContext(),
                new IEASdkAPICallback.ISdkLoginCallback() {
                    @Override
                    public void onLoginSuccess(String userId, String token) {
                        Log.d("RogueTWSDK","Login: Succeed "+userId);
                        // Kept so that a later PrepareSubmitUserInfo stamps this id onto the role
                        // snapshot; failure, cancel and logout reset it to null.
                        _userId=userId;
                        if (_sSDKCb != null) {
                            _sSDKCb.onLoginSucceed(userId, token);
                        }
                    }
                    @Override
                    public void onLoginFail() {
                        Log.d("RogueTWSDK","Login: Failed ");
                        _userId=null;
                        if (_sSDKCb != null) {
                            // Sends the text "null", matching how the payment failure paths report
                            // missing values.
                            _sSDKCb.onLoginFailed("null");
                        }
                    }
                    @Override
                    public void onLoginCancel() {
                        Log.d("RogueTWSDK","Login: Cancelled");
                        _userId=null;
                        if (_sSDKCb != null) {
                            _sSDKCb.onLoginCancelled();
                        }
                    }
                }, new IEASdkAPICallback.ISdkLogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        Log.d("RogueTWSDK","Logout: Success");
                        _userId=null;
                        if (_sSDKCb != null) {
                            _sSDKCb.onLogoutSucceed();
                        }
                    }
                });
    }

    /**
     * Asks the SDK directly each time rather than relying on _userId, so the two can differ after
     * a failed login.
     */
    public static boolean IsHasLogin() {
        return EASdkPlatform.getInstance().getLoginStatus();
    }


    /**
     * Logging out is done by switching account; completion comes back through the logout listener
     * registered in Login.
     */
    public static void Logout() {
        Log.d("RogueTWSDK","Logout: Start");
        EASdkPlatform.getInstance().switchAccount(RogueTWSDKActivity.GetContext());
    }

    /**
     * The SDK call takes server fields before role fields, so the arguments are reordered, and
     * serverId is sent as text, for example 12 becomes "12".
     */
    public static void LoginGame(String roleId, String roleName, int serverId, String serverName, String roleLevel, String vipLevel) {
        EASdkPlatform.getInstance().submitGameInfo(RogueTWSDKActivity.GetContext(), String.valueOf(serverId), serverName, roleId, roleName, roleLevel, vipLevel);
    }

    public static void EnterUserCenter() {
        Log.d("RogueTWSDK","EnterUserCenter");
        EASdkPlatform.getInstance().startPersonHome(RogueTWSDKActivity.GetContext(),true);
    }

    public static void EnterCustomService() {
        Log.d("RogueTWSDK","EnterCustomService");
        EASdkPlatform.getInstance().startCustomService(RogueTWSDKActivity.GetContext());
    }

    /**
     * Routes by platform code: 2 goes to Facebook, 7 to Line, 8 to Instagram dynamic and 9 to
     * Instagram snapshot; any other code does nothing and fires no callback.
     */
    public static void Share(int shareType, int shareStyle,String picUrl, String title, String text, String url){
        if (shareType == 2) {
            ShareFB(shareType, shareStyle, picUrl, title, text, url);
        } else if (shareType == 7) {
            ShareLine(shareType, shareStyle, picUrl, title, text, url);
        } else if (shareType == 8) {
            ShareInsDynamic(shareType, shareStyle, picUrl, title, text, url);
        } else if (shareType == 9) {
            ShareInsSnapshot(shareType, shareStyle, picUrl, title, text, url);
        }

    }

    /**
     * shareStyle chooses the content: 1 reports failure at once without calling the SDK, 2 shares
     * the image file at picUrl, and 8 shares url as a link. Other styles do nothing, and title and
     * text are never used.
     */
    public static void ShareFB(int shareType,int shareStyle, String picUrl, String title, String text, String url){
        if (shareStyle == 1) {
            if (_sSDKCb != null) {
                _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
            }
        } else if (shareStyle == 2) {
            // Null here covers both a missing file and a file BitmapFactory cannot decode, and
            // both report a failed share.
            Bitmap picbitmap = GetBitmapFromPath(picUrl);
            if (picbitmap == null) {
                Log.d("RogueTWSDK", "ShareFB image is error:" + picUrl);
                if (_sSDKCb != null) {
                    _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
                }
                return;
            }

            // Success maps to true; cancel and error both map to false, so the game cannot tell
            // them apart.
            EASdkPlatform.getInstance().shareFbImage(RogueTWSDKActivity.GetContext(), picbitmap, new IEASdkAPICallback.ISdkFbShareCallback() {

                @Override
                public void onShareSuccess() {
                    if (_sSDKCb != null) {
                        _sSDKCb.onShareSucceed(true,String.valueOf(shareType));
                    }
                }

                @Override
                public void onShareCancel() {
                    if (_sSDKCb != null) {
                        _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
                    }
                }

                @Override
                public void onShareError() {
                    if (_sSDKCb != null) {
                        _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
                    }
                }
            });
        } else if (shareStyle == 8) {
            // Link sharing uses only url; picUrl is ignored in this branch.
            EASdkPlatform.getInstance().shareFbLink(RogueTWSDKActivity.GetContext(), url, new IEASdkAPICallback.ISdkFbShareCallback() {

                @Override
                public void onShareSuccess() {
                    if (_sSDKCb != null) {
                        _sSDKCb.onShareSucceed(true,String.valueOf(shareType));
                    }
                }

                @Override
                public void onShareCancel() {
                    if (_sSDKCb != null) {
                        _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
                    }
                }

                @Override
                public void onShareError() {
                    if (_sSDKCb != null) {
                        _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
                    }

                }
            });
        }
    }

    /**
     * Style 1 shares text only and style 2 shares the image; neither SDK call takes a callback, so
     * the only report from this method is the failure when the image cannot be loaded.
     */
    public static void ShareLine(int shareType,int shareStyle, String picUrl, String title, String text, String url){
        if (shareStyle == 1) {
            EASdkPlatform.getInstance().shareLineMessage(RogueTWSDKActivity.GetContext(), text);
        } else if (shareStyle == 2) {
            Bitmap picbitmap = GetBitmapFromPath(picUrl);
            if (picbitmap == null) {
                Log.d("RogueTWSDK", "ShareLine image is error:" + picUrl);
                if (_sSDKCb != null) {
                    _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
                }
                return;
            }
            EASdkPlatform.getInstance().shareLineImage(RogueTWSDKActivity.GetContext(), picbitmap);
        }
    }

    /**
     * shareStyle is ignored and an image is always shared; only a missing or unreadable image
     * produces a callback.
     */
    public static void ShareInsDynamic(int shareType,int shareStyle, String picUrl, String title, String text, String url){
        Bitmap picbitmap = GetBitmapFromPath(picUrl);
        if (picbitmap == null) {
            Log.d("RogueTWSDK", "ShareInsDynamic image is error:" + picUrl);
            if (_sSDKCb != null) {
                _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
            }
            return;
        }
        EASdkPlatform.getInstance().shareInsDynamic(RogueTWSDKActivity.GetContext(), picbitmap);
    }

    /**
     * Same flow as ShareInsDynamic but through the snapshot share; success is never reported back.
     */
    public static void ShareInsSnapshot(int shareType, int shareStyle,String picUrl, String title, String text, String url){
        Bitmap picbitmap = GetBitmapFromPath(picUrl);
        if (picbitmap == null) {
            Log.d("RogueTWSDK", "ShareInsSnapshot image is error:" + picUrl);
            if (_sSDKCb != null) {
                _sSDKCb.onShareSucceed(false,String.valueOf(shareType));
            }
            return;
        }
        EASdkPlatform.getInstance().shareInsSnapshot(RogueTWSDKActivity.GetContext(), picbitmap);
    }

    /**
     * Expects a local file path; decodeFile returns null for data it cannot decode, and a null
     * path throws from the File constructor rather than returning null.
     */
    public static Bitmap GetBitmapFromPath(String imagePath) {
        File file = new File(imagePath);
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());// 将图片转为bitmap
        } else {
            return null;
        }
    }
    /**
     * Passes the SDK device id through unchanged.
     */
    public static String GetDeviceID(){
        return EASdkPlatform.getInstance().getNDID(RogueTWSDKActivity.GetContext());
    }

    /**
     * Both outcome handlers are empty, so the game gets no signal whether binding succeeded or was
     * cancelled.
     */
    public static void StartBindAccount() {
        EASdkPlatform.getInstance().startBindAccount(RogueTWSDKActivity.GetContext(), new IEASdkAPICallback.ISdkBindCallback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Gson serializes whatever object the SDK returns; a null user info becomes the text "null".
     */
    public static String GetUserInfo() {
        return new Gson().toJson(EASdkPlatform.getInstance().getUserInfo());
    }

    public static int GetMediaID(){
        return EASdkPlatform.getInstance().getMediaId(RogueTWSDKActivity.GetContext());
    }

    /**
     * price is sent as decimal text, for example 499 becomes "499". The fifth string slot is left
     * empty, while currencyCode and extraInfo fill the next two.
     */
    public static void Pay_Google(String productId, String orderId, int price,String productName, String currencyCode,String extraInfo){
        Log.d("RogueTWSDK","Pay_Google: Start");
        EASdkPlatform.getInstance().sdkPay(RogueTWSDKActivity.GetContext(),
                orderId,
                productId,
                String.valueOf(price),
                productName,
                "",
                currencyCode,
                extraInfo,
                new IEASdkAPICallback.ISdkPayCallback() {
                    @Override
                    public void onPaySuccess(String receipt) {
                        if (_sSDKCb != null) {
                            _sSDKCb.onPaySucceed_Google(receipt);
                        }
                    }
                    @Override
                    public void onPayFail() {
                        if (_sSDKCb != null) {
                            // Failure and cancel carry the text "null" because the SDK callbacks
                            // give no receipt or payment id.
                            _sSDKCb.onPayFailed_Google("null","null");
                        }
                    }
                    @Override
                    public void onPayCancel() {
                        if (_sSDKCb != null) {
                            _sSDKCb.onPayCancelled_Google("null");
                        }
                    }
                });
    }

    /**
     * The parameter order differs from Pay_Google, with extraInfo before currencyCode. extraInfo
     * goes into the slot Pay_Google leaves empty, both later slots are empty, and currencyCode is
     * not sent.
     */
    public static void Pay_TW(String productId,String orderId, int price,String productName, String extraInfo,String currencyCode) {
        Log.d("RogueTWSDK","Pay_TW: Start");
        EASdkPlatform.getInstance().sdkPay(RogueTWSDKActivity.GetContext(),
                orderId,
                productId,
                String.valueOf(price),
                productName,
                extraInfo,
                "",
                "",
                new IEASdkAPICallback.ISdkPayCallback() {
                    // Results are reported through the _Google callbacks, the same as Pay_Google,
                    // so the game handles both payment paths in one place.
                    @Override
                    public void onPaySuccess(String receipt) {
                        if (_sSDKCb != null) {
                            _sSDKCb.onPaySucceed_Google(receipt);
                        }
                    }
                    @Override
                    public void onPayFail() {
                        if (_sSDKCb != null) {
                            _sSDKCb.onPayFailed_Google("null","null");
                        }
                    }
                    @Override
                    public void onPayCancel() {
                        if (_sSDKCb != null) {
                            _sSDKCb.onPayCancelled_Google("null");
                        }
                    }
                });
    }

    /**
     * Splits the comma list and drops repeats before asking the SDK: "a,b,a" becomes two SKUs {a,
     * b}. Spaces are not trimmed, so "a, b" asks for " b". String.split never returns an empty
     * array for non-null input, and an empty string gives one empty id, so the request is always
     * sent.
     */
    public static void GetIapProductList(String productIds,IAPProductCallback cb){
        List<String> skuList = new ArrayList<String>();
        String[] idArray = productIds.split(",");
        if(idArray != null && idArray.length > 0) {
            // A HashSet removes duplicates but also loses the caller's order, so the SDK receives
            // SKUs in hash order.
            Set<String> productIdSet = new HashSet<>();
            for (String id : idArray) {
                if(!productIdSet.contains(id))
                    productIdSet.add(id);
            }
            skuList.addAll(productIdSet);
            Log.d("RogueTWSDK","------GetIapProductList------"+productIds+" "+skuList.size());

            EASdkPlatform.getInstance().getPurchaseProducts(RogueTWSDKActivity.GetContext(), skuList, new IEASdkAPICallback.ISdkGetPurchaseProductCallback() {
                @Override
                public void onGetSuccess(List<SkuDetailsBean> list) {
                    // Keying by SKU lets the game look products up by id; if the SDK returns one
                    // SKU twice, the later entry overwrites the earlier.
                    Map<String, SkuDetailsBean> map = new HashMap<>();
                    for(SkuDetailsBean bean  : list) {
                        map.put(bean.getmSku(),bean);
                    }
                    String json = new Gson().toJson(map);
                    Log.d("RogueTWSDK","------GetIapProductList----onGetSuccess--"+json);

                    // A null cb means the product list is built and logged but never delivered.
                    if(cb != null) {
                        cb.OnIapList(json);
                    }
                }

                @Override
                public void onGetFailed() {
                    Log.d("RogueTWSDK", "------GetIapProductList----Failed--");
                }
            });
        }
    }

    /**
     * The extra map is passed through as given, without copying or checking.
     */
    public static void LogEvent(String eventName, HashMap<String, String> extra) {
        Log.d("RogueTWSDK", "event " + eventName);
        EASdkPlatform.getInstance().tortatixTrackEvent(RogueTWSDKActivity.GetContext(), eventName, extra);
    }

    public static void LogEventAD(String eventName, HashMap<String, String> eventstr) {
        Log.d("RogueTWSDK", "event " + eventName);
        // Copied into an Object-valued map because Java generics do not let a HashMap of String
        // values stand in for one of Object values; a null eventstr makes putAll throw.
        HashMap<String, Object> extra = new HashMap<>();
        extra.putAll(eventstr);
        EASdkPlatform.getInstance().trackEventAD(eventName,extra);
    }

    /**
     * Stores ip and port first so later create-role and login events in ConfirmSubmitUserInfo
     * reuse them. Both tracking calls read _sCurUser, so PrepareSubmitUserInfo must have run
     * before this.
     */
    public static void SubmitLoginInfo(boolean result,String ip,String port,String errCode, String errMsg ){
        _lastIp=ip;
        _lastPort=port;
        if(result){
            EASdkPlatform.getInstance().trackEventRoleLogin(
                    RogueTWSDKActivity.GetContext(), _sCurUser.getUserId(),  _sCurUser.getRoleId(),
                    String.valueOf(_sCurUser.getZoneId()),  _sCurUser.getVip(),  _sCurUser.getLv(),_lastIp, _lastPort);
        }else{
            EASdkPlatform.getInstance().trackEventRoleLoginError(
                    RogueTWSDKActivity.GetContext(), _sCurUser.getUserId(),  _sCurUser.getRoleId(),
                    String.valueOf(_sCurUser.getZoneId()),  _sCurUser.getVip(),  _sCurUser.getLv(),_lastIp, _lastPort,errCode,errMsg);
        }
    }

    /**
     * Snapshot of the current role, all held as text, built by PrepareSubmitUserInfo and read by
     * the tracking events.
     */
    static class OneSDKUserInfo {
        private String roleId;
        private String roleName;
        private String lv;
        private String zoneId;
        private String zoneName;
        private String balance;
        private String partyName;
        private String vip;
        private String roleCreateTime;
        /**
         * Account id copied from _userId when the snapshot is built, not updated afterwards.
         */
        private String userId;

        /**
         * 角色id
         */
        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String id) {
            this.roleId = id;
        }

        /**
         * 角色名
         */
        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String name) {
            this.roleName = name;
        }

        /**
         * 角色等级
         */
        public String getLv() {
            return lv;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        /**
         * 区服id
         */
        public String getZoneId() {
            return zoneId;
        }

        public void setZoneId(String id) {
            this.zoneId = id;
        }

        /**
         * 区服名称
         */
        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String name) {
            this.zoneName = name;
        }

        /**
         * 角色拥有虚拟币
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * 角色帮派
         */
        public String getPartyName() {
            return partyName;
        }

        public void setPartyName(String name) {
            this.partyName = name;
        }

        /**
         * 角色VIP等级
         */
        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        /**
         * 角色创建时间
         */
        public String getRoleCreateTime() {
            return roleCreateTime;
        }

        public void setRoleCreateTime(String time) {
            this.roleCreateTime = time;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String id) {
            this.userId = id;
        }
    }

    class SimpleSkuDetailsBean {
        public String mPrice;
        public String mPriceCurrencyCode;
        public String mSku;
        public String mType;
    }

    /**
     * Builds a new snapshot and replaces _sCurUser, so earlier fields are not merged. serverId
     * becomes text, for example 101 becomes "101", and partyId is stored as partyName. _userId is
     * read at call time and is null if login has not succeeded.
     */
    public static void PrepareSubmitUserInfo(String roleId, String roleName,
                                             String roleLevel, int serverId,
                                             String serverName, String balance, String partyId,
                                             String viplevel, String roleCreateTime){
        OneSDKUserInfo data = new OneSDKUserInfo();
        data.setUserId(_userId);
        data.setRoleId(roleId);
        data.setRoleName(roleName);
        data.setLv(roleLevel);
        data.setZoneId(String.valueOf(serverId));
        data.setZoneName(serverName);
        data.setBalance(balance);
        data.setPartyName(partyId);
        data.setVip(viplevel);
        data.setRoleCreateTime(roleCreateTime);

        _sCurUser = data;
    }

    /**
     * Convenience path equal to PrepareSubmitUserInfo followed right away by ConfirmSubmitUserInfo
     * with the same event name.
     */
    public static void DirectSubmitUserInfo(String eventType, String roleId,
                                            String roleName, String roleLevel,
                                            int serverId, String serverName,
                                            String balance, String partyId,
                                            String vipLevel, String roleCreateTime
    ){
        PrepareSubmitUserInfo(roleId, roleName, roleLevel,serverId, serverName, balance, partyId, vipLevel, roleCreateTime);
        ConfirmSubmitUserInfo(eventType);
    }

    /**
     * Translates the event name into a numeric code and sends the matching role event from the
     * stored snapshot. A null eventType throws from the string switch.
     */
    public static void ConfirmSubmitUserInfo(String eventType){
        EASdkPlatform sdk = EASdkPlatform.getInstance();
        Context context = RogueTWSDKActivity.GetContext();
        // Without a prior PrepareSubmitUserInfo there is nothing to report, so the call quietly
        // does nothing.
        if (_sCurUser == null)
            return;
        // Stays -1 for any name other than the four handled ones, which makes the second switch
        // send nothing.
        int event = -1;
        switch (eventType) {
            case "create_role":
                event = 0;
                break;
            case "login":
                event = 1;
                break;
            case "logout":
                event = 2;
                break;
            case "level_up":
                event = 3;
                break;
        }
        switch (event) {
            // Create and login events include the last ip and port from SubmitLoginInfo, or empty
            // strings if it never ran; logout and level-up events omit them.
            case 0:
                sdk.trackEventRoleCreate(context, _sCurUser.getUserId(),  _sCurUser.getRoleId(),
                        String.valueOf(_sCurUser.getZoneId()),  _sCurUser.getVip(),  _sCurUser.getLv(),
                        _lastIp, _lastPort);
                break;
            case 1:
                sdk.trackEventRoleLogin(context, _sCurUser.getUserId(),  _sCurUser.getRoleId(),
                        String.valueOf(_sCurUser.getZoneId()),  _sCurUser.getVip(),  _sCurUser.getLv(),
                        _lastIp, _lastPort);
                break;
            case 2:
                sdk.trackEventRoleLogout(context, _sCurUser.getUserId(),  _sCurUser.getRoleId(),
                        String.valueOf(_sCurUser.getZoneId()),  _sCurUser.getVip(),  _sCurUser.getLv());
                break;
            case 3:
                sdk.trackEventRoleUpdate(context, _sCurUser.getUserId(),  _sCurUser.getRoleId(),
                        String.valueOf(_sCurUser.getZoneId()),  _sCurUser.getVip(),  _sCurUser.getLv());
                break;
        }
    }

    public static void PrepareSubmitUserInfoExtend(int serverId, String serverName, String partyid) {
    }


    /**
     * Schedules the app's launch intent one second ahead with AlarmManager and then kills the
     * process. The alarm is held by the system service, so it outlives this process and starts the
     * app again.
     */
    public static void RestartGame() {
        Activity context = RogueTWSDKActivity.GetContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getApplication().getPackageName());
        // FLAG_ONE_SHOT lets the pending intent fire once, so the restart does not repeat.
        PendingIntent restartIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
        // Exits immediately after scheduling; any code after a RestartGame call never runs.
        System.exit(0);
    }

    /**
     * Maps "Begin", "Success" and "Error" to lowercase SDK names; any other value sends an empty
     * event name, and null throws from the string switch.
     */
    public static void ResReqEvent(String type, String resPath, String name, String resType){
        String event = "";
        switch (type) {
            case "Begin":
                event = "begin";
                break;
            case "Success":
                event = "success";
                break;
            case "Error":
                event = "error";
                break;
        }
        EASdkPlatform.getInstance().tortatixGameResReqEvent(RogueTWSDKActivity.GetContext(), event, resPath, name, resType);
    }

    /**
     * Uses the same Begin, Success and Error mapping as ResReqEvent, then forwards the
     * asset-update fields unchanged.
     */
    public static void UpdateAssetEvent(String type, String kind, String type2, String itemId) {
        String event = "";
        switch (type) {
            case "Begin":
                event = "begin";
                break;
            case "Success":
                event = "success";
                break;
            case "Error":
                event = "error";
                break;
        }
        EASdkPlatform.getInstance().tortatixGameUpdateAssetEvent(RogueTWSDKActivity.GetContext(), event, kind, type2, itemId);
    }

    /**
     * Same mapping as ResReqEvent; only the event name is reported.
     */
    public static void ResDecEvent(String type) {
        String event = "";
        switch (type) {
            case "Begin":
                event = "begin";
                break;
            case "Success":
                event = "success";
                break;
            case "Error":
                event = "error";
                break;
        }
        EASdkPlatform.getInstance().tortatixGameResDecEvent(RogueTWSDKActivity.GetContext(), event);
    }

    /**
     * Same mapping as ResReqEvent, followed by the server-list request details.
     */
    public static void GetServerListEvent(String type, String Url, String addr, String detail) {
        String event = "";
        switch (type) {
            case "Begin":
                event = "begin";
                break;
            case "Success":
                event = "success";
                break;
            case "Error":
                event = "error";
                break;
        }
        EASdkPlatform.getInstance().tortatixGameGetServerListEvent(RogueTWSDKActivity.GetContext(), event, Url, addr, detail);
    }

    /**
     * Returns the first /proc/cpuinfo line containing "hardware" in any case, then "&", then
     * Build.HARDWARE. If no line matches, the result starts with "&", and any read error returns
     * an empty string.
     */
    public static String GetCPU() {
        try {
            String[] cpuInfo = {"", ""};  //0-cpuinfo中的hardware行  //1-Build.HARDWARE
            FileReader fr = new FileReader("/proc/cpuinfo");
            final int BUFFER_SIZE = 8192;
            BufferedReader buf_reader = new BufferedReader(fr, BUFFER_SIZE);
            String line;
            while ((line = buf_reader.readLine()) != null) {
                if (line.toLowerCase().indexOf("hardware") != -1) {
                    cpuInfo[0] = line;
                    // Stops at the first matching line, so later hardware lines are ignored.
                    break;
                }
            }
            cpuInfo[1] = Build.HARDWARE;
            buf_reader.close();
            return cpuInfo[0] + "&" + cpuInfo[1];
        } catch (Exception ex) {
            Log.d("RogueTWSDK", "GetCPU Failed!");

        }

        return "";
    }
    /**
     * Empty until SubmitLoginInfo runs; create and login role events send whatever is stored here.
     */
    private static String _lastIp="";
    private static String _lastPort="";
    /**
     * Current role snapshot, null until PrepareSubmitUserInfo is called.
     */
    private static OneSDKUserInfo _sCurUser;
    /**
     * Set on login success, cleared on login failure, cancel and logout; copied into each new
     * snapshot.
     */
    private static String _userId;
    /**
     * The single listener that receives all results; null until SetCallback is called.
     */
    static private CallbackStruct _sSDKCb;
}
