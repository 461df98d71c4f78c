// Stand-in for NewbieGuide 2.x (com.app.hubert.guide): a layout placed beside a highlight (gravity TOP/BOTTOM/LEFT/RIGHT, padding px away).
package com.app.hubert.guide.model;

public class RelativeGuide {
    final int layout;
    final int gravity;
    final int padding;

    public RelativeGuide(int layout, int gravity) {
        this(layout, gravity, 0);
    }

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
