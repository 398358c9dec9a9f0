package com.garrilia.wine36519.bean;

/**
 * 接口返回数据 若 data 是分页列表对象 PaginationObj 存放列表数据
 */
public class TBPaginationModel<T> extends BaseModel {
    /**
     * Here data is a PaginationObj page of T, not a single object.
     */
    private PaginationObj<T> data;

    public PaginationObj<T> getData() {
        return data;
    }

    public void setData(PaginationObj<T> data) {
        this.data = data;
    }
}
