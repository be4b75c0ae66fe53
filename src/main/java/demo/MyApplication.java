/*
 * Runs the parent SDK application setup, then initialises OaidManager once per process with an app
 * id, the HUAWEI channel and a true flag.
 */
package demo;

import com.up.McSdkApplication;

import oaidutil.OaidManager;

public class MyApplication extends McSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        OaidManager.getInstance().appinit(this,"YOUR_APP_ID", OaidManager.Channel.HUAWEI,true);
    }
}
