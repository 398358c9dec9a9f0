package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * One page of a list: rows holds this page's data and total the number of all rows.
 */
public class PaginationObj<T> {
    private List<T> rows;
    private int total;

    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
