/*
 * Checks the events RogueTWSDK sends to the analytics server. Each test starts with the SDK
 * initialised for app 7 and the server's list emptied. only() asserts that exactly one event
 * arrived, removes it and checks its name, so every call is matched to the single event it causes.
 * Role events keep state between calls: ConfirmSubmitUserInfo reuses the role from the last
 * submission and the address from the last login report.
 */
package com.brimemex.roguelib_tw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tortatix.standin.AnalyticsServer;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackingTest extends SdkTestBase {

    @Before
    public void initAndClearTheServer() {
        RogueTWSDK.InitSDK(7, "key");
        AnalyticsServer.received.clear();
    }

    private AnalyticsServer.Event only(String name) {
        assertEquals(1, AnalyticsServer.received.size());
        AnalyticsServer.Event event = AnalyticsServer.received.remove(0);
        assertEquals(name, event.name);
        return event;
    }

    /**
     * Takes keys and expected values in pairs; params not named here are not checked.
     */
    private static void assertParams(Map<String, Object> params, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            assertEquals(keysAndValues[i], keysAndValues[i + 1], params.get(keysAndValues[i]));
        }
    }

    @Test
    public void logEventsReachTrackingWithAppAndChannel() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("stage", "3");
        RogueTWSDK.LogEvent("tutorial_done", extra);
        // Plain events get the app id and the channel added, and AD events get the app id.
        assertParams(only("tutorial_done").params, "stage", "3", "appId", "7", "channel", "TW-GP");
        RogueTWSDK.LogEventAD("purchase_ad", extra);
        assertParams(only("purchase_ad").params, "stage", "3", "appId", "7");
    }

    @Test
    public void roleEventsCarryTheRoleAndTheLastLoginAddress() {
        RogueTWSDK.DirectSubmitUserInfo("create_role", "r1", "Hero", "1", 12, "S12", "0", "p", "0", "1700000000");
        // Before any login report, the ip and port fields are empty strings.
        assertParams(only("role_create").params, "roleId", "r1", "zoneId", "12", "level", "1", "ip", "", "port", "");

        RogueTWSDK.SubmitLoginInfo(true, "127.0.0.1", "7001", "", "");
        assertParams(only("role_login").params, "ip", "127.0.0.1", "port", "7001");
        RogueTWSDK.SubmitLoginInfo(false, "127.0.0.2", "7002", "E5", "timeout");
        assertParams(only("role_login_error").params, "ip", "127.0.0.2", "errCode", "E5", "errMsg", "timeout");
        RogueTWSDK.ConfirmSubmitUserInfo("login");
        // Confirming a login reuses the role from the earlier submission and the address of the
        // latest report, even a failed one.
        assertParams(only("role_login").params, "roleId", "r1", "ip", "127.0.0.2", "port", "7002");

        RogueTWSDK.ConfirmSubmitUserInfo("level_up");
        Map<String, Object> levelUp = only("role_level_up").params;
        // The level-up event carries no address fields at all.
        assertTrue(!levelUp.containsKey("ip") && !levelUp.containsKey("port"));
        RogueTWSDK.ConfirmSubmitUserInfo("logout");
        only("role_logout");
    }

    @Test
    public void gameEventsCarryTheirStep() {
        RogueTWSDK.ResReqEvent("Begin", "/res/a.bundle", "a", "bundle");
        // The step is lowered, so "Begin" becomes "begin", and a step such as "Other" becomes
        // empty.
        assertParams(only("res_req").params, "step", "begin", "resPath", "/res/a.bundle", "name", "a", "resType", "bundle");
        RogueTWSDK.GetServerListEvent("Other", "http://127.0.0.1/list", "addr", "d");
        assertParams(only("get_server_list").params, "step", "", "url", "http://127.0.0.1/list");
    }

    @Test
    public void nothingIsSentBeforePrepareOrForAnUnknownEventType() throws Exception {
        // Clearing the stored user by reflection makes a confirm with no prepared role send
        // nothing. After preparing, "Login" with a capital L is an unknown type and also sends
        // nothing.
        Field user = RogueTWSDK.class.getDeclaredField("_sCurUser");
        user.setAccessible(true);
        user.set(null, null);
        RogueTWSDK.ConfirmSubmitUserInfo("login");
        RogueTWSDK.PrepareSubmitUserInfo("r1", "Hero", "1", 12, "S12", "0", "p", "0", "1700000000");
        RogueTWSDK.ConfirmSubmitUserInfo("Login");
        assertEquals(List.of(), AnalyticsServer.received);
    }
}
