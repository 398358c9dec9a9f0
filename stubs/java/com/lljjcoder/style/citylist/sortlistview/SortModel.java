/*
 * Stand-in for the city list library (com.lljjcoder.style.citylist.sortlistview.SortModel): a city
 * name with the letter it is sorted under.
 */
package com.lljjcoder.style.citylist.sortlistview;

public class SortModel {
    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
