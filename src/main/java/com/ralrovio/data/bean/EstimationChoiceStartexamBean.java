/*
 * Adds a share state and a name to ExamBeanV2, and inherits all of its exam fields and question
 * lists unchanged.
 */
package com.ralrovio.data.bean;

/**
 * 预估分考试Bean
 */
public class EstimationChoiceStartexamBean extends ExamBeanV2 {
    private int is_share;//2:还有考卷不显示分享，3:所有考卷完毕显示分享
    private String name;//预估分的考试名字

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
