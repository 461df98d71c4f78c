package com.ralrovio.data.bean.order;

/**
 * Detail of an order (old order screens).
 */
public class OrderDetailBean {
}
