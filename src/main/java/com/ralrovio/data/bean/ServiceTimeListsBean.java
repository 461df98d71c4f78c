/*
 * Wraps one service_time int with a selection flag; equality, hashing and ordering all look only
 * at service_time.
 */
package com.ralrovio.data.bean;

import java.util.Objects;

public class ServiceTimeListsBean implements Comparable<ServiceTimeListsBean>{
    private int service_time;
    private boolean isSelect=false;

    public ServiceTimeListsBean(int service_time) {
        this.service_time = service_time;
    }

    public int getService_time() {
        return service_time;
    }

    public void setService_time(int service_time) {
        this.service_time = service_time;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * isSelect is ignored here, so a selected and an unselected bean with the same service_time
     * are equal, and a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceTimeListsBean that = (ServiceTimeListsBean) o;
        return service_time == that.service_time;
    }

    @Override
    public int hashCode() {
        return Objects.hash(service_time);
    }

    @Override
    public int compareTo(ServiceTimeListsBean o) {
        return getService_time() - o.getService_time();
    }

}
