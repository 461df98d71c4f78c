package com.ralrovio.data.bean;

/**
 * Referral totals: withdrawable amount, this month's income, order count and total income.
 */
public class DistributionTotalRecordBean {
    private String withdraw;
    private String income;
    private String count;
    private String sum;

    public String getWithdraw() {
        return withdraw;
    }

    public String getIncome() {
        return income;
    }

    public String getCount() {
        return count;
    }

    public String getSum() {
        return sum;
    }
}
