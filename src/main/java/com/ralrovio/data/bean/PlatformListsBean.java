/*
 * Lists the exam projects, each with id, full and short name, icon and a selection flag.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * The exam projects (platforms) the app offers.
 */
public class PlatformListsBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private int id;
        private String name;
        private String short_name;
        private String icon;
        /**
         * The only field with a setter, so the app can mark the chosen project locally; it stays
         * false unless set or supplied by the data.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
