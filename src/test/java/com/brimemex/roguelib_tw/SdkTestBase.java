/*
 * Gives every test class a freshly launched RogueTWSDKActivity and a Callbacks recorder.
 * LoginSession is a singleton that lives across tests. startApp therefore resets it and clears the
 * app id before the launch, so each test begins uninitialised and signed out.
 */
package com.brimemex.roguelib_tw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tortatix.easdk_lib.LoginSession;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the launcher does, with nobody signed in, and sets the game's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected ActivityController<RogueTWSDKActivity> controller;
    protected RogueTWSDKActivity activity;
    protected final Callbacks calls = new Callbacks();

    @Before
    public void startApp() {
        LoginSession.getInstance().reset();
        LoginSession.getInstance().setAppId(null);
        // The launcher intent for the app's own package starts the activity with the MAIN and
        // LAUNCHER intent that AppTest expects to find in the log.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(RogueTWSDKActivity.class, launch).setup();
        activity = controller.get();
        RogueTWSDK.SetCallback(calls);
    }

    /**
     * Returns the view added last to the content frame, which is where the web views shown by the
     * SDK end up.
     */
    protected static View lastContentView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * InitSDK must come before Login, or the login fails; afterwards calls.list holds the init
     * callback at index 0 and the login callback at index 1.
     */
    protected void login() {
        RogueTWSDK.InitSDK(7, "key");
        RogueTWSDK.Login();
    }
}
