/*
 * Wraps a page of withdrawal rows with the current and last page numbers, read only through
 * getters.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of the user's withdrawals.
 */
public class DistributionWithdrawalLogBean {
    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One withdrawal. Both created_at and price are kept as text, so dates and amounts need
     * parsing before use as numbers.
     */
    public static class DataBean {
        private String created_at;
        private String price;

        public String getCreated_at() {
            return created_at;
        }

        public String getPrice() {
            return price;
        }
    }
}
