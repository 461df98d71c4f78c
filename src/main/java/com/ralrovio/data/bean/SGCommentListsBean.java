/*
 * Holds the ratings of one goods: a summary with average and count, the rating list, and two int
 * flags on the user's purchase and on specs. Each rating carries text, time, a star value, the
 * rater's avatar and nickname, and the names of the specs bought.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Ratings of a goods: summary, whether the user bought it and the rating list.
 */
public class SGCommentListsBean {
    /**
     * Int flags, not booleans; the bean leaves their values uninterpreted.
     */
    private int is_buy;
    private int is_specs;
    private TotalInfoBean total_info;
    private List<ListsBean> lists;

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_specs() {
        return is_specs;
    }

    public TotalInfoBean getTotal_info() {
        return total_info;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class TotalInfoBean {
        /**
         * Average and count arrive as strings, so showing them needs no formatting but computing
         * with them needs parsing.
         */
        private String avg_num;
        private String total_num;

        public String getAvg_num() {
            return avg_num;
        }

        public String getTotal_num() {
            return total_num;
        }
    }

    public static class ListsBean {
        private String content;
        private String created_at;
        /**
         * A float, so fractional values such as 4.5 are kept, unlike the int fields elsewhere.
         */
        private float star;
        private StudentInfoBean student_info;
        /**
         * One spec name per entry; may be null, so check before joining them for display.
         */
        private List<BuySpecsArrBean> buy_specs_arr;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public float getStar() {
            return star;
        }

        public StudentInfoBean getStudent_info() {
            return student_info;
        }

        public List<BuySpecsArrBean> getBuy_specs_arr() {
            return buy_specs_arr;
        }

        public static class StudentInfoBean {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class BuySpecsArrBean {
            private String specs_name;

            public String getSpecs_name() {
                return specs_name;
            }
        }
    }
}
