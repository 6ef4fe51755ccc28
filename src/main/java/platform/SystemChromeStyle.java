package platform;

/** The system bars' colors and status icon brightness; null leaves one unchanged. */
public class SystemChromeStyle {
    public final Integer statusBarColor;
    public final Integer navigationBarColor;
    public final Boolean darkStatusIcons;

    public SystemChromeStyle(Integer statusBarColor, Integer navigationBarColor, Boolean darkStatusIcons) {
        this.statusBarColor = statusBarColor;
        this.navigationBarColor = navigationBarColor;
        this.darkStatusIcons = darkStatusIcons;
    }
}
