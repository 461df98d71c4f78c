// Stand-in for NewbieGuide 2.x (com.app.hubert.guide): a view left uncovered by the guide's dim layer, in a given shape.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round;
    final int padding;
    final RelativeGuide relativeGuide;

    HighLight(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }
}
