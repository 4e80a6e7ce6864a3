/*
 * A Builder fills one ActivityConfig, which ActivitySDK.init keeps. Each time ActivitySDK.open
 * makes a window, it reads the sign info, size, position, domains and listeners from that object.
 */
package com.tortatix.activity;

/**
 * How ActivitySDK opens its web window: sign info, size and position, listeners and the domains
 * whose pages get the JS bridge.
 */
public class ActivityConfig {
    String appId;
    String channelId;
    /**
     * Width and height go straight into FrameLayout.LayoutParams, so MATCH_PARENT and WRAP_CONTENT
     * work too; left unset, both stay 0 and the window has no size.
     */
    int width;
    int height;
    int positionX;
    int positionY;
    /**
     * A host matches a domain d when it equals d or ends with ".d", so "x.d" matches and "xd" does
     * not; null gives no page the bridge.
     */
    String[] webSecurityDomains;
    ActivitySDK.OnJsActionListener onJsActionListener;
    ActivitySDK.OnWebCloseListener onWebCloseListener;

    public static class Builder {
        private final ActivityConfig config = new ActivityConfig();

        public Builder addSignInfo(String appId, String channelId) {
            config.appId = appId;
            config.channelId = channelId;
            return this;
        }

        public Builder setSize(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public Builder setPosition(int x, int y) {
            config.positionX = x;
            config.positionY = y;
            return this;
        }

        public Builder setOnJsActionListener(ActivitySDK.OnJsActionListener listener) {
            config.onJsActionListener = listener;
            return this;
        }

        public Builder setWebSecurityDomains(String[] domains) {
            config.webSecurityDomains = domains;
            return this;
        }

        public Builder setOnWebCloseListener(ActivitySDK.OnWebCloseListener listener) {
            config.onWebCloseListener = listener;
            return this;
        }

        /**
         * Returns the builder's own object, so setters called after build still change it.
         */
        public ActivityConfig build() {
            return config;
        }
    }
}
