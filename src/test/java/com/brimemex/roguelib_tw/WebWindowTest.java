package com.brimemex.roguelib_tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

public class WebWindowTest extends SdkTestBase {

    @Before
    public void initActivitySdk() {
        RogueTWSDK.InitActivitySDK("app1", "ch1", false, new String[]{"127.0.0.1"}, 300, 200, 10, 20);
    }

    private WebView show(String url) {
        RogueTWSDK.ShowWebViewWithUrl(url, true);
        return (WebView) lastContentView(activity);
    }

    private static void callPage(Object bridge, String method, Object... args) throws Exception {
        // The bridge methods take either no argument or one String, so the parameter types follow
        // from the argument count.
        Method call = bridge.getClass().getMethod(method, args.length == 0 ? new Class<?>[0] : new Class<?>[]{String.class});
        call.setAccessible(true);
        call.invoke(bridge, args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageOpensSignedAtTheConfiguredSizeAndPosition() {
        WebView window = show("http://127.0.0.1:8080/event");
        String url = shadowOf(window).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:8080/event?") && url.contains("appId=app1") && url.contains("channelId=ch1"));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) window.getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(200, params.height);
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
    }

    @Test
    public void jsActionIsAnsweredAndClosingReachesTheListener() throws Exception {
        WebView window = show("http://127.0.0.1:8080/event");
        Object bridge = shadowOf(window).getJavascriptInterface("ActivitySDK");
        callPage(bridge, "action", "claim");
        // The action is answered by calling onJsResult in the page with the action name and an
        // empty second argument.
        assertEquals("onJsResult(\"claim\",\"\")", shadowOf(window).getLastEvaluatedJavascript());
        callPage(bridge, "close");
        // close takes the window out of its parent and tells the listener, which logs onWebClose.
        assertNull(window.getParent());
        assertTrue(ShadowLog.getLogsForTag("ActivitySDK").stream().anyMatch(log -> log.msg.startsWith("onWebClose")));
    }

    @Test
    public void releasedSdkOpensNothing() {
        Object before = lastContentView(activity);
        RogueTWSDK.ActivityRelease();
        // After release the content frame keeps the same last view, so no window was added.
        assertSame(before, show("http://127.0.0.1:8080/event"));
    }

    @Test
    public void pageOutsideTheSecurityDomainsGetsNoBridge() {
        // A page whose host is outside the allowed domains loads without the ActivitySDK bridge.
        assertNull(shadowOf(show("http://other.example/event")).getJavascriptInterface("ActivitySDK"));
    }
}
