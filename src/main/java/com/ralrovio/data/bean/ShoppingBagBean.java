/*
 * Holds a list of offered goods, each a ThingsBean with text fields, two prices and a deleted
 * flag; the class exposes only getters, so nothing here changes the data once it is set.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Goods offered in a live room.
 */
public class ShoppingBagBean {
    /**
     * Never assigned in this class, so it stays null until filled; check it before iterating.
     */
    private List<ThingsBean> things;

    public List<ThingsBean> getThings() {
        return things;
    }

    public static class ThingsBean {
        private String name;
        private String img;
        private String introduce;
        /**
         * Both prices are strings, so any sum or comparison needs the caller to parse them first.
         */
        private String shop_price;
        private String market_price;
        /**
         * An int flag rather than a boolean; this class gives its values no meaning.
         */
        private int deleted;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getDeleted() {
            return deleted;
        }
    }
}
