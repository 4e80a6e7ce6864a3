/*
 * Holds what submitGameInfo receives. sdkPay later reads the server id and role id for the pay
 * call, and the other four fields have no getters.
 */
package com.tortatix.easdk_lib.bean;

/**
 * The game role that the player entered, as the game submits it.
 */
public class RoleInfoBean {
    private final String serverId;
    private final String serverName;
    private final String roleId;
    private final String roleName;
    private final String roleLevel;
    private final String vipLevel;

    public RoleInfoBean(String serverId, String serverName, String roleId, String roleName, String roleLevel, String vipLevel) {
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.vipLevel = vipLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getRoleId() {
        return roleId;
    }
}
