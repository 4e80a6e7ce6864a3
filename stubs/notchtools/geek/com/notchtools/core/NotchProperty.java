package notchtools.geek.com.notchtools.core;

/**
 * Small replacement for the NotchTools library's notch description: the notch's height at the top.
 */
public class NotchProperty {
    private final int marginTop;

    public NotchProperty(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginTop() {
        return marginTop;
    }
}
