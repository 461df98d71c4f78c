/*
 * A single list of subjects, each an id and name pair, read through getters only.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Study data of a course per subject.
 */
public class StudyCourseDateBean {
    /**
     * Null by default; it stays null if never assigned.
     */
    private List<SubjectListsBean> subject_lists;

    public List<SubjectListsBean> getSubject_lists() {
        return subject_lists;
    }

    public static class SubjectListsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
