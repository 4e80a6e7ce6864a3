package com.tortatix.easdk_lib.bean;

/**
 * The user's privacy consent, as the session keeps it.
 */
public class PrivacyStateBean {
}
