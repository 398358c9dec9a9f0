/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.CoordType): BD09LL is Baidu's own, GCJ02 the one AMap uses.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
