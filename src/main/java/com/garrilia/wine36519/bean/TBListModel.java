package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * 接口返回数据 若 data 是列表
 */
public class TBListModel<T> extends BaseModel<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
