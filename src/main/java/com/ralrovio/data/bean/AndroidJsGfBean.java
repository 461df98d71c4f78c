package com.ralrovio.data.bean;

/**
 * A message the H5 pages send to the app: what to open (type) and for which project (datatype).
 */
public class AndroidJsGfBean {
    private String type;
    private String datatype;
    private String surmise;

    public String getType() {
        return type;
    }

    public String getDatatype() {
        return datatype;
    }

    public String getSurmise() {
        return surmise;
    }
}
