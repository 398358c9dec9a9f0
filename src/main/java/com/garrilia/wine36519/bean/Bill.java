/*
 * An invoice title with taxpayer, bank and registration details, all read-only, Serializable so a
 * Bill can be passed whole in an Intent or Bundle.
 */
package com.garrilia.wine36519.bean;

import java.io.Serializable;

/**
 * An invoice title.
 */
public class Bill implements Serializable {
    private int invoiceId;
    private String rise;
    /**
     * riseType and riseTypeCode are separate strings, and nothing here keeps them in step.
     */
    private String riseType;
    private String riseTypeCode;
    private String taxpayerNum;
    private String bank;
    private String account;
    private String registerAddress;
    private String registerPhone;
    private String mailbox;

    public int getInvoiceId() {
        return invoiceId;
    }

    public String getRise() {
        return rise;
    }

    public String getRiseType() {
        return riseType;
    }

    public String getRiseTypeCode() {
        return riseTypeCode;
    }

    public String getTaxpayerNum() {
        return taxpayerNum;
    }

    public String getBank() {
        return bank;
    }

    public String getAccount() {
        return account;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public String getMailbox() {
        return mailbox;
    }
}
