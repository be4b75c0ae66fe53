/*
 * Passes the game's pay, restore, ad and more-games calls from one shared instance to the
 * ChotInterface held in chot. It also does three jobs itself: it shows the privacy and age
 * dialogs, reads the manifest ad parameter and reads the locale's language. appInit has to run
 * before getGGValue, because getGGValue reads the Application that appInit stores. chot starts as
 * a ChotStub and is package-visible, so tests in com.up can swap it.
 */
package com.up;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.up.wuevlsm.ytfguv.ChotStub;
import com.up.ypcr.AdListener;
import com.up.ypcr.ChotInterface;
import com.up.ypcr.PayListener;

import java.util.Locale;

public class McSdkManager {
    /**
     * Created lazily inside the synchronized getInstance, so the process holds one manager.
     */
    private static McSdkManager instance;
    /**
     * Neither final nor private, so ChannelTest can put a mock here and put the original back
     * after each test.
     */
    ChotInterface chot = new ChotStub();
    /**
     * Assigned only in appInit. getGInValue dereferences it, so appInit must come first.
     */
    private Application app;

    public static synchronized McSdkManager getInstance() {
        if (instance == null) {
            instance = new McSdkManager();
        }
        return instance;
    }

    public void appInit(Application context) {
        app = context;
        chot.appInit(context);
    }

    public void activityInit(Activity context) {
        chot.activityInit(context);
    }

    public void mcpay(int typeId, float price, String skuId, PayListener listener) {
        chot.mcpay(typeId, price, skuId, listener);
    }

    public void doQuery(PayListener listener) {
        chot.doQuery(listener);
    }

    public void more() {
        chot.more();
    }

    public void fmxg(AdListener adListener) {
        chot.fmxg(adListener);
    }

    public void locrp(AdListener adListener) {
        chot.locrp(adListener);
    }

    // 渠道只有一个插屏，index 无处可传
    public void locrpIdIndex(int index) {
        // The index is dropped and locrp gets a null listener, so no ad events come back from this
        // call.
        chot.locrp(null);
    }

    public void kd(AdListener adListener) {
        chot.kd(adListener);
    }

    public void nativeCpingObg(int x, int y, int nativeType, AdListener adListener) {
        // The coordinates and nativeType pass through unchanged. ChannelTest checks that (10, 20,
        // 1) arrives with a null listener.
        chot.nativeCpingObg(x, y, nativeType, adListener);
    }

    public void hideNativeCpingObg() {
        chot.hideNativeCpingObg();
    }

    public void hideHengfObg() {
        chot.hideHengfObg();
    }

    // 隐私政策
    public void ysxy(Activity activity) {
        // A null button listener means pressing the button only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("本游戏会收集设备的广告标识符（OAID），仅用于广告效果归因；购买由渠道完成，本游戏不保存支付信息。")
                .setPositiveButton("我知道了", null)
                .show();
    }

    // 适龄提示
    public void shilingtishi(Activity activity, int age, String features) {
        // The age is joined into the text as a decimal and the features go on a second line. For
        // example, 16 and "益智闯关" give "本游戏适合16岁以上的用户\n益智闯关".
        new AlertDialog.Builder(activity)
                .setTitle("适龄提示")
                .setMessage("本游戏适合" + age + "岁以上的用户\n" + features)
                .setPositiveButton("我知道了", null)
                .show();
    }

    // 本包的广告参数：AndroidManifest.xml 中的 meta-data GG_VALUE，没有则为 0
    public int getGGValue() {
        try {
            // metaData is null when the manifest declares no meta-data, so that case falls back to
            // 0. getInt also returns 0 when the key is missing or does not hold an int.
            Bundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? 0 : metaData.getInt("GG_VALUE", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 0 中文，1 其他语言
    public int getLanguageType() {
        // Only the language code is compared, so zh_CN and zh_TW both give 0 and en_US gives 1.
        return "zh".equals(Locale.getDefault().getLanguage()) ? 0 : 1;
    }
}
