package com.garrilia.wine36519.bean;

/**
 * The user, kept as JSON in the preference "user".
 */
public class User {
    private String token;
    private String phone;
    private String nickName;
    private String avatarUrl;
    private String birthday;
    private String industry;
    private String company;
    private String occupation;
    private int gender;
    private int level;
    private String memberLevel;
    private double balance;
    private double bgBalance;
    private boolean payPswSetUp;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public double getBalance() {
        return balance;
    }

    public double getBgBalance() {
        return bgBalance;
    }

    public boolean isPayPswSetUp() {
        return payPswSetUp;
    }

    public void setPayPswSetUp(boolean payPswSetUp) {
        this.payPswSetUp = payPswSetUp;
    }
}
