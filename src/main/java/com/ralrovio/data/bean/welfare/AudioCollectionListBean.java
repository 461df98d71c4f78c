/*
 * Pairs an int single with a list of catalog entries. The accessors store and return the list
 * reference as given, so callers share it, and it is null until set.
 */
package com.ralrovio.data.bean.welfare;

import java.util.List;

public class AudioCollectionListBean {

    private int single;
    private List<AudioCatalogListBean> collection;

    public int getSingle() {
        return single;
    }

    public void setSingle(int single) {
        this.single = single;
    }

    public List<AudioCatalogListBean> getCollection() {
        return collection;
    }

    public void setCollection(List<AudioCatalogListBean> collection) {
        this.collection = collection;
    }
}
