package com.garrilia.wine36519.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验：1 开头，第二位 3-9，共 11 位
 */
public class CheckPhoneUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
