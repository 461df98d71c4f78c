/*
 * Holds the detail of one order as nested read-only objects: info carries the money fields,
 * payment time and way, recipient and address, plus two lists, one of bought goods with their spec
 * names and one of gifts grouped by type. No field has a setter, so values come only from
 * reflective deserialization and stay fixed once built. Amounts and times are kept as strings, so
 * any arithmetic or date handling needs parsing by the caller.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Detail of an order: prices, payment, recipient and the bought goods with their gifts.
 */
public class OrderDetailBean2 {
    /**
     * Stays null when the data has no info object, and every other value hangs off it, so callers
     * check it before reading anything else.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String trade_no;
        private String total_product;
        private String goods_discount_price;
        private String real_pay_money;
        private String post_fee;
        private String pay_time;
        private String pay_way;
        /**
         * An int rather than a boolean; the bean attaches no meaning to its values, so any test on
         * it is the caller's choice.
         */
        private int is_have_material;
        private String receiver;
        private String receiver_phone;
        private String province_name;
        private String city_name;
        private String region_name;
        private String address;
        /**
         * One entry per bought goods; a goods with several specs carries several names in its own
         * lists.
         */
        private List<SubListsBean> sub_lists;
        /**
         * Gifts grouped by type; each group's lists holds the resource names of that type.
         */
        private List<GiveListsBean> give_lists;

        public String getTrade_no() {
            return trade_no;
        }

        public String getTotal_product() {
            return total_product;
        }

        public String getGoods_discount_price() {
            return goods_discount_price;
        }

        public String getReal_pay_money() {
            return real_pay_money;
        }

        public String getPost_fee() {
            return post_fee;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_way() {
            return pay_way;
        }

        public int getIs_have_material() {
            return is_have_material;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getAddress() {
            return address;
        }

        public List<SubListsBean> getSub_lists() {
            return sub_lists;
        }

        public List<GiveListsBean> getGive_lists() {
            return give_lists;
        }

        /**
         * Its nested ListsBean shares its simple name with GiveListsBean.ListsBean, so code
         * outside must qualify it through the outer class to get the right one.
         */
        public static class SubListsBean {
            private int goods_id;
            private int goods_type;
            private String goods_name;
            /**
             * Service period bounds passed through as strings, unparsed.
             */
            private String service_start_time;
            private String service_end_time;
            private List<ListsBean> lists;

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_type() {
                return goods_type;
            }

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

        public static class GiveListsBean {
            private String type;
            private List<ListsBean> lists;

            public String getType() {
                return type;
            }

            public List<ListsBean> getLists() {
                return lists;
            }

            /**
             * A different type from SubListsBean.ListsBean despite the same name; it holds a
             * resource name, not a spec name.
             */
            public static class ListsBean {
                private String resource_name;

                public String getResource_name() {
                    return resource_name;
                }
            }
        }
    }
}
