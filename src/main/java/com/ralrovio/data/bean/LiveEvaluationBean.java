/*
 * Holds an evaluation's title and a list of ProductBean choices, each with an id, a category_id
 * and a title, all read only through getters.
 */
package com.ralrovio.data.bean;

import java.util.List;

/**
 * A question of the live lesson evaluation with its choices.
 */
public class LiveEvaluationBean {
    private String title;
    private List<ProductBean> product;

    public String getTitle() {
        return title;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    /**
     * Each choice's id and category_id are ints, while its title and the question title are text.
     */
    public static class ProductBean {
        private int id;
        private int category_id;
        private String title;

        public int getId() {
            return id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
