/*
 * Callback contract with one method that receives a text message.
 */
package com.alrezo.market.freshmarket.util;

public interface IListener {
    void notifyAllActivity(String message);
}
