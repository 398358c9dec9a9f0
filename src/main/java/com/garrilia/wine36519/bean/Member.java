/*
 * A member level with a read-only name, level number, icon, month count and two double amounts.
 */
package com.garrilia.wine36519.bean;

/**
 * A member level.
 */
public class Member {
    private String name;
    private int level;
    private String icon;
    private int months;
    private double amount;
    /**
     * Neither amount nor discount is range-checked here.
     */
    private double discount;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getIcon() {
        return icon;
    }

    public int getMonths() {
        return months;
    }

    public double getAmount() {
        return amount;
    }

    public double getDiscount() {
        return discount;
    }
}
