/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package com.ralrovio.data.event;

public class SketchMessage {
}
