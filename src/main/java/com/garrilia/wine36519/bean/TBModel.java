package com.garrilia.wine36519.bean;

/**
 * 接口返回数据 若 data 是单个对象
 */
public class TBModel<T> extends BaseModel<T> {
    private T data;

    public T getData() {
        return data;
    }
}
