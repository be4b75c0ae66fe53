/*
 * Receives one ad's events: show, failure message, click, reward and close.
 */
package com.up.ypcr;

public interface AdListener {
    void onGgShow();
    void onFailed(String msg);
    void onClick();
    void onCompleteAward();
    void onClose(boolean isCompleteAward);
}
