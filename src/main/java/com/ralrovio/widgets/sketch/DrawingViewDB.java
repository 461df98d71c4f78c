package com.ralrovio.widgets.sketch;

/**
 * A saved sketch of a DrawingView; kept in table DRAWING_VIEW.
 */
public class DrawingViewDB {

    private Long id;

    public DrawingViewDB(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
