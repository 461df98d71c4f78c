package com.ralrovio.data.event;

/**
 * 开课
 */

public class DYBeginClassEvent {
}
