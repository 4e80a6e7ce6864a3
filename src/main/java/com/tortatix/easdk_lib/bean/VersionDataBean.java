package com.tortatix.easdk_lib.bean;

/**
 * The app version data, as the session keeps it.
 */
public class VersionDataBean {
}
