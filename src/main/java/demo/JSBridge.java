/*
 * Static methods the JS side reaches; results go back through ExportJavaFunction.CallBackToJS
 * tagged with the calling method's name and carrying a JSON string. init must run first: it stores
 * the activity that every SPUtil counter, toast and sendAdAction uses, and it starts the play-time
 * thread. Purchases and most ad calls are forwarded to McSdkManager on the main thread via
 * m_Handler. Counters kept in SPUtil (first launch, finished games, minutes played, interstitial
 * shows, clicks and rewards) decide when sendAdAction reports an event, and the event names depend
 * on whether OaidManager is set to the new API.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import com.up.McSdkManager;
import com.up.util.SPUtil;
import com.up.ypcr.AdListener;
import com.up.ypcr.PayListener;

import layaair.game.browser.ExportJavaFunction;

import oaidutil.OaidManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//负责与JS交互的类
public class JSBridge {
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whichever thread the JS
     * call came in on.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by init; the SPUtil reads and writes, toasts, vibration and sendAdAction below all
     * pass this activity along.
     */
    public static Activity mMainActivity = null;

    public static void hideSplash() {
    }

    public static void setFontColor(String color) {
    }

    public static void setTips(JSONArray jsArray) {
    }


    public static void bgColor(String color) {
    }


    public static void loading(double percent) {
    }


    public static void showTextInfo(boolean isText) {
    }

    /**
     * Opens the SDK's privacy text with the activity stored by init.
     */
    public static void yszc() {
        McSdkManager.getInstance().ysxy(mMainActivity);
    }

    public static int hasMore() {
        return 1;
    }

    /**
     * Set true by init; only the double overload of sendAdAction reads it.
     */
    static boolean isOaid = false;

    public static void init(Activity mainAct) {
        mMainActivity = mainAct;
        isOaid = true;
        // The stored "firsttime" value is 0 only until the first init finishes. For example, the
        // first launch reads 0, writes 1 and reports activation, and later launches read 1 and
        // skip, as long as the stored value persists.
        int firsttime = SPUtil.getValue(mMainActivity, "firsttime", 0);
        if (firsttime == 0) {
            firsttime = firsttime + 1;
            System.out.println("激活");
            SPUtil.putValue(mMainActivity, "firsttime", firsttime);
            // isOldApi is the negation of isNewApi and both read the same flag, so one of the two
            // activation events is sent: "active" for the new API, "1" for the old one.
            if(isNewApi()){
                sendAdAction("active");
            }
            if (isOldApi()) {
                sendAdAction("1");
            }
        }
        // Each init call starts a new clock thread; all such threads share playSeconds and
        // lastTickTime.
        startPlayClock(mMainActivity);

    }

    /**
     * Old API only: reports "3" on the first entry, then stores 1 under "engterGame_oppo" so later
     * calls skip. New-API setups report nothing here.
     */
    public static void engterGame() {

        if (isOldApi()) {
            int engterGame = SPUtil.getValue(mMainActivity, "engterGame_oppo", 0);
            if (engterGame == 0) {
                sendAdAction("3");
                SPUtil.putValue(mMainActivity, "engterGame_oppo", 1);
            }
        }
    }

    /**
     * Seconds counted by the clock thread in this process; the stored per-minute total lives under
     * "gametimes" in SPUtil.
     */
    static int playSeconds = 0;

    /**
     * Counts finished games under "gametiemes", a different key from the clock's "gametimes". It
     * runs only under the new API and reports L1 and then every even count up to 10: counts 1, 2,
     * 4, 6, 8 and 10 send L1, L2, L4, L6, L8 and L10, while 3 or 12 send nothing.
     */
    public static void overGame() {
        if(isNewApi()) {
            int overTimes = SPUtil.getValue(mMainActivity, "gametiemes", 0) + 1;
            // The count is saved before the checks, so a game is counted even when no event is
            // sent.
            SPUtil.putValue(mMainActivity, "gametiemes", overTimes);
            if (overTimes == 1) {
                sendAdAction("L" + overTimes);
            }
            if (overTimes % 2 == 0&&overTimes<=10) {
                sendAdAction("L" + overTimes);
            }
        }
    }

    public static void gameOver() {
        // Same behaviour as overGame, under a second name.
        overGame();
    }

    public static boolean isOPPO() {
        return OaidManager.getInstance().gamechannel == OaidManager.Channel.OPPO;
    }

    /**
     * Reads OaidManager's current flag on each call rather than caching it.
     */
    public static boolean isOldApi() {
        return !OaidManager.getInstance().isNewApi;
    }
    public static boolean isVIVO() {
        return OaidManager.getInstance().gamechannel == OaidManager.Channel.VIVO;
    }
    public static boolean isNewApi() {
        return OaidManager.getInstance().isNewApi;
    }


    /**
     * volatile so the clock thread sees changes made by onResume and onPauese on another thread.
     */
    static volatile boolean isPause = false;

    /**
     * With onPauese, this gates the clock thread: play time counts only between a resume and the
     * next pause.
     */
    public static void onResume() {
        isPause = false;
    }

    public static void onPauese() {
        isPause = true;
    }
    static long ssstatime=0;
    /**
     * Time of the last counted second; a new second is counted only once at least 1000 ms have
     * passed since it.
     */
    static long lastTickTime = 0;
    // 非暂停时按秒计时，每满60秒累计一次游戏时长并上报
    public static void startPlayClock(final Context context) {


        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loops for the life of the process; while isPause is true nothing is counted, so
                // paused time never adds to playSeconds.
                for (; ; ) {
                    if (!isPause) {
                        if (System.currentTimeMillis() - lastTickTime >= 1000) {
                            // Resetting the base to the current time drops any surplus: a check
                            // 1400 ms after the last tick counts one second and the extra 400 ms
                            // are lost.
                            lastTickTime = System.currentTimeMillis();

                            playSeconds++;
                            // Every 60 counted seconds adds one to the stored "gametimes" minute
                            // count. Under the new API this reports time1 at the first minute,
                            // then time5, time10, up to time30 for every fifth minute; minute 35
                            // sends nothing.
                            if (playSeconds % 60 == 0) {
                                int gametimes = SPUtil.getValue(mMainActivity, "gametimes", 0);
                                gametimes++;
                                System.out.println("进行时间：" + gametimes);
                                SPUtil.putValue(mMainActivity, "gametimes", gametimes);
                                if(isNewApi()) {
                                    if (gametimes == 1) {
                                        sendAdAction("time" + gametimes);
                                    }
                                    if (gametimes % 5 == 0&&gametimes<=30) {
                                        sendAdAction("time" + gametimes);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }).start();
    }


    /**
     * The number becomes text by string concatenation, so 3.0 becomes "3.0", not "3". It returns
     * early until init has set isOaid.
     */
    public static void sendAdAction(double actiontype) {
        System.out.println("sendAdAction：");

        if(!isOaid){
            return;
        }
        sendAdAction(actiontype + "");
    }

    /**
     * Forwards the event name and the activity stored by init to OaidManager.
     */
    public static void sendAdAction(String actiontype) {
        System.out.println("sendAdAction：");

        OaidManager.getInstance().sendAdAction(actiontype, mMainActivity);
    }

    public static void moreGame() {
        McSdkManager.getInstance().more();
    }

    public static int getLanguageType() {
        return McSdkManager.getInstance().getLanguageType();
    }

    /**
     * JS numbers arrive as doubles. The SDK call is posted to the main thread, and each outcome is
     * posted again, so the JS callback runs there whichever thread the SDK answers on.
     */
    public static void payForBuy(double id, double price, String gooditem) {
        System.out.println(id);
        System.out.println(price);
        System.out.println(gooditem);

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Casts truncate toward zero: an id of 3.9 becomes 3, and a price of 6.0 becomes
                // 6.0f.
                McSdkManager.getInstance().mcpay((int) id, (float) price, gooditem, new PayListener() {
                    @Override
                    public void onSuccess(int id) {
                        m_Handler.post(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("paysucc", 1);
                                    // pid is the id the SDK reports, which shadows the outer
                                    // double id.
                                    obj.put("pid", id);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Success answers {"paysucc":1,"pid":id} under "payForBuy".
                                ExportJavaFunction.CallBackToJS(JSBridge.class, "payForBuy", obj.toString());
                            }
                        });
                    }

                    @Override
                    public void onFalse(int id) {
                        m_Handler.post(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("paysucc", 0);
                                    obj.put("pid", id);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Failure and cancel both answer paysucc 0, so JS sees the same
                                // result for either.
                                ExportJavaFunction.CallBackToJS(JSBridge.class, "payForBuy", obj.toString());
                            }
                        });
                    }

                    @Override
                    public void onCancel(int id) {
                        m_Handler.post(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("paysucc", 0);
                                    obj.put("pid", id);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ExportJavaFunction.CallBackToJS(JSBridge.class, "payForBuy", obj.toString());
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * doQuery is called on the caller's thread, not through m_Handler. Only successes reach JS,
     * with each onSuccess posted and sent as {"orderSuccess":1,"orderPayID":id} under "doOrder".
     * Failure and cancel send nothing.
     */
    public static void doOrder() {
        McSdkManager.getInstance().doQuery(new PayListener() {
            @Override
            public void onSuccess(int id) {
                m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("orderSuccess", 1);
                            obj.put("orderPayID", id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "doOrder", obj.toString());
                    }
                });

            }

            @Override
            public void onFalse(int id) {

            }

            @Override
            public void onCancel(int id) {

            }
        });
    }

    // 获取广告参数
    public static void getGGType() {
        // Reads the SDK's ad value on the main thread and returns it to JS as {"gType":value}.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                int gg = McSdkManager.getInstance().getGGValue();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("gType", gg);
                    System.out.print("gType:  " + gg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getGGType", obj.toString());
                // ShowToast only prints to standard output.
                ShowToast("GGType = " + gg, 1);
                System.out.println("拉亚 获得广告参数：" + gg);
            }
        });
    }


    /**
     * The banner is requested with a null listener, so no result ever reaches JS for it.
     */
    public static void onShowBannerAD() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ShowToast(" 显示 Banner 广告", 1);
                McSdkManager.getInstance().fmxg(null);
            }
        });
    }


    /**
     * Shows an interstitial; nothing is sent back to JS, and its listener only updates counters
     * and reports events.
     */
    public static void onShowInsertAD() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ShowToast(" 显示 插屏 广告", 1);
                McSdkManager.getInstance().locrp(new AdListener() {
                    @Override
                    public void onGgShow() {
                        // Only on VIVO: counts shows under "insertShowTime" and reports screen2,
                        // screen4, up to screen10, while odd counts and counts above 10 send
                        // nothing. Other channels do not count shows at all.
                        if(isVIVO()){
                            int showTimes = SPUtil.getValue(mMainActivity, "insertShowTime", 0);
                            showTimes++;
                            if (showTimes % 2 == 0&&showTimes<=10) {
                                JSBridge.sendAdAction("screen" + showTimes);
                            }
                            SPUtil.putValue(mMainActivity, "insertShowTime", showTimes);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }

                    @Override
                    public void onClick() {
                        System.out.println("==trigcilck==");
                        // The click count under "firstadclick" is incremented before the checks.
                        // The old API reports 5, 6 and 7 on the 1st, 3rd and 6th click, and the
                        // new API reports click1 to click5. The count is saved even when nothing
                        // is sent.
                        int clicktime = SPUtil.getValue(mMainActivity, "firstadclick", 0) + 1;

                        System.out.println("==trigcilck==" + clicktime);
                        if (isOldApi()) {

                            if (clicktime == 1) {
                                JSBridge.sendAdAction("5");
                            }
                            if (clicktime == 3) {
                                JSBridge.sendAdAction("6");
                            }
                            if (clicktime == 6) {
                                JSBridge.sendAdAction("7");
                            }
                        }
                        if(isNewApi()) {
                            if (clicktime <= 5) {
                                JSBridge.sendAdAction("click" + clicktime);
                            }
                        }
                        SPUtil.putValue(mMainActivity, "firstadclick", clicktime);
                    }

                    @Override
                    public void onCompleteAward() {

                    }

                    @Override
                    public void onClose(boolean isCompleteAward) {

                    }
                });
            }
        });
    }

    public static void shilitishi(double age, String features) {
        System.out.println("shilitishi:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // age is truncated to int before it reaches shilingtishi on the main thread, so
                // 17.9 becomes 17.
                McSdkManager.getInstance().shilingtishi(mMainActivity, (int) age, features);
            }
        });

    }

    public static void showInsertIdIndex(double index) {
        System.out.println("shilitishi:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The index is truncated to int and passed to locrpIdIndex on the main thread.
                McSdkManager.getInstance().locrpIdIndex((int) index);
            }
        });

    }

    public static void nativeCping(double x, double y, double type) {
        System.out.println("nativeCping:" + x + "," + y);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Coordinates and type are truncated to int; with a null listener, JS gets no
                // result.
                McSdkManager.getInstance().nativeCpingObg((int) x, (int) y, (int) type, null);
            }
        });

    }

    public static void hideNativeCping() {
        System.out.println("hideNativeCping:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread like the show calls it undoes.
                McSdkManager.getInstance().hideNativeCpingObg();
            }
        });

    }

    public static void hideBanner() {
        System.out.println("hideBanner:");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                McSdkManager.getInstance().hideHengfObg();
            }
        });

    }


    /**
     * Rewarded-video results go to JS under "onShowVideoAD" as a code string: 203 shown, 201
     * failed, 200 reward earned, 202 closed without a reward. A close after a reward sends nothing
     * more, so a full viewing sends 203 and then 200. These listener callbacks call JS directly,
     * without posting through m_Handler.
     */
    public static void onShowVideoAD() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ShowToast(" 显示 视频 广告", 1);
                McSdkManager.getInstance().kd(new AdListener() {
                    @Override
                    public void onGgShow() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("code", "203");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "onShowVideoAD", obj.toString());
                    }

                    @Override
                    public void onFailed(String msg) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("code", "201");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only the failure case also shows a visible toast.
                        androidToast("暂时无广告请稍后再试");
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "onShowVideoAD", obj.toString());
                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onCompleteAward() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("code", "200");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "onShowVideoAD", obj.toString());

                        // Counts rewards under "videotime". The old API reports 9 on the 1st
                        // reward and 10 on the 3rd, and the new API reports vclick1 to vclick5.
                        // The count is saved even when nothing is sent.
                        int videotime = SPUtil.getValue(mMainActivity, "videotime", 0) + 1;
                        System.out.println("==videotime==" + videotime);
                        if (isOldApi()) {
                            if (videotime == 1) {
                                JSBridge.sendAdAction("9");
                            }
                            if (videotime == 3) {
                                JSBridge.sendAdAction("10");
                            }
                        }
                        if(isNewApi()) {
                            if (videotime <= 5) {
                                JSBridge.sendAdAction("vclick" + videotime);
                            }
                        }
                        SPUtil.putValue(mMainActivity, "videotime", videotime);
                    }

                    @Override
                    public void onClose(boolean isCompleteAward) {
                        // Guards against a second answer when onCompleteAward has already sent
                        // 200.
                        if (!isCompleteAward) {
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("code", "202");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "onShowVideoAD", obj.toString());
                        }
                    }
                });
            }
        });
    }


    /**
     * Only prints the text; no toast appears, and a_IsLongTime is ignored.
     */
    public static void ShowToast(String a_Str, int a_IsLongTime) {
        System.out.println(a_Str);
    }

    /**
     * Shows a real long toast, posted to the main thread because Toast needs a looper thread.
     */
    public static void androidToast(final String a_Str) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mMainActivity, a_Str, Toast.LENGTH_LONG).show();
            }
        });

    }

    public static void DeviceShake() {
        new Thread(new Runnable() {

            @Override

            public void run() {

                Vibrator vibrator = (Vibrator) mMainActivity.getSystemService(Context.VIBRATOR_SERVICE);

                // Starts after a 0 ms delay and vibrates for 30 ms; -1 below means the pattern
                // plays once without repeating.
                long[] pattern = {0, 30};// 停止 开启

                vibrator.vibrate(pattern, -1);

            }

        }).start();

    }



}
