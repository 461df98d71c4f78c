package com.ralrovio.data.bean;

import java.util.List;

/**
 * Reply of a note image upload: the stored files.
 */
public class UploadNoteImgBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
