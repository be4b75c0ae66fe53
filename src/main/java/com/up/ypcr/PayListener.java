/*
 * Purchase outcome for an item id: success, failure or cancellation.
 */
package com.up.ypcr;

public interface PayListener {
    /**
     * The id passed back identifies which purchase the outcome belongs to.
     */
    void onSuccess(int id);
    void onFalse(int id);
    void onCancel(int id);
}
