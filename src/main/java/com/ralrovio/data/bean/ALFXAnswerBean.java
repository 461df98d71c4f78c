package com.ralrovio.data.bean;

import java.util.List;

/**
 * Answers of a mixed (choice + case) exam as sent to the server.
 */
public class ALFXAnswerBean {

    public static class QuestionsBean {
        private List<AnswerExamBean> choice;
        private List<AnswerSubjectiveBean> subjective;

        public void setChoice(List<AnswerExamBean> choice) {
            this.choice = choice;
        }

        public void setSubjective(List<AnswerSubjectiveBean> subjective) {
            this.subjective = subjective;
        }
    }
}
