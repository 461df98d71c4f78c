/*
 * Holds one page of replay entries with the current and last page numbers. Each entry has a title,
 * an avid, an effective start and end, and a nested UserBean.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A page of live replays.
 */
public class LiveBroadcastPlaybackBean {
    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String avid;
        /**
         * The effective window is two strings, so treating it as time needs parsing.
         */
        private String effective_start;
        private String effective_end;
        private UserBean user;

        public String getTitle() {
            return title;
        }

        public String getAvid() {
            return avid;
        }

        public String getEffective_start() {
            return effective_start;
        }

        public String getEffective_end() {
            return effective_end;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Holds only a nickname and an avatar string for the entry's user.
         */
        public static class UserBean {
            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
