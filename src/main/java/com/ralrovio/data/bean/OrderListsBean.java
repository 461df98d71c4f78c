/*
 * Holds a list of orders, each with id, trade number, paid amount and its goods, where each goods
 * has a name, service period and spec names. The goods shape matches part of OrderDetailBean2 but
 * is a separate class, so a change to one does not reach the other.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of the user's orders.
 */
public class OrderListsBean {
    /**
     * Null when the data has no lists entry, so check it before iterating.
     */
    private List<ListsBeanX> lists;

    public List<ListsBeanX> getLists() {
        return lists;
    }

    /**
     * The X suffix keeps it apart from the innermost ListsBean, which holds spec names.
     */
    public static class ListsBeanX {
        private int id;
        private String trade_no;
        private String real_pay_money;
        private List<SubListsBean> sub_lists;

        public int getId() {
            return id;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getReal_pay_money() {
            return real_pay_money;
        }

        public List<SubListsBean> getSub_lists() {
            return sub_lists;
        }

        public static class SubListsBean {
            private String goods_name;
            private String service_start_time;
            private String service_end_time;
            private List<ListsBean> lists;

            public String getGoods_name() {
                return goods_name;
            }

            public String getService_start_time() {
                return service_start_time;
            }

            public String getService_end_time() {
                return service_end_time;
            }

            public List<ListsBean> getLists() {
                return lists;
            }

            public static class ListsBean {
                private String specs_info_name;

                public String getSpecs_info_name() {
                    return specs_info_name;
                }
            }
        }
    }
}
