/*
 * Describes what an order will contain before it is placed: goods name, spec flag, total to pay,
 * service period, specs, gift resources and postage rules. specs_lists is settable and each spec
 * has setters for id and price, so the app can build its own spec list; printing that list uses
 * SpecsListsBean.toString, which gives one JSON object per spec.
 */
package com.ralrovio.data.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * What an order for a stage course or class will contain: specs, gifts (resources) and price.
 */
public class SGPayInfoBean {
    private String name;
    private int is_specs;
    private String total_real_pay;
    private String service_start_time;
    private String service_end_time;
    private List<SpecsListsBean> specs_lists;
    private List<ResourcesListsBean> resources_lists;
    private PostageInfoBean postage_info;

    public String getName() {
        return name;
    }

    public int getIs_specs() {
        return is_specs;
    }

    /**
     * Total as a string; adding postage to it needs both values parsed first.
     */
    public String getTotal_real_pay() {
        return total_real_pay;
    }

    public String getService_start_time() {
        return service_start_time;
    }

    public String getService_end_time() {
        return service_end_time;
    }

    public List<SpecsListsBean> getSpecs_lists() {
        return specs_lists;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * bean.
     */
    public void setSpecs_lists(List<SpecsListsBean> specs_lists) {
        this.specs_lists = specs_lists;
    }

    public List<ResourcesListsBean> getResources_lists() {
        return resources_lists;
    }

    public PostageInfoBean getPostage_info() {
        return postage_info;
    }

    /**
     * toString gives the spec as JSON, so a list of specs prints as a JSON array (sent as
     * specs_id_json).
     */
    public static class SpecsListsBean {
        private int id;
        private String specs_name;
        private String discount_price;

        public void setId(int id) {
            this.id = id;
        }

        public String getSpecs_name() {
            return specs_name;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        @Override
        public String toString() {
            // A new Gson per call reflects over id, specs_name and discount_price in that order;
            // with id 3, name null and price "9.9" it gives {"id":3,"discount_price":"9.9"}, since
            // Gson leaves out null fields by default, and a list of such specs prints as a JSON
            // array.
            return new Gson().toJson(this);
        }
    }

    public static class ResourcesListsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Postage applies to addresses in the listed provinces.
     */
    public static class PostageInfoBean {
        /**
         * Boxed Integers, so contains on an int id autoboxes it; the list may be null, so check
         * first.
         */
        private List<Integer> province_id;
        private String postage;

        public List<Integer> getProvince_id() {
            return province_id;
        }

        public String getPostage() {
            return postage;
        }
    }
}
