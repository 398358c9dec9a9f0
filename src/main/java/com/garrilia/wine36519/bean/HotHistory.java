/*
 * Pairs two Tag lists, hotList and historyList, with plain accessors; each list stays null until
 * its setter is called.
 */
package com.garrilia.wine36519.bean;

import java.util.List;

public class HotHistory {
    private List<Tag> hotList; //热门搜索
    private List<Tag> historyList; //历史搜索

    public List<Tag> getHotList() {
        return hotList;
    }

    public void setHotList(List<Tag> hotList) {
        this.hotList = hotList;
    }

    public List<Tag> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<Tag> historyList) {
        this.historyList = historyList;
    }
}
