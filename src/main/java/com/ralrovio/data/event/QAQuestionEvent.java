/*
 * Bundles six int fields that one constructor sets together, each then readable and replaceable on
 * its own through a getter and setter; no field is validated or derived from another.
 */
package com.ralrovio.data.event;

public class QAQuestionEvent {

    private int type;

    private int id;

    private int up;

    private int uped;

    private int collection;

    private int collectioned;

    /**
     * All six parameters are int, so swapping two of them, such as up and uped, still compiles;
     * keep the declared order type, id, up, uped, collection, collectioned.
     */
    public QAQuestionEvent(int type, int id, int up, int uped, int collection, int collectioned) {
        this.type = type;
        this.id = id;
        this.up = up;
        this.uped = uped;
        this.collection = collection;
        this.collectioned = collectioned;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public int getUped() {
        return uped;
    }

    public void setUped(int uped) {
        this.uped = uped;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getCollectioned() {
        return collectioned;
    }

    public void setCollectioned(int collectioned) {
        this.collectioned = collectioned;
    }
}
