package com.evrinix.qushuidao.utils;

import java.util.regex.Pattern;

/**
 * Login password rule shown to the user as "输入的密码由6-20位英文字母、数字或符号组成".
 */
public class PasswordUtils {

    /**
     * 6 to 20 printable ASCII characters other than the space: letters, digits and symbols.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,20}$");

    public static boolean checkPasswordFormal(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
