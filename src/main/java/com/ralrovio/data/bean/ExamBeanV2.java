/*
 * Plain holder for exam data: rank, total and avg as strings; time, exam_record_id, count and type
 * as ints; curr as a string; a RedbagBean; and three lists, questions, choice and subjective. It
 * has no Parcel or Serializable support and no logic beyond getters and setters.
 * EstimationChoiceStartexamBean extends it. The nested SubjectiveBean groups child
 * ChoiceQuestionsBean items under one stem, together with its paper and type ids.
 */
package com.ralrovio.data.bean;

import java.util.List;

public class ExamBeanV2 {
    //用户当前排名
    private String rank;
    public String getRank() {
        return rank;
    }
    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * total is kept as a string while count is an int, so callers comparing the two must convert
     * one of them.
     */
    private String total;
    public String getTotal() {
        return total;
    }
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * questions and choice share the element type ChoiceQuestionsBean, and neither is filled from
     * the other; each holds only what its setter was given.
     */
    private List<ChoiceQuestionsBean> questions;
    public List<ChoiceQuestionsBean> getQuestions() {
        return questions;
    }
    public void setQuestions(List<ChoiceQuestionsBean> questions) {
        this.questions = questions;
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

    //主观题
    private List<SubjectiveBean> subjective;
    public List<SubjectiveBean> getSubjective() {
        return subjective;
    }
    public void setSubjective(List<SubjectiveBean> subjective) {
        this.subjective = subjective;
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
     * Unlike the string record ids in the Parcelable beans, this one is an int, so an absent value
     * reads as 0.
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

    private List<ChoiceQuestionsBean> choice;
    public List<ChoiceQuestionsBean> getChoice() {
        return choice;
    }

    public void setChoice(List<ChoiceQuestionsBean> choice) {
        this.choice = choice;
    }

    /**
     * Static nested class, so it can be created without an enclosing ExamBeanV2.
     * ModelTestExamBean.QuestionsBeans reuses it for its subjective list.
     */
    public static class SubjectiveBean {
        private int id;
        private int question_type_id;
        private String stem;
        private int exam_paper_id;
        private String question_type;
        /**
         * Holds the sub-questions that belong under this stem, as the same ChoiceQuestionsBean
         * type used by the outer lists.
         */
        private List<ChoiceQuestionsBean> child;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getQuestion_type_id() {
            return question_type_id;
        }

        public void setQuestion_type_id(int question_type_id) {
            this.question_type_id = question_type_id;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public int getExam_paper_id() {
            return exam_paper_id;
        }

        public void setExam_paper_id(int exam_paper_id) {
            this.exam_paper_id = exam_paper_id;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public List<ChoiceQuestionsBean> getChild() {
            return child;
        }

        public void setChild(List<ChoiceQuestionsBean> child) {
            this.child = child;
        }
    }
}
