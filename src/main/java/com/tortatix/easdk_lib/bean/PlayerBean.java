package com.tortatix.easdk_lib.bean;

/**
 * One player of the signed-in account.
 */
public class PlayerBean {
    private final String playerId;

    public PlayerBean(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
