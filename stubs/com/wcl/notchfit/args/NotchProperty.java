package com.wcl.notchfit.args;

/**
 * Small replacement for the NotchFit library's notch description: whether the screen has a notch.
 */
public class NotchProperty {
    private final boolean notchEnable;

    public NotchProperty(boolean notchEnable) {
        this.notchEnable = notchEnable;
    }

    public boolean isNotchEnable() {
        return notchEnable;
    }
}
