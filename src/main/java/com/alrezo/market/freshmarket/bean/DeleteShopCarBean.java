/*
 * Holds a msg text and an int code, readable only through getters.
 */
package com.alrezo.market.freshmarket.bean;

public class DeleteShopCarBean {


    private String msg;

    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }



}
