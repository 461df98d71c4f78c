/*
 * Nests study totals three levels deep: a DetailBean with class-wide time and rate strings, a list
 * of DataBean rows each pairing an InfoBean summary with ListsBean entries, and a float rate for
 * each entry. Only DataBean is mutable, through its expanded flag, which a caller toggles to show
 * or hide that row's lists.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Study data of a class: totals and the per-course rows.
 */
public class StudyClassCompleteBean {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        /**
         * The totals are strings, not numbers; the class does no parsing or unit handling.
         */
        private String final_total_time;
        private String final_study_time;
        private String final_study_rate;
        /**
         * Null by default when never filled; iterate only after a null check.
         */
        private List<DataBean> data;

        public String getFinal_total_time() {
            return final_total_time;
        }

        public String getFinal_study_time() {
            return final_study_time;
        }

        public String getFinal_study_rate() {
            return final_study_rate;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private InfoBean info;
            private List<ListsBean> lists;
            /**
             * Defaults to false, so every row starts collapsed until setExpanded(true) is called
             * on it.
             */
            private boolean expanded;

            public InfoBean getInfo() {
                return info;
            }

            public List<ListsBean> getLists() {
                return lists;
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            /**
             * Repeats the three total fields of DetailBean but scoped to one row, and adds that
             * row's name.
             */
            public static class InfoBean {
                private String name;
                private String final_total_time;
                private String final_study_time;
                private String final_study_rate;

                public String getName() {
                    return name;
                }

                public String getFinal_total_time() {
                    return final_total_time;
                }

                public String getFinal_study_time() {
                    return final_study_time;
                }

                public String getFinal_study_rate() {
                    return final_study_rate;
                }
            }

            public static class ListsBean {
                private String name;
                /**
                 * Unlike the string rates above, this rate is a float, so callers can compute with
                 * it directly; no range is enforced here.
                 */
                private float study_rate;
                private String study_time;
                private String total_time;

                public String getName() {
                    return name;
                }

                public float getStudy_rate() {
                    return study_rate;
                }

                public String getStudy_time() {
                    return study_time;
                }

                public String getTotal_time() {
                    return total_time;
                }
            }
        }
    }
}
