package com.ralrovio.data.bean.order;

/**
 * The user's welfare orders (old order screens).
 */
public class AllWelfareOrderBean {
}
