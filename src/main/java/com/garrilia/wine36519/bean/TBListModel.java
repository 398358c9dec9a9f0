package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * A server response whose data is a list.
 */
public class TBListModel<T> extends BaseModel<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
