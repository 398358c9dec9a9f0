/*
 * String key constants kept in one place, for location and search data.
 */
package com.garrilia.wine36519.utils;

/**
 * 使用key或其它字段统一管理
 */

public class DatasKey {
    public static final String LOCATION_INFO = "locationInfo";
    public static final String SEARCH_INFO = "searchInfo";
}
