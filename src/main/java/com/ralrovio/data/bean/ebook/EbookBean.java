/*
 * A single list of books, each with name, description, image and url strings, exposed through
 * getters only.
 */
package com.ralrovio.data.bean.ebook;

import java.util.List;

/**
 * The e-books of a project.
 */
public class EbookBean {
    /**
     * Null by default; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bookName;
        private String bookDes;
        private String bookImg;
        private String bookUrl;

        public String getBookName() {
            return bookName;
        }

        public String getBookDes() {
            return bookDes;
        }

        public String getBookImg() {
            return bookImg;
        }

        public String getBookUrl() {
            return bookUrl;
        }
    }
}
