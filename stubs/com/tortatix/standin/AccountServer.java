package com.tortatix.standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the SDK's account server (a sign-in service, not rebuilt). Guest sign-in keeps one
 * account for each app and device and gives it a fresh token at every sign-in; binding marks the
 * account bound.
 */
public final class AccountServer {

    public static final class Account {
        public final String playerId;
        public String token;
        public boolean bound;

        Account(String playerId) {
            this.playerId = playerId;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();

    private AccountServer() {}

    public static synchronized Account guestLogin(String appId, String deviceId) {
        String key = appId + "/" + deviceId;
        Account account = accounts.get(key);
        if (account == null) {
            account = new Account(String.valueOf(100001 + accounts.size()));
            accounts.put(key, account);
        }
        account.token = UUID.randomUUID().toString();
        return account;
    }

    /**
     * Marks the account bound when the token is the one of its latest sign-in.
     */
    public static synchronized boolean bind(String playerId, String token) {
        for (Account account : accounts.values()) {
            if (account.playerId.equals(playerId) && account.token.equals(token)) {
                account.bound = true;
                return true;
            }
        }
        return false;
    }
}
