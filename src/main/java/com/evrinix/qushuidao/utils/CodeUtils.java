package com.evrinix.qushuidao.utils;

/**
 * 脱敏
 */
public class CodeUtils {

    /**
     * Masks a real name: the first character stays and every other character becomes "*", so
     * "张三" shows "张*" and "欧阳娜娜" shows "欧***". A one-character name is left as it is.
     */
    public static String nameMask(String name) {
        if (name.length() <= 1)
            return name;
        StringBuilder sb = new StringBuilder();
        sb.append(name.charAt(0));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
