// Stand-in for RongCloud IMLib 2.x (not served): a received message; the stand-in delivers none.
package io.rong.imlib.model;

public class Message {
}
