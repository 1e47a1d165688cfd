// Stand-in for cn.finalteam.galleryfinal.ThemeConfig (GalleryFinal 1.4.x): picker screen colours.
package cn.finalteam.galleryfinal;

/**
 * Carries only the title bar colour, which is 0 if never set.
 */
public class ThemeConfig {

    private final int titleBarBgColor;

    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
    }

    public int getTitleBarBgColor() {
        return titleBarBgColor;
    }

    public static class Builder {
        private int titleBarBgColor;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
