package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * 分页列表：rows 为本页数据，total 为总条数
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
