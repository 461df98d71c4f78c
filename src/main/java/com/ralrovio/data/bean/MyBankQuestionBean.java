/*
 * Holds one of the user's question-bank comments: content and time, several int flags and
 * counters, and view_time. It also holds a CategoryBean and a ProductBean, each carrying only a
 * name. Everything is read only through getters, so no value can be changed in place here.
 */
package com.ralrovio.data.bean;

/**
 * A comment of the user in the question bank, with its category and product.
 */
public class MyBankQuestionBean {
    private String content;
    private String created_at;
    /**
     * is_liked, official and top are ints, not booleans, so each is tested by numeric comparison.
     */
    private int is_liked;
    private int official;
    private int top;
    private int support;
    private int total;
    private String view_time;
    private CategoryBean category;
    private ProductBean product;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public int getOfficial() {
        return official;
    }

    public int getTop() {
        return top;
    }

    public int getSupport() {
        return support;
    }

    public int getTotal() {
        return total;
    }

    public String getView_time() {
        return view_time;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class CategoryBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ProductBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
