/*
 * Repeats most of ExamBeanV2's scalar fields (rank, total, avg, redbag, time, exam_record_id,
 * curr, count and type) but holds its questions one level deeper, inside QuestionsBeans. It is not
 * a subclass of ExamBeanV2, so code written against ExamBeanV2 cannot accept it. The two types
 * share only ExamBeanV2.SubjectiveBean.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * 模拟试题中的数据bean
 */
public class ModelTestExamBean {
    //模拟试题必须字段
    private QuestionsBeans questions;
    /**
     * Returns the nested QuestionsBeans; it is null until the setter or a deserializer fills it,
     * so callers must check it before reading the lists inside.
     */
    public QuestionsBeans getQuestions() {
        return questions;
    }
    public void setQuestions(QuestionsBeans questions) {
        this.questions = questions;
    }

    //用户当前排名
    private String rank;
    public String getRank() {
        return rank;
    }
    public void setRank(String rank) {
        this.rank = rank;
    }

    private String total;
    public String getTotal() {
        return total;
    }
    public void setTotal(String total) {
        this.total = total;
    }

    //平均得分线
    private String avg;
    public String getAvg() {
        return avg;
    }
    public void setAvg(String avg) {
        this.avg = avg;
    }

    //当前红包
    private RedbagBean redbag;
    public RedbagBean getRedbag() {
        return redbag;
    }
    public void setRedbag(RedbagBean redbag) {
        this.redbag = redbag;
    }

    //考试时间
    private int time;
    public int getTime() {
        return time;
    }
    public void setTime(int time) {
        this.time = time;
    }

    /**
     * An int, so an absent record id reads as 0.
     */
    private int exam_record_id;
    //考试id
    public int getExam_record_id() {
        return exam_record_id;
    }

    public void setExam_record_id(int exam_record_id) {
        this.exam_record_id = exam_record_id;
    }

    private String curr;
    //当前考试进度
    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    //总题数
    private int count;
    public int getCount() {
        return count;
    }
    public void setCount(int count) {
        this.count = count;
    }

    //题型总分或最高分
    private int type;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested class holding three lists, choice, subjective and questions, and it can be
     * created without an enclosing ModelTestExamBean.
     */
    public static class QuestionsBeans {
        private List<ChoiceQuestionsBean> choice;
        public List<ChoiceQuestionsBean> getChoice() {
            return choice;
        }
        public void setChoice(List<ChoiceQuestionsBean> choice) {
            this.choice = choice;
        }

        /**
         * Uses ExamBeanV2.SubjectiveBean, so subjective items have the same type in both exam
         * beans.
         */
        private List<ExamBeanV2.SubjectiveBean> subjective;
        public List<ExamBeanV2.SubjectiveBean> getSubjective() {
            return subjective;
        }
        public void setSubjective(List<ExamBeanV2.SubjectiveBean> subjective) {
            this.subjective = subjective;
        }

        private List<ChoiceQuestionsBean> questions;
        public List<ChoiceQuestionsBean> getQuestions() {
            return questions;
        }
        public void setQuestions(List<ChoiceQuestionsBean> questions) {
            this.questions = questions;
        }
    }
}
