/*
 * Validates EditText contents for forms and reports each failure by calling setError on the field,
 * so the message appears at the field itself. Each check returns a boolean the caller can stop on.
 * The checks cover phone, email, password and URL formats, plus empty and mismatch tests.
 */
package com.garrilia.wine36519.utils;

import android.net.Uri;
import android.widget.EditText;

/**
 * 文本工具类
 */
public class EditTextUtils {


    /**
     * 验证手机号是否正确
     *
     * @param phone
     * @return
     */
    public static boolean isMobile(EditText phone) {
        String phoneEdit = phone.getText().toString();
        if (0 != phoneEdit.length() && null != phone) {
            // An 11-character number is required first. Only then is the trimmed text passed to
            // CheckPhoneUtils.isPhone.
            if (11 != phone.getText().toString().length()) {
                phone.setError("请输入正确的手机号");
                return false;
            }
            boolean res = CheckPhoneUtils.isPhone(phone.getText().toString().trim());
            if (res) {
                return true;
            } else {
                phone.setError("请输入正确的手机号");
                return false;
            }
        }
        phone.setError("请输入手机号");
        return false;

    }

    /*
     * 判断email格式是否正确
     */
    public static Boolean checkEmail(String email) {
        String reg = "^[a-z0-9A-Z]+[- | a-z0-9A-Z . _]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-z]{2,}$";
        if (email.matches(reg)) {
            return true;
        }
        return false;
    }


    /**
     * 判断文本框是否为空
     *
     * @param phone
     * @return
     */
    public static boolean isEmpty(EditText phone, String str) {
        // Returns true when the field is empty, and sets str as the field's error.
        if (0 == phone.getText().toString().length() || null == phone) {
            phone.setError(str);
            return true;
        }
        return false;
    }


    /**
     * 判断密码格式是否正确  6-12位
     *
     * @param phone
     * @return
     */
    public static boolean isPassword(EditText phone) {
        if (0 != phone.getText().toString().length() && null != phone) {
            // The length counts every character, spaces included. Lengths 6 to 12 pass, so 5 or 13
            // characters set an error.
            if (6 > phone.getText().toString().length() || null == phone) {
                phone.setError("密码为6~12位");
                return false;
            } else if (12 < phone.getText().toString().length()) {
                phone.setError("密码为6～12位");
                return false;
            }
            return true;
        } else {
            phone.setError("密码不能为空");
            return false;
        }


    }

    /**
     * 判断文本输入框的值是否一致
     *
     * @return
     */
    public static boolean isDiff(EditText pass, EditText repass) {
        // Returns true when the two texts differ. The comparison is exact and case-sensitive.
        if (pass.getText().toString().equals(repass.getText().toString())) {
            return false;
        } else {
            repass.setError("密码输入不一致");
            return true;
        }
    }

    /**
     * 检查URL格式是否有效
     *
     * @param url
     * @return
     */
    public static boolean isValidURI(String url) {
        if (url == null || url.indexOf(' ') >= 0 || url.indexOf('\n') >= 0) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        int dot = url.indexOf('.');
        if (dot >= url.length() - 2) {
            return false;
        }
        int colon = url.indexOf(':');
        if (dot < 0 && colon < 0) {
            return false;
        }

        if (colon >= 0) {
            if (dot < 0 || dot > colon) {
                for (int i = 0; i < colon; ++i) {
                    char c = url.charAt(i);
                    if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z')) {
                        return false;
                    }
                }
            } else {
                if (colon >= url.length() - 2) {
                    return false;
                }
                for (int i = colon + 1; i < colon + 3; ++i) {
                    char c = url.charAt(i);
                    if (c < '0' || c > '9') {
                        return false;
                    }
                }
            }
        }

        return true;
    }

}
