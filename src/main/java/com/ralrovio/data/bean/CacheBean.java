/*
 * Declares a data class that has no fields or methods of its own.
 */
package com.ralrovio.data.bean;

public class CacheBean {
}
