/*
 * Groups ten UserAllHistory records, one per field, into a single object with plain getters and
 * setters. Nothing here creates or checks those records, so every field is null until its setter
 * runs or a deserializer fills it. Callers must null-check a field before reading its week lists.
 */
package com.ralrovio.data.bean.mine;

public class MyUserAllHistoryBean {
    /**
     * Like every other field, it stays null when the source data has no entry for it.
     */
    private UserAllHistory second_fire_engineer;
    private UserAllHistory fire_engineer;//注册消防工程师
    /**
     * Holds the UserAllHistory object exactly as given, with no copy made on set.
     */
    private UserAllHistory economics;
    private UserAllHistory management;//建筑经济项目管理
    private UserAllHistory regulation;//建设工程法规及相关知识
    private UserAllHistory building;//建筑工程实务
    private UserAllHistory municipal;//市政公用工程管理与实务
    private UserAllHistory machinery;//机电工程管理与实务
    private UserAllHistory water;//水利工程管理与实务
    private UserAllHistory highway;//公路工程管理与实务

    /**
     * Getters return the stored reference itself, so a caller who edits the returned object's
     * lists changes what this bean holds.
     */
    public UserAllHistory getSecond_fire_engineer() {
        return second_fire_engineer;
    }

    public void setSecond_fire_engineer(UserAllHistory second_fire_engineer) {
        this.second_fire_engineer = second_fire_engineer;
    }

    public UserAllHistory getFire_engineer() {
        return fire_engineer;
    }

    public void setFire_engineer(UserAllHistory fire_engineer) {
        this.fire_engineer = fire_engineer;
    }

    public UserAllHistory getEconomics() {
        return economics;
    }

    public void setEconomics(UserAllHistory economics) {
        this.economics = economics;
    }

    public UserAllHistory getManagement() {
        return management;
    }

    public void setManagement(UserAllHistory management) {
        this.management = management;
    }

    public UserAllHistory getRegulation() {
        return regulation;
    }

    public void setRegulation(UserAllHistory regulation) {
        this.regulation = regulation;
    }

    public UserAllHistory getBuilding() {
        return building;
    }

    public void setBuilding(UserAllHistory building) {
        this.building = building;
    }

    public UserAllHistory getMunicipal() {
        return municipal;
    }

    public void setMunicipal(UserAllHistory municipal) {
        this.municipal = municipal;
    }

    public UserAllHistory getMachinery() {
        return machinery;
    }

    public void setMachinery(UserAllHistory machinery) {
        this.machinery = machinery;
    }

    public UserAllHistory getWater() {
        return water;
    }

    public void setWater(UserAllHistory water) {
        this.water = water;
    }

    public UserAllHistory getHighway() {
        return highway;
    }

    public void setHighway(UserAllHistory highway) {
        this.highway = highway;
    }
}
