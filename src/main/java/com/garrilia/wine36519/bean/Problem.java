/*
 * A frequently asked question with read-only content plus an expand flag, the only field with a
 * setter.
 */
package com.garrilia.wine36519.bean;

/**
 * A frequently asked question.
 */
public class Problem {
    private int problemId;
    /**
     * Has the same name and type as the id in ProblemClassify; nothing here checks that they
     * agree.
     */
    private int problemClassifyId;
    private String name;
    private String describe;
    private String answer;
    /**
     * expand starts false and is not tied to any other field.
     */
    private boolean expand;

    public int getProblemId() {
        return problemId;
    }

    public int getProblemClassifyId() {
        return problemClassifyId;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
