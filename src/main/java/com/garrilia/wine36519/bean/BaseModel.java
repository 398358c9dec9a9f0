package com.garrilia.wine36519.bean;

/**
 * The part every server response shares: code "0" means success and "30001" an expired login; msg
 * is the message to show. Subclasses declare their own data, so no field of that name may be added
 * here.
 */
public class BaseModel<T> {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
