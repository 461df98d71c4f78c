/*
 * Mutable pair of float coordinates, set by the constructor and changeable afterwards through the
 * setters.
 */
package com.ralrovio.widgets.sketch;

public class Point {

    private float X;
    private float Y;

    public Point(float x, float y) {
        X = x;
        Y = y;
    }

    public float getX() {
        return X;
    }

    public void setX(float x) {
        X = x;
    }

    public float getY() {
        return Y;
    }

    public void setY(float y) {
        Y = y;
    }
}
