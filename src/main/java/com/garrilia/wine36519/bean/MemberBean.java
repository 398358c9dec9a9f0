package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * The list of member levels.
 */
public class MemberBean {
    private List<Member> list;

    public List<Member> getList() {
        return list;
    }
}
