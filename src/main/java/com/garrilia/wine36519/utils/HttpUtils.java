/*
 * Builds a query string from a map, giving the first pair "?" and later ones "&", in the map's
 * iteration order. Keys and values are appended unchanged, and an empty map gives "". Each pair is
 * also logged.
 */
package com.garrilia.wine36519.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.Set;

/**
 *  http请求工具类
 */

public class HttpUtils {


    public static String setGetUrl(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        //拼接字符串
        Set<String> strings = map.keySet();
        for (String key :
                strings) {
            String value = map.get(key);
            Log.d("HttpUtils",key+"  "+value);

            if (TextUtils.isEmpty(builder)) {
                builder.append("?" + key + "=" + value);
            } else {
                builder.append("&" + key + "=" + value);
            }

        }
        Log.d("aaaaaaaa","url=     "+builder.toString());
        return builder.toString();
    }
}
