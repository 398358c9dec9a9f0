package com.garrilia.wine36519.bean;

/**
 * 意见反馈（列表未接入，暂无字段）
 */
public class Advice {
}
