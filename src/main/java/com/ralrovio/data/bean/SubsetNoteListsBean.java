/*
 * Bundles a chapter's note list with two context objects: ClassInfoBean for the class name and
 * SubsetInfoBean for the chapter's ids, name and v_time. Each ListsBean note carries text, an
 * image and the video position it belongs to. Every member is a read-only getter.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * The notes of a course chapter (subset) with the class and chapter it belongs to.
 */
public class SubsetNoteListsBean {
    private ClassInfoBean class_info;
    private SubsetInfoBean subset_info;
    private String qr_code;
    private List<ListsBean> lists;

    public ClassInfoBean getClass_info() {
        return class_info;
    }

    public SubsetInfoBean getSubset_info() {
        return subset_info;
    }

    public String getQr_code() {
        return qr_code;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ClassInfoBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SubsetInfoBean {
        private int id;
        /**
         * Links the chapter to its class; nothing here checks it against ClassInfoBean.
         */
        private int class_id;
        private String name;
        private int v_time;

        public int getId() {
            return id;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getName() {
            return name;
        }

        public int getV_time() {
            return v_time;
        }
    }

    public static class ListsBean {
        private int id;
        private String content;
        private String img;
        /**
         * An int video position; this class does not state its unit or compare it with v_time.
         */
        private int current_video_time;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public int getCurrent_video_time() {
            return current_video_time;
        }
    }
}
