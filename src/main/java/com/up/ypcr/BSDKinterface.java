/*
 * Lifecycle hooks named after Activity's, plus getMessage, which answers a string request through
 * a ReturnCallback.
 */
package com.up.ypcr;

import android.content.Intent;

public interface BSDKinterface {
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onRestart();
    void onNewIntentInvoked(Intent intent);
    void onDestroy();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void getMessage(String type, final ReturnCallback returnCallback);
}
