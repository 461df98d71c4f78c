/*
 * Holds the user's bought goods as ListsBean rows plus one RateInfoBean. Each row pairs a
 * StageGoodsInfoBean header with a list of SubjectArrBean subjects and four int flags. All data is
 * read only through getters.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * The user's bought goods and the study-rate reminder.
 */
public class GoodsBuyListsBean {
    private List<ListsBean> lists;
    private RateInfoBean rate_info;

    public List<ListsBean> getLists() {
        return lists;
    }

    public RateInfoBean getRate_info() {
        return rate_info;
    }

    public static class ListsBean {
        private StageGoodsInfoBean stage_goods_info;
        /**
         * is_update, is_most, is_not_watch and is_last_watch are ints, not booleans, so each is
         * tested by numeric comparison.
         */
        private int is_update;
        private int is_most;
        private int is_not_watch;
        private int is_last_watch;
        /**
         * One goods entry can hold several subjects, each with its own service start and end.
         */
        private List<SubjectArrBean> subject_arr;

        public StageGoodsInfoBean getStage_goods_info() {
            return stage_goods_info;
        }

        public int getIs_update() {
            return is_update;
        }

        public int getIs_most() {
            return is_most;
        }

        public int getIs_not_watch() {
            return is_not_watch;
        }

        public int getIs_last_watch() {
            return is_last_watch;
        }

        public List<SubjectArrBean> getSubject_arr() {
            return subject_arr;
        }

        public static class StageGoodsInfoBean {
            private int id;
            private String name;
            private String cover_img;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_img() {
                return cover_img;
            }
        }

        public static class SubjectArrBean {
            private String name;
            /**
             * Service start and end times are strings, so comparing them as dates needs parsing
             * first.
             */
            private String service_start_time;
            private String service_end_time;
            /**
             * is_last is an int flag, like the row-level flags.
             */
            private int is_last;

            public String getName() {
                return name;
            }

            public String getService_start_time() {
                return service_start_time;
            }

            public String getService_end_time() {
                return service_end_time;
            }

            public int getIs_last() {
                return is_last;
            }
        }
    }

    public static class RateInfoBean {
        /**
         * The reminder's only value is this int time.
         */
        private int time;

        public int getTime() {
            return time;
        }
    }
}
