/*
 * Enum with two constants, DRAW and ERASER, for selecting sketch input modes.
 */
package com.ralrovio.widgets.sketch;

public enum DrawMode {
    DRAW, ERASER;
}
