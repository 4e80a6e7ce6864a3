package com.tortatix.easdk_lib.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's configuration as the app ships it: assets/easdk_config.xml, read once.
 */
public class XmlConfig {
    private static Properties config;

    public static synchronized Properties get(Context context) {
        if (config == null) {
            config = new Properties();
            try (InputStream in = context.getAssets().open("easdk_config.xml")) {
                config.loadFromXML(in);
            } catch (IOException e) {
                Log.e("XmlConfig", "easdk_config.xml", e);
            }
        }
        return config;
    }

    /**
     * True for the Google Play build.
     */
    public static boolean isGoogle(Context context) {
        return "google".equals(get(context).getProperty("store"));
    }
}
