/*
 * Wraps one InfoBean under the info field, so a caller reads note data as getInfo() and then the
 * InfoBean getters. Both classes only store and return values; nothing is checked, computed or
 * copied.
 */
package com.ralrovio.data.bean;

public class AddNoteBean {

    /**
     * Null until setInfo is called, and getInfo returns it as stored, so callers must check for
     * null before reading any note field.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested class, so it can be created without an AddNoteBean instance; its int fields
     * default to 0 and img to null when never set.
     */
    public static class InfoBean {

        private int id;
        private int student_id;
        private int stage_goods_id;
        private int class_id;
        private int class_subset_id;
        private String img;
        /**
         * Plain int with no unit conversion; whatever is set comes back unchanged.
         */
        private int current_video_time;

        public int getStudent_id() {
            return student_id;
        }

        public void setStudent_id(int student_id) {
            this.student_id = student_id;
        }

        public int getStage_goods_id() {
            return stage_goods_id;
        }

        public void setStage_goods_id(int stage_goods_id) {
            this.stage_goods_id = stage_goods_id;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public int getClass_subset_id() {
            return class_subset_id;
        }

        public void setClass_subset_id(int class_subset_id) {
            this.class_subset_id = class_subset_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getCurrent_video_time() {
            return current_video_time;
        }

        public void setCurrent_video_time(int current_video_time) {
            this.current_video_time = current_video_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
