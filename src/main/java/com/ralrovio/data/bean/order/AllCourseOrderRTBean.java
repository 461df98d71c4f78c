package com.ralrovio.data.bean.order;

/**
 * The user's course orders (old order screens).
 */
public class AllCourseOrderRTBean {
}
