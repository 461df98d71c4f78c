package com.ralrovio.data.bean.mine;

/**
 * A watched lesson of the user's history: the course and lesson, how much of it was watched and
 * where watching stopped.
 */
public class UserHistory {
    private int stage_goods_id;
    private int class_id;
    private int subset_id;
    private int last_second;
    private String stage_goods_name;
    private String subset_name;
    private String study_rate;
    private String watch_time;

    public int getStage_goods_id() {
        return stage_goods_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public int getSubset_id() {
        return subset_id;
    }

    public int getLast_second() {
        return last_second;
    }

    public String getStage_goods_name() {
        return stage_goods_name;
    }

    public String getSubset_name() {
        return subset_name;
    }

    public String getStudy_rate() {
        return study_rate;
    }

    public String getWatch_time() {
        return watch_time;
    }
}
