/*
 * Event type with no fields or methods, so its class alone is the payload.
 */
package com.ralrovio.data.event;

public class ShareSuccessMessage {
}
