/*
 * Robolectric tests of JSBridge on a real MainActivity, plus helpers that ChannelTest reuses. logs
 * reads the messages under one tag, startGame launches the game and drops launch-time logs, and
 * idle drains the main looper. The tests check the ExportJavaFunction replies, OaidManager
 * reports, stored preference values, toasts, the vibration pattern and dialogs. Some tests set
 * static fields on JSBridge or OaidManager, which stay set across tests.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import com.up.util.SPUtil;

import oaidutil.OaidManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    // 某个 tag 下的日志：ExportJavaFunction 为回给脚本的内容，OaidManager 为上报
    public static List<String> logs(String tag) {
        // Copies just the message text, in the order it was logged.
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    public static MainActivity startGame() {
        // setup runs create, start and resume. Clearing the log afterwards drops launch reports
        // such as active.
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.clear();
        return game;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartConfiguresHuaweiNewApi() {
        // The application is built from the manifest, and it is expected to have set HUAWEI and
        // the new API on OaidManager.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(OaidManager.Channel.HUAWEI, OaidManager.getInstance().gamechannel);
        assertTrue(OaidManager.getInstance().isNewApi);
    }

    @Test
    public void onlyFirstLaunchReportsActive() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Arrays.asList("sendAdAction active"), logs("OaidManager"));
        ShadowLog.clear();
        // The second launch happens in the same test with stored preferences kept, so it is
        // expected to report nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, logs("OaidManager").size());
    }

    @Test
    public void clockCountsMinutesOnlyWhileNotPaused() throws Exception {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        game.pause();
        // 59 seconds means one more second completes a minute. Nothing may count during the 1.5 s
        // pause; after resume the test polls for up to 3 s for gametimes 1 and the time1 report.
        JSBridge.playSeconds = 59;
        Thread.sleep(1500);
        assertEquals(0, SPUtil.getValue(game.get(), "gametimes", 0));
        game.resume();
        for (int i = 0; i < 30 && SPUtil.getValue(game.get(), "gametimes", 0) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, SPUtil.getValue(game.get(), "gametimes", 0));
        assertTrue(logs("OaidManager").contains("sendAdAction time1"));
    }

    @Test
    public void gameOverReportsLevelsOnNewApiEnterGameOnceOnOldApi() {
        startGame();
        JSBridge.engterGame();
        // Of the twelve gameOver calls, only calls 1, 2, 4, 6, 8 and 10 are expected to report;
        // odd calls after the first, and call 12, report nothing.
        for (int i = 0; i < 12; i++) {
            JSBridge.gameOver();
        }
        assertEquals(Arrays.asList("sendAdAction L1", "sendAdAction L2", "sendAdAction L4", "sendAdAction L6",
                "sendAdAction L8", "sendAdAction L10"), logs("OaidManager"));
        ShadowLog.clear();
        OaidManager.getInstance().isNewApi = false;
        JSBridge.engterGame();
        JSBridge.engterGame();
        JSBridge.overGame();
        // Restored before the assertion, so a failed check cannot leave the shared flag false.
        OaidManager.getInstance().isNewApi = true;
        assertEquals(Arrays.asList("sendAdAction 3"), logs("OaidManager"));
    }

    @Test
    public void scriptReportsTextAndNumbersOnlyAfterInit() {
        // With isOaid false, reports are dropped. After startGame, a number is expected to come
        // out as Double text, so 7 becomes "7.0".
        JSBridge.isOaid = false;
        JSBridge.sendAdAction(7);
        assertEquals(0, logs("OaidManager").size());
        startGame();
        JSBridge.sendAdAction(7);
        JSBridge.sendAdAction("click");
        assertEquals(Arrays.asList("sendAdAction 7.0", "sendAdAction click"), logs("OaidManager"));
    }

    @Test
    public void toastAndVibrate() throws Exception {
        MainActivity game = startGame();
        JSBridge.androidToast("你好");
        idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        JSBridge.DeviceShake();
        Vibrator vibrator = game.getSystemService(Vibrator.class);
        // Polls for up to 3 s because the vibration arrives off the test thread. The pattern {0,
        // 30} means no delay then 30 ms on, and repeat -1 means play once.
        for (int i = 0; i < 30 && shadowOf(vibrator).getPattern() == null; i++) {
            Thread.sleep(100);
        }
        assertArrayEquals(new long[]{0, 30}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void privacyAndAgeDialogsShowOnTheGame() {
        startGame();
        JSBridge.yszc();
        // No idle is needed for yszc, unlike shilitishi, which needs the looper drained before its
        // dialog appears.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", shadowOf(dialog).getTitle());
        JSBridge.shilitishi(16, "益智闯关");
        idle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("适龄提示", shadowOf(dialog).getTitle());
        assertEquals("本游戏适合16岁以上的用户\n益智闯关", shadowOf(dialog).getMessage());
    }

    @Test
    public void adParameterIsTheManifestValue() {
        JSBridge.getGGType();
        idle();
        // gType 1 is expected to be the GG_VALUE from the manifest.
        assertEquals(Arrays.asList("demo.JSBridge.getGGType {\"gType\":1}"), logs("ExportJavaFunction"));
    }

    @Test
    public void languageTypeIsZeroOnlyForChinese() {
        // The default locale is JVM-wide, so it is saved here and restored in finally.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertEquals(0, JSBridge.getLanguageType());
            Locale.setDefault(Locale.US);
            assertEquals(1, JSBridge.getLanguageType());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
