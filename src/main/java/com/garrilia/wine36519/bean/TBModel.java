package com.garrilia.wine36519.bean;

/**
 * A server response whose data is a single object.
 */
public class TBModel<T> extends BaseModel<T> {
    private T data;

    public T getData() {
        return data;
    }
}
