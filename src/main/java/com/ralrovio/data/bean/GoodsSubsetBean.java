/*
 * Describes a set of goods: a class_info record, a qr_code string, an is_buy int and a list of
 * ChildrenBean items. Each ChildrenBean can hold its own children list, so the items form a tree
 * of any depth, and each item also carries note_lists of SubsetNoteListsBean.ListsBean entries.
 * Besides the stored fields, ChildrenBean has boolean flags and numbers such as state and
 * last_second that are only set and read through accessors; no method here computes or checks a
 * value.
 */
package com.ralrovio.data.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSubsetBean {

    /**
     * The type comes from SubsetNoteListsBean, so this bean and that one share the same class info
     * shape, and a change to ClassInfoBean affects both.
     */
    private SubsetNoteListsBean.ClassInfoBean class_info;
    private String qr_code;
    private int is_buy;

    public SubsetNoteListsBean.ClassInfoBean getClass_info() {
        return class_info;
    }

    public void setClass_info(SubsetNoteListsBean.ClassInfoBean class_info) {
        this.class_info = class_info;
    }

    /**
     * Top level of the item tree; it may be null, and unlike ChildrenBean.getChildren its getter
     * does not replace null with an empty list.
     */
    private List<ChildrenBean> lists;

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public List<ChildrenBean> getLists() {
        return lists;
    }

    public void setLists(List<ChildrenBean> lists) {
        this.lists = lists;
    }


    /**
     * One node of the tree; its parent_id and its place in a parent's children list are stored
     * independently, and nothing here keeps the two in step.
     */
    public static class ChildrenBean {

        private int id;
        private String name;
        private int parent_id;
        private String vid;
        private int is_audition;
        private int v_time;
        private String d_url;
        private List<SubsetNoteListsBean.ListsBean> note_lists;
        private List<ChildrenBean> children;
        /**
         * The four boolean flags default to false and are not tied to any other field; for
         * example, setting isSelect does not change isPlay or isExpanded.
         */
        private boolean isContinue;
        private String watch_rate;
        private boolean isExpanded;
        private boolean isPlay;
        private boolean isSelect;
        private int is_update;
        private String filePath;
        private int state;
        private int last_second;
        private int is_last;
        private String created_at;
        private int data_type;
        /**
         * Per-item is_buy, stored apart from the outer GoodsSubsetBean is_buy; the two are never
         * synced here.
         */
        private int is_buy;
        private String snapshot_vtt;

        public String getSnapshot_vtt() {
            return snapshot_vtt;
        }

        public void setSnapshot_vtt(String snapshot_vtt) {
            this.snapshot_vtt = snapshot_vtt;
        }


        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getD_url() {
            return d_url;
        }

        public void setD_url(String d_url) {
            this.d_url = d_url;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<SubsetNoteListsBean.ListsBean> getNote_lists() {
            return note_lists;
        }

        public void setNote_lists(List<SubsetNoteListsBean.ListsBean> note_lists) {
            this.note_lists = note_lists;
        }

        public boolean isContinue() {
            return isContinue;
        }

        public void setContinue(boolean aContinue) {
            isContinue = aContinue;
        }

        public String getWatch_rate() {
            return watch_rate;
        }

        public void setWatch_rate(String watch_rate) {
            this.watch_rate = watch_rate;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getIs_update() {
            return is_update;
        }

        public void setIs_update(int is_update) {
            this.is_update = is_update;
        }

        /**
         * Never returns null: when children is null a new empty ArrayList is made on each call, so
         * items added to that list are lost and the field stays null until setChildren runs. Code
         * walking the tree can recurse without null checks, stopping at empty lists.
         */
        public List<ChildrenBean> getChildren() {

            return null == children ? new ArrayList<>() : children;
        }

        /**
         * Passing null is allowed and makes getChildren go back to returning fresh empty lists.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public int getV_time() {
            return v_time;
        }

        public void setV_time(int v_time) {
            this.v_time = v_time;
        }

        public int getIs_audition() {
            return is_audition;
        }

        public void setIs_audition(int is_audition) {
            this.is_audition = is_audition;
        }


        public int getData_type() {
            return data_type;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getIs_last() {
            return is_last;
        }

        public void setIs_last(int is_last) {
            this.is_last = is_last;
        }

        public int getLast_second() {
            return last_second;
        }

        public void setLast_second(int last_second) {
            this.last_second = last_second;
        }



    }


}
