package com.tortatix.easdk_lib.bean;

import java.util.List;

/**
 * The account server's answer to a sign-in: how the user signed in, the token, and the players.
 */
public class CommonLoginBean {
    private final String loginType;
    private String token;
    private final List<PlayerBean> playerList;

    public CommonLoginBean(String loginType, String token, List<PlayerBean> playerList) {
        this.loginType = loginType;
        this.token = token;
        this.playerList = playerList;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<PlayerBean> getPlayerList() {
        return playerList;
    }
}
