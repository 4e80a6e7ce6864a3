package com.tortatix.easdk_lib.bean;

/**
 * The player that a sign-in entered, with its token.
 */
public class PlayerLoginResultBean {
    private final String playerId;
    private final String token;

    public PlayerLoginResultBean(String playerId, String token) {
        this.playerId = playerId;
        this.token = token;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getToken() {
        return token;
    }
}
