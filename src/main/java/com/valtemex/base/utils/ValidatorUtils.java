package com.valtemex.base.utils;

import java.util.regex.Pattern;

/**
 * Format checks of user input.
 */
public class ValidatorUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 6 to 16 letters or digits. */
    private static final Pattern TEXT_PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    public static boolean isTextPassword(String password) {
        return TEXT_PASSWORD.matcher(password).matches();
    }
}
