/*
 * Carries the reply to order creation: pay_info holds what is needed to start a payment and
 * order_detail the trade number, amount and creation time. The Alipay part is one opaque string,
 * while the WeChat part is split into six separate string fields.
 */
package com.ralrovio.data.bean;

/**
 * A created order: what to hand to Alipay or WeChat Pay, and the order itself.
 */
public class OrderGenerateBean {
    private PayInfoBean pay_info;
    private OrderDetailBean order_detail;

    public PayInfoBean getPay_info() {
        return pay_info;
    }

    public OrderDetailBean getOrder_detail() {
        return order_detail;
    }

    public static class PayInfoBean {
        /**
         * Handed on as is; the bean neither parses nor checks it.
         */
        private String ali_app_pay_info;
        private WxAppPayInfoBean wx_app_pay_info;

        public String getAli_app_pay_info() {
            return ali_app_pay_info;
        }

        public WxAppPayInfoBean getWx_app_pay_info() {
            return wx_app_pay_info;
        }

        public static class WxAppPayInfoBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a string, not a number, so it can be passed on exactly as received.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }

    /**
     * Only three fields of the new order; OrderDetailBean2 holds a fuller order shape with goods
     * and address, and the two are unrelated types.
     */
    public static class OrderDetailBean {
        private String trade_no;
        private String real_pay_money;
        private String created_at;

        public String getTrade_no() {
            return trade_no;
        }

        public String getReal_pay_money() {
            return real_pay_money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
