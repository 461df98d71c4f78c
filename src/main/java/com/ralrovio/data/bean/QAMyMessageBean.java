/*
 * Holds one page of the user's Q&A messages together with a total across all pages, so a list can
 * compare the items loaded so far with total to tell whether more remain. Each message carries its
 * own id, the id and title of the question it refers to, platform and subject ids, text, image,
 * rejection text, time and a status code.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of the user's Q&A messages.
 */
public class QAMyMessageBean {
    private int total;
    private List<MessagesBean> messages;

    public int getTotal() {
        return total;
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean {
        private int id;
        /**
         * Id of the question the message belongs to, while id is the message's own.
         */
        private int question_id;
        private int platform_id;
        private int subject_id;
        private String subjectaliax;
        private String title;
        private String question_title;
        private String img;
        private String reject;
        private String time;
        /**
         * Kept as a raw int; the bean attaches no meaning to its values, and reject is a separate
         * string.
         */
        private int status;
        /**
         * The only field with a setter, so it is local state the app writes, such as marking rows
         * in a list; it starts false.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubjectaliax() {
            return subjectaliax;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion_title() {
            return question_title;
        }

        public String getImg() {
            return img;
        }

        public String getReject() {
            return reject;
        }

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
