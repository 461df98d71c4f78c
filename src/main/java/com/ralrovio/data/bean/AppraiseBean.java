/*
 * Declares a data class with no fields or methods of its own.
 */
package com.ralrovio.data.bean;

public class AppraiseBean {
}
