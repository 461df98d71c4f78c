/*
 * Only the nested ListsBean has members; the outer class holds no list field, so it serves only as
 * a namespace for that row type.
 */
package com.ralrovio.data.bean;

/**
 * Agreements the user still has to sign.
 */
public class UnsignedListsBean {

    public static class ListsBean {
        private int order_id;
        private int goods_type;
        private int goods_id;
        private String agreement_info;
        /**
         * A long and the only field with a setter, so callers can count it down in place; no unit
         * or lower bound is enforced.
         */
        private long countdown;

        public int getOrder_id() {
            return order_id;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getAgreement_info() {
            return agreement_info;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }
    }
}
