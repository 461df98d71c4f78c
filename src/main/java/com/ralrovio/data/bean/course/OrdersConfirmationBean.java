package com.ralrovio.data.bean.course;

/**
 * What an order will contain before it is placed (old confirm screen).
 */
public class OrdersConfirmationBean {
}
