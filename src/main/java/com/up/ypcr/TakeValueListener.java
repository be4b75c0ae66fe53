/*
 * Receives one string value, passed in the oaid parameter.
 */
package com.up.ypcr;

public interface TakeValueListener {
    void doCallBack(String oaid);

}
