package notchtools.geek.com.notchtools.core;

/**
 * Small replacement for the NotchTools library's callback.
 */
public interface OnNotchCallBack {
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
