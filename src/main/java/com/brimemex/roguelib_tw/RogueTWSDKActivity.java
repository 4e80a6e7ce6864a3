/*
 * Runs the Unity player activity and forwards its lifecycle, intent, permission and
 * activity-result events to the EASdkPlatform singleton, each after the matching super call.
 * onCreate stores the instance in a static field, fits the layout to the display cutout, and only
 * then passes the launching intent to the SDK. Cutout handling picks one of two libraries. A
 * reflective probe of android.util.FtFeature chooses NotchFit when it reports true, and NotchTools
 * otherwise. The window goes back to full screen each time it regains focus.
 */
package com.brimemex.roguelib_tw;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayerActivity;
import com.tortatix.easdk_lib.EASdkPlatform;
import com.wcl.notchfit.NotchFit;
import com.wcl.notchfit.args.NotchProperty;
import com.wcl.notchfit.core.OnNotchCallBack;

import java.lang.reflect.Method;

import notchtools.geek.com.notchtools.NotchTools;

public class RogueTWSDKActivity extends UnityPlayerActivity {
    private static final int COMMON_APPID = 0;
    private static final String COMMON_APPKEY = "YOUR_APP_KEY";

    /**
     * Stays null until the first onCreate, then holds the most recently created instance.
     * GetContext returns it as is.
     */
    private static RogueTWSDKActivity mContext;
    public static RogueTWSDKActivity GetContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Log.d("PROCESS", "onCreate: Start");
        super.onCreate(bundle);
        Log.d("PROCESS", "onCreate: initOneSDKAPI");
        // Assigned only after super.onCreate returns, so GetContext called during the Unity
        // player's own setup still sees null or an older instance.
        mContext = this;
        Log.d("PROCESS", "onCreate: fullScreenUseStatus");
        // Cutout fitting runs before the SDK's onCreate, so the window flags are already set when
        // the SDK starts.
        FitNotch();
        Log.d("PROCESS", "onCreate: Finish");
        // 透传唤起的 Intent
        EASdkPlatform.getInstance().onCreate(this, getIntent());
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        // Acts only on gaining focus. Losing focus leaves the window unchanged.
        if (focus) {
            NotchTools.getFullScreenTools().fullScreenUseStatus(this);
        }
        super.onWindowFocusChanged(focus);
    }

    /**
     * 统一全面屏适配
     */
    protected void FitNotch(){
        /**
         * 判断是否在vivo中，手机厂商FtFeature源码中。
         */
        if(hasNotchInVivo()) {
            Log.d("NotchFit","fitTranslucent");
            NotchFit.fitTranslucent(this, new OnNotchCallBack(){

                /**
                 * 刘海屏参数回调
                 */
                @Override
                public void onNotchReady(NotchProperty property) {
                    Log.d("NotchFit","fitTranslucent callback" + property.isNotchEnable() );
                }
            });

        }else{
            Log.d("NotchTools","fullScreenUseStatus");
            NotchTools.getFullScreenTools().fullScreenUseStatus(this, new notchtools.geek.com.notchtools.core.OnNotchCallBack(){

                @Override
                public void onNotchPropertyCallback(notchtools.geek.com.notchtools.core.NotchProperty notchProperty) {
                    notchProperty.getMarginTop();
                }
            });

        }
    }

    /**
     * 仅vivo手机生效
     */
    boolean hasNotchInVivo() {
        boolean ret = false;
        try {
            // loadClass throws when the class does not exist. The exception is caught below, ret
            // stays false, and FitNotch takes the NotchTools branch.
            Class FtFeature = this.getClassLoader().loadClass("android.util.FtFeature");
            Method[] method = FtFeature.getDeclaredMethods();

            if (method == null)
                return ret;

            // Uses the first declared method whose name matches isFeatureSupport, ignoring case.
            // If no method matches, ret stays false.
            for (int i = 0; i < method.length; i++) {
                if (method[i] != null && method[i].getName().equalsIgnoreCase("isFeatureSupport")) {
                    // Invokes with FtFeature as the receiver and one int argument, then unboxes
                    // the result to boolean. An exception from the invoke or the cast is caught
                    // below and leaves ret false.
                    ret = (boolean) method[i].invoke(FtFeature, new Object[]{0x00000020});
                    break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return ret;
    }



    @Override
    protected void onRestart() {
        super.onRestart();
        EASdkPlatform.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放相关资源
        EASdkPlatform.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // activity 返回结果对应回调
        EASdkPlatform.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限回调
        EASdkPlatform.getInstance().onRequestPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        EASdkPlatform.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EASdkPlatform.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
