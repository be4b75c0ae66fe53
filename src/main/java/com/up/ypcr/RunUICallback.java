/*
 * A no-argument callback, unlike ReturnCallback, which carries a string.
 */
package com.up.ypcr;

public interface RunUICallback {
    void uiCallBack();
}
