/*
 * Checks what RogueTWSDKActivity and the device helpers of RogueTWSDK do once the app is launched.
 * The activity sets a fullscreen immersive window and passes its launch intent, lifecycle calls
 * and permission results on to the SDK. The SDK logs each of these under the tag "EASdkPlatform",
 * which logged reads by prefix, so only the start of each message is pinned. Further tests cover
 * the CPU string, loading a bitmap from a path and the restart that schedules an alarm before
 * exiting the process.
 */
package com.brimemex.roguelib_tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

public class AppTest extends SdkTestBase {

    /**
     * True if any message logged under the SDK's tag starts with the given text, so intents are
     * matched by the start of their toString.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("EASdkPlatform").stream().anyMatch(log -> log.msg.startsWith(message));
    }

    @Test
    public void startFitsTheScreenAndHandsTheLaunchIntentToTheSdk() {
        assertSame(activity, RogueTWSDKActivity.GetContext());
        // Both the window flag and the decor view's immersive bits must be set; masking with the
        // three flags ignores any other visibility bits.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        int immersive = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility() & immersive);
        assertTrue(logged("onCreate Intent { act=android.intent.action.MAIN cat=[android.intent.category.LAUNCHER]"));
    }

    @Test
    public void lifecycleReachesTheSdkAndDestroyEndsTheSession() {
        login();
        // A pause, stop, restart, new intent and permission result must each reach the SDK while
        // the login survives them all; only destroy ends it.
        controller.pause().stop().restart();
        controller.newIntent(new Intent("deep.link"));
        activity.onRequestPermissionsResult(5, new String[0], new int[0]);
        assertTrue(logged("onPause"));
        assertTrue(logged("onRestart"));
        assertTrue(logged("onNewIntent Intent { act=deep.link"));
        assertTrue(logged("onRequestPermissionResult 5"));
        assertTrue(RogueTWSDK.IsHasLogin());
        controller.destroy();
        assertFalse(RogueTWSDK.IsHasLogin());
    }

    @Test
    public void getCpuJoinsTheHardwareLineAndBuildHardware() throws Exception {
        // The expected value is rebuilt the same way: the first /proc/cpuinfo line containing
        // "hardware" in any case, or "" if there is none, joined to Build.HARDWARE with "&".
        String line = Files.readAllLines(Paths.get("/proc/cpuinfo")).stream()
                .filter(l -> l.toLowerCase().contains("hardware")).findFirst().orElse("");
        assertEquals(line + "&" + Build.HARDWARE, RogueTWSDK.GetCPU());
    }

    @Test
    public void getBitmapFromPathDecodesAFileAndGivesNullForAMissingOne() throws Exception {
        File file = new File(activity.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 6 by 4 PNG lets the width and height show that the file was decoded, not just
            // found.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap bitmap = RogueTWSDK.GetBitmapFromPath(file.getPath());
        assertEquals(6, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());
        assertNull(RogueTWSDK.GetBitmapFromPath(new File(activity.getCacheDir(), "missing.png").getPath()));
    }

    @Test
    public void restartGameSetsTheLaunchAlarmThenExits() {
        SecurityManager old = System.getSecurityManager();
        // System.exit would end the test JVM, so this security manager turns the exit into an
        // exception carrying its status. The old manager is put back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(Permission perm) { }
        });
        long before = System.currentTimeMillis();
        String exit = null;
        try {
            RogueTWSDK.RestartGame();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(old);
        }
        assertEquals("exit 0", exit);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The trigger time must lie between one second after the start and one second after the
        // return, so RestartGame sets an RTC alarm about one second ahead that launches
        // RogueTWSDKActivity again.
        assertTrue(alarm.getTriggerAtMs() >= before + 1000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 1000);
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RogueTWSDKActivity.class.getName(), launch.getComponent().getClassName());
    }
}
