/*
 * Reads the channel name from the XmlConfig property "channel".
 */
package com.tortatix.easdk_lib.utils;

import android.content.Context;

public class ChannelUtils {

    public static String getChannel(Context context) {
        return XmlConfig.get(context).getProperty("channel");
    }
}
