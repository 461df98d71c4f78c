/*
 * A read-only question as received: every field has only a getter, and the nested comments,
 * options and user answer come as their own objects.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A question as the server sends it; the screens copy it into QuestionsBean / ChildBean.
 */
public class ChoiceQuestionsBean {
    /**
     * Ids are ints here, while AnswerExamBean holds question_id as a String, so copying one over
     * needs a conversion.
     */
    private int id;
    private int chapter_id;
    private int question_type_id;
    private int cap_question_id;
    private String stem;
    private String answer;
    private String analyze;
    private String difficult;
    /**
     * comment_count is a separate field, so it does not follow the size of the comment list.
     */
    private List<CommentBean> comment;
    private int comment_count;
    private String notes;
    private List<OptionsBean> options;
    /**
     * Two raw counts; a rate from them, such as 30 of 40 as 75%, needs a guard for all_answer 0.
     */
    private int all_true;
    private int all_answer;
    private int favorites;
    private String vague;
    /**
     * accuracy is text, separate from all_true and all_answer, so it is not derived from them
     * here.
     */
    private String accuracy;
    /**
     * Null unless filled, so check it before reading answer or judgment.
     */
    private UseranswerBean useranswer;

    public int getId() {
        return id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getQuestion_type_id() {
        return question_type_id;
    }

    public int getCap_question_id() {
        return cap_question_id;
    }

    public String getStem() {
        return stem;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalyze() {
        return analyze;
    }

    public String getDifficult() {
        return difficult;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getNotes() {
        return notes;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public int getAll_true() {
        return all_true;
    }

    public int getAll_answer() {
        return all_answer;
    }

    public int getFavorites() {
        return favorites;
    }

    public String getVague() {
        return vague;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public UseranswerBean getUseranswer() {
        return useranswer;
    }

    public static class UseranswerBean {
        private String answer;
        private String judgment;

        public String getAnswer() {
            return answer;
        }

        public String getJudgment() {
            return judgment;
        }
    }
}
