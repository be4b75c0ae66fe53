/*
 * Receives a string reply, as getMessage uses it.
 */
package com.up.ypcr;

public interface ReturnCallback {
    void uiCallBack(String msg);
}
