/*
 * Static checks on form strings: a phone-number pattern, blank tests and a password length test.
 */
package com.zallero.daming.util;

import java.util.regex.Pattern;

public class JudgeUtil {
    public static final String REG_MOBILE = "^(0|86|17951)?(1)[0-9]{10}$";
    public static final String UTF_8 = "UTF-8";

    public static boolean isPhone(String str) {
        // The whole string must match: an optional 0, 86 or 17951 prefix, then 1 followed by ten
        // more digits.
        return Pattern.matches(REG_MOBILE, str);
    }

    public static boolean isNull(String value) {
        return value.equals("");
    }

    public static boolean isPass(String pass){
        // Returns true when the password is shorter than six characters.
        return pass.length() < 6;
    }

    public static boolean isEmpty(String value) {
        return value == null || "".equalsIgnoreCase(value.trim()) || "null".equalsIgnoreCase(value.trim());
    }

}
