/*
 * Carries a single service phone string with a getter and setter; it stays null until set.
 */
package com.garrilia.wine36519.bean;

public class BasicSetting {
    private String servicePhone;

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }
}
