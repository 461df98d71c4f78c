/*
 * Holds a grouped list as two levels of nested classes. The outer lists holds ListsBeanX groups,
 * each with a day string and its own lists of ListsBean records carrying int and string fields.
 * There is no parceling or logic here. Getters return the stored list objects themselves, so
 * changes made through them alter the bean.
 */
package com.ralrovio.data.bean;

import java.util.List;

public class WatchListssBean {

    /**
     * Outer level of ListsBeanX groups. The name lists is reused inside ListsBeanX with element
     * type ListsBean, so the two getLists methods return different list types.
     */
    private List<ListsBeanX> lists;

    public List<ListsBeanX> getLists() {
        return lists;
    }

    public void setLists(List<ListsBeanX> lists) {
        this.lists = lists;
    }

    /**
     * Group labelled by a day string. Nothing here checks that its records match that day or that
     * days are unique across groups.
     */
    public static class ListsBeanX {

        private String day;
        private List<ListsBean> lists;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * Nested inside ListsBeanX, so outside code names it WatchListssBean.ListsBeanX.ListsBean.
         */
        public static class ListsBean {

            /**
             * Boolean flag with accessors isShowDay() and setShowDay(); the setter drops the is
             * prefix, and the flag is false until set.
             */
            private boolean isShowDay;
            private int stage_goods_id;
            private int subject_id;
            private int class_id;
            private int subset_id;
            /**
             * last_second is an int, while last_watch_time and watch_rate are strings, so no
             * parsing or range check happens in this class.
             */
            private int last_second;
            private String last_watch_time;
            private String stage_goods_name;
            private String subject_name;
            private String subset_name;
            private String watch_rate;

            public boolean isShowDay() {
                return isShowDay;
            }

            public void setShowDay(boolean showDay) {
                isShowDay = showDay;
            }

            public int getStage_goods_id() {
                return stage_goods_id;
            }

            public void setStage_goods_id(int stage_goods_id) {
                this.stage_goods_id = stage_goods_id;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public int getSubset_id() {
                return subset_id;
            }

            public void setSubset_id(int subset_id) {
                this.subset_id = subset_id;
            }

            public int getLast_second() {
                return last_second;
            }

            public void setLast_second(int last_second) {
                this.last_second = last_second;
            }

            public String getLast_watch_time() {
                return last_watch_time;
            }

            public void setLast_watch_time(String last_watch_time) {
                this.last_watch_time = last_watch_time;
            }

            public String getStage_goods_name() {
                return stage_goods_name;
            }

            public void setStage_goods_name(String stage_goods_name) {
                this.stage_goods_name = stage_goods_name;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public String getSubset_name() {
                return subset_name;
            }

            public void setSubset_name(String subset_name) {
                this.subset_name = subset_name;
            }

            public String getWatch_rate() {
                return watch_rate;
            }

            public void setWatch_rate(String watch_rate) {
                this.watch_rate = watch_rate;
            }
        }
    }
}
