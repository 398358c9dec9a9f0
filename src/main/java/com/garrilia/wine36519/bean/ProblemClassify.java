package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * 常见问题分类
 */
public class ProblemClassify {
    private int problemClassifyId;
    private String name;
    private String icon;
    private List<Problem> problemList;

    public int getProblemClassifyId() {
        return problemClassifyId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<Problem> getProblemList() {
        return problemList;
    }
}
