package com.tortatix.easdk_lib.listener;

/**
 * Listener for the SDK's events, as the session keeps it.
 */
public interface SdkEventListener {
}
