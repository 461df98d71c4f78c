/*
 * Holds one live lesson and its teacher as read-only data. It has getters only, with no setters
 * and no constructor besides the implicit one, so values arrive only by filling the fields from
 * outside these methods, such as by reflection. The nested UserBean holds the teacher's display
 * data in the same way.
 */
package com.ralrovio.data.bean.welfare;

/**
 * A live lesson: time, state (0 coming, 1 live, 2 over), sign-up and purchase flags and the
 * teacher.
 */
public class LiveListBean {
    private int id;
    private int project_id;
    private String title;
    private String week;
    private String start_time;
    private String end_time;
    private String playback_date;
    /**
     * state is an int and is returned unchecked; any value outside the documented ones reaches
     * callers as is.
     */
    private int state;
    private int sign;
    private int purchase;
    /**
     * payment_price stays text; nothing here parses or formats it.
     */
    private String payment_price;
    /**
     * user is null whenever it was never filled, so callers of getUser must check before reading
     * the nickname or avatar.
     */
    private UserBean user;

    public int getId() {
        return id;
    }

    public int getProject_id() {
        return project_id;
    }

    public String getTitle() {
        return title;
    }

    public String getWeek() {
        return week;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPlayback_date() {
        return playback_date;
    }

    public int getState() {
        return state;
    }

    public int getSign() {
        return sign;
    }

    public int getPurchase() {
        return purchase;
    }

    public String getPayment_price() {
        return payment_price;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Has only getters for nickname and avatar; both are null unless filled.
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
