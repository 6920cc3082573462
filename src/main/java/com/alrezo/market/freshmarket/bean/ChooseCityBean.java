/*
 * Pairs a public id and name as Strings, with no methods or checks.
 */
package com.alrezo.market.freshmarket.bean;

public class ChooseCityBean {
    public String id;
    public String name;

}
