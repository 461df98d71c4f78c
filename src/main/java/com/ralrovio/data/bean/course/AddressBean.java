/*
 * A mutable address: every field except defaultX has a getter and a setter, while defaultX has
 * only a setter, so it can be written but not read through this class.
 */
package com.ralrovio.data.bean.course;

import com.google.gson.annotations.SerializedName;

/**
 * The address chosen for an order.
 */
public class AddressBean {
    private int id;
    private String name;
    private String phone;
    /**
     * The region ids are plain ints; nothing here checks that province, city and region belong
     * together.
     */
    private int province_id;
    private int city_id;
    private int region_id;
    private String content;
    /**
     * default is a Java keyword, so the field is named defaultX and Gson's SerializedName maps it
     * to the JSON key default when reading and writing.
     */
    @SerializedName("default")
    private int defaultX;

    public int getId() {
        return id;
    }

    /**
     * Setters store values as given with no validation, so null strings and any int ids are
     * accepted.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }
}
