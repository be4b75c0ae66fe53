/*
 * Ad-side contract over the same lifecycle hooks and init methods as ChannelInterface. Each show
 * call takes an AdListener, hide calls take none, and full-screen video can be preloaded and
 * polled with isSpingReady before showing.
 */
package com.up.ypcr;

import android.app.Activity;
import android.app.Application;

public interface MchGGinterface extends BSDKinterface {
    void appInit(Application context);
    void activityInit(Activity context);
    void locrp(AdListener adListener);    //插屏广告
    void fmxg(AdListener adListener);    //横幅广告
    void kd(AdListener adListener);    //激励视频广告
    void nativeCpingObg(int x, int y, int nativeType, AdListener adListener); //展示原生插屏
    void hideNativeCpingObg(); //移除原生插屏
    void hideHengfObg();//移除横幅广告
    void fsSpingObj(AdListener adListener);//全屏视频
    void preloadSping();
    boolean isSpingReady();
}
