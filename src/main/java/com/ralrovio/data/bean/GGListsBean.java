/*
 * Holds a list of class entries. Each entry has an id, name, cover image, audition flag and
 * purchase count, plus a PriceInfoBean and lists of tags and TeacherBean entries. Everything is
 * read only through getters.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of system classes.
 */
public class GGListsBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private int id;
        private String name;
        private String cover_img;
        /**
         * is_audition is an int flag rather than a boolean, so it is tested by comparing numbers.
         */
        private int is_audition;
        /**
         * total_buy_num is kept as a string, not a number.
         */
        private String total_buy_num;
        private PriceInfoBean price_info;
        private List<TagListsBean> tag_lists;
        private List<TeacherBean> teacher_lists;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public int getIs_audition() {
            return is_audition;
        }

        public String getTotal_buy_num() {
            return total_buy_num;
        }

        public PriceInfoBean getPrice_info() {
            return price_info;
        }

        public List<TagListsBean> getTag_lists() {
            return tag_lists;
        }

        public List<TeacherBean> getTeacher_lists() {
            return teacher_lists;
        }

        /**
         * Both prices are strings, so they need parsing before they can be compared or a
         * difference computed.
         */
        public static class PriceInfoBean {
            private String discount_price;
            private String normal_price;

            public String getDiscount_price() {
                return discount_price;
            }

            public String getNormal_price() {
                return normal_price;
            }
        }

        public static class TagListsBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
