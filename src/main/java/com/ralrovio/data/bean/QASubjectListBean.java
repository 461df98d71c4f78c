/*
 * Holds a tree of subjects: each ListBean may contain child ListBeans in subjects, so one class
 * serves every level of the tree.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Subjects a Q&A question can be filed under.
 */
public class QASubjectListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String title;
        /**
         * Children of the same type; may be null, so a walk down the tree checks before iterating.
         */
        private List<ListBean> subjects;
        /**
         * Local selection flag with a setter; starts false.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public List<ListBean> getSubjects() {
            return subjects;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
