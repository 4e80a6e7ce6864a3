package com.tortatix.ad_statistics;

import android.content.Context;

import com.tortatix.easdk_lib.LoginSession;
import com.tortatix.standin.AnalyticsServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the SDK's tracking events, each with the app id and channel from the session. The user id
 * that an event carries is remembered and added to later events that carry none, until reset().
 */
public class StatisticsManager {
    private static final StatisticsManager instance = new StatisticsManager();

    private String userId;

    public static StatisticsManager getInstance() {
        return instance;
    }

    public void track(Context context, String name, Map<String, ?> params) {
        Map<String, Object> event = new HashMap<>(params);
        if (params.get("userId") != null) {
            userId = String.valueOf(params.get("userId"));
        } else {
            event.put("userId", userId);
        }
        event.put("appId", LoginSession.getInstance().getAppId());
        event.put("channel", LoginSession.getInstance().getChannel(context));
        AnalyticsServer.send(name, event);
    }

    public void reset() {
        userId = null;
    }
}
