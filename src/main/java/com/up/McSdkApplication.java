/*
 * Starts the channel SDK with this application when the process starts.
 */
package com.up;

import android.app.Application;

public class McSdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        McSdkManager.getInstance().appInit(this);
    }
}
