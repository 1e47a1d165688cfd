package com.evrinix.qushuidao.color;

/**
 * 主题颜色
 * <p>
 * Colour strings in "#RRGGBB" form, read with Color.parseColor by every themed screen. Each field
 * is named after its default colour. WelComeActivity overwrites chat_538ef4 (gradient start) and
 * chat_3d76f6 (gradient end, main theme colour) from the server's gradual_color before any other
 * screen opens; the rest are fixed.
 */
public class ThemeColor {

    /**
     * Main theme colour and end of the theme gradient.
     */
    public static String chat_3d76f6 = "#3D76F6";

    /**
     * Start of the theme gradient.
     */
    public static String chat_538ef4 = "#538EF4";

    public static String chat_ffffff = "#FFFFFF";

    /**
     * Default text colour.
     */
    public static String default_333333 = "#333333";

    /**
     * Gradient of the "release to cancel" voice button.
     */
    public static String chat_d8dadd = "#D8DADD";

    public static String chat_c5c8cb = "#C5C8CB";
}
