/*
 * Wraps a page of referral order rows, each a DataBean, with the current and last page numbers.
 * All values are read only through getters.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of the user's referral orders.
 */
public class DistributionDistributionLogBean {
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
     * One row: id, type, name and thumb, an int total, sum as a string and an int carry_on. sum is
     * text, so it must be parsed before any arithmetic.
     */
    public static class DataBean {
        private int id;
        private int type;
        private String name;
        private String thumb;
        private int total;
        private String sum;
        private int carry_on;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public int getTotal() {
            return total;
        }

        public String getSum() {
            return sum;
        }

        public int getCarry_on() {
            return carry_on;
        }
    }
}
