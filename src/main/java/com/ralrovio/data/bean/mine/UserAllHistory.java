/*
 * Holds two UserHistory lists, week_in and week_out, stored and returned by reference without
 * copying; each stays null until set.
 */
package com.ralrovio.data.bean.mine;

import java.util.List;

public class UserAllHistory {
    private List<UserHistory> week_in;
    private List<UserHistory> week_out;

    public List<UserHistory> getWeek_in() {
        return week_in;
    }

    public void setWeek_in(List<UserHistory> week_in) {
        this.week_in = week_in;
    }

    public List<UserHistory> getWeek_out() {
        return week_out;
    }

    public void setWeek_out(List<UserHistory> week_out) {
        this.week_out = week_out;
    }
}
