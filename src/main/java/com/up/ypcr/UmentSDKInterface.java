/*
 * Contract with two Context init steps, pause and resume hooks, and events sent by id or as JSON.
 */
package com.up.ypcr;

import android.content.Context;

public interface UmentSDKInterface {
    void appinit(Context context);
    void init(Context context);
    void onPause();
    void onResume();
    void onEvent(String id);
    void onEventValue(String json);
}
