/*
 * Returns a single CgBean course alongside a list of TimeExamAtBean classes; TimeExamBuyBean2 has
 * the same shape except that cg is a list, so the two are not interchangeable.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * What can be bought to join a mock exam (fire engineer projects): one course and some classes.
 */
public class TimeExamBuyBean {
    private CgBean cg;
    private List<TimeExamAtBean> at;

    public CgBean getCg() {
        return cg;
    }

    public List<TimeExamAtBean> getAt() {
        return at;
    }

    public static class CgBean {
        private int id;
        private String name;
        /**
         * The price stays a string, while entity and delay are ints.
         */
        private String shop_price;
        private int entity;
        private int delay;
        /**
         * Display window bounds kept as strings; no format is checked here.
         */
        private String exhibition_start;
        private String exhibition_end;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getEntity() {
            return entity;
        }

        public int getDelay() {
            return delay;
        }

        public String getExhibition_start() {
            return exhibition_start;
        }

        public String getExhibition_end() {
            return exhibition_end;
        }
    }
}
