/*
 * Holds a paper's ranking: total participants, the user's own entry in info and the ranked list.
 * InfoBean and ListBean have the same four fields but are separate classes, so one cannot be
 * passed where the other is expected.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * Ranking of a paper: participants, the user's own entry and the list.
 */
public class ReportRankingListBean {
    private String total;
    private InfoBean info;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {
        private String avatar;
        private String nickname;
        /**
         * Rank as text; order it numerically only after parsing, since as text "10" sorts before
         * "9".
         */
        private String top;
        private String score;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTop() {
            return top;
        }

        public String getScore() {
            return score;
        }
    }

    public static class ListBean {
        private String avatar;
        private String nickname;
        private String top;
        private String score;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTop() {
            return top;
        }

        public String getScore() {
            return score;
        }
    }
}
