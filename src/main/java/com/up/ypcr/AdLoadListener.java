/*
 * Carries AdListener's five ad callbacks and adds an onLoad callback.
 */
package com.up.ypcr;

public interface AdLoadListener {
    void onLoad();
    void onGgShow();
    void onFailed(String msg);
    void onClick();
    void onCompleteAward();
    void onClose(boolean isCompleteAward);
}
