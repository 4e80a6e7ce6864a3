/*
 * Holds the player id, token, login type and channel that getUserInfo reads from the session, each
 * set once in the constructor.
 */
package com.tortatix.easdk_lib;

/**
 * The signed-in player as the game reads it.
 */
public class UserInfoBean {
    private final String userId;
    private final String token;
    private final String loginType;
    private final String channel;

    public UserInfoBean(String userId, String token, String loginType, String channel) {
        this.userId = userId;
        this.token = token;
        this.loginType = loginType;
        this.channel = channel;
    }
}
