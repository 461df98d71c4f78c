/*
 * One purchasable row holding id, name, price, validity and category. Unlike most beans here it is
 * built through a constructor that sets all nine fields, and it exposes only getters, so a row
 * never changes once made.
 */
package com.ralrovio.data.bean;

/**
 * A row of the mock exam purchase list; type 2 is a course (cg), type 3 a class (at) whose price is
 * JSON.
 */
public class TimeExamAtBean {
    private int id;
    private String name;
    /**
     * A string so it can hold either a plain price or JSON text; callers pick the parsing by type.
     */
    private String price;
    private int entity;
    private int delay;
    private String start_time;
    private String end_time;
    private int type;
    private int category_id;

    /**
     * Each argument is stored as given with no validation, so null strings and any int values pass
     * through.
     */
    public TimeExamAtBean(int id, String name, String price, int entity, int delay, String start_time, String end_time, int type, int category_id) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.entity = entity;
        this.delay = delay;
        this.start_time = start_time;
        this.end_time = end_time;
        this.type = type;
        this.category_id = category_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getEntity() {
        return entity;
    }

    public int getDelay() {
        return delay;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getType() {
        return type;
    }

    public int getCategory_id() {
        return category_id;
    }
}
