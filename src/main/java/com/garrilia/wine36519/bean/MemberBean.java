package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * 会员等级列表
 */
public class MemberBean {
    private List<Member> list;

    public List<Member> getList() {
        return list;
    }
}
