package com.ralrovio.data.bean;

/**
 * A province, city or county (level 1, 2, 3) of the address picker; parent_id links a level to the
 * one above.
 */
public class Region {
    private int id;
    private int parent_id;
    private int level;
    private String name;

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPickerViewText() {
        return name;
    }
}
