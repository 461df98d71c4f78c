package com.ralrovio.widgets.sketch;

/**
 * One quadratic segment of a sketch stroke: control point (X1, Y1) and end point (X2, Y2); kept in table QUAD.
 */
public class Quad {

    private float X1;
    private float Y1;
    private float X2;
    private float Y2;

    public Quad(float x1, float y1, float x2, float y2) {
        X1 = x1;
        Y1 = y1;
        X2 = x2;
        Y2 = y2;
    }

    public float getX1() {
        return X1;
    }

    public void setX1(float x1) {
        X1 = x1;
    }

    public float getY1() {
        return Y1;
    }

    public void setY1(float y1) {
        Y1 = y1;
    }

    public float getX2() {
        return X2;
    }

    public void setX2(float x2) {
        X2 = x2;
    }

    public float getY2() {
        return Y2;
    }

    public void setY2(float y2) {
        Y2 = y2;
    }
}
