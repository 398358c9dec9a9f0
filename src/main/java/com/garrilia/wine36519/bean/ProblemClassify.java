/*
 * A FAQ category with a name, an icon and its questions, all read-only; problemList is null if
 * never set, since nothing here initialises it.
 */
package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * A category of frequently asked questions.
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
