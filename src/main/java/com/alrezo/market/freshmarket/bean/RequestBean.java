package com.alrezo.market.freshmarket.bean;

/**
 * Request parameters sent as JSON text (serialized with Gson).
 */
public class RequestBean {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * One comment entry per goods line of an order.
     */
    public static class ItemListBean {
    }
}
