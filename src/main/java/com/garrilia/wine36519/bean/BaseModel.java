package com.garrilia.wine36519.bean;

/**
 * 接口返回数据的公共部分：code 为 "0" 表示成功，"30001" 表示登录已过期；msg 为提示信息。
 * 子类各自声明 data，这里不能再有同名字段。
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
