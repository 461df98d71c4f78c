package com.ralrovio.data.bean.order;

/**
 * Detail of a course order (old order screens).
 */
public class CourseOrderDetailBean {
}
