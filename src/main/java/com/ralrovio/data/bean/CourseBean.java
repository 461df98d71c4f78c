/*
 * Declares a data class containing no fields or methods of its own.
 */
package com.ralrovio.data.bean;

public class CourseBean {
}
