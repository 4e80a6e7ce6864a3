package com.tortatix.standin;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics and log servers (not rebuilt): keeps each event it receives, and logs
 * it.
 */
public final class AnalyticsServer {

    public static final class Event {
        public final String name;
        public final Map<String, Object> params;

        Event(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final List<Event> received = new ArrayList<>();

    private AnalyticsServer() {}

    public static synchronized void send(String name, Map<String, Object> params) {
        Log.i("AnalyticsServer", name + " " + params);
        received.add(new Event(name, params));
    }
}
