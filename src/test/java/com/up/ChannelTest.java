/*
 * Robolectric tests that swap McSdkManager's channel object for a Mockito mock and drive JSBridge
 * the way the game script would. They then play the channel's callbacks through captured
 * listeners. Results come back as log lines: the ExportJavaFunction tag holds the replies to the
 * script, and the OaidManager tag holds the reports. The mock slot and the OaidManager fields are
 * process-wide, so putBack restores the original channel object, the new-API flag and the HUAWEI
 * channel after every test.
 */
package com.up;

import static demo.JSBridgeTest.idle;
import static demo.JSBridgeTest.logs;
import static demo.JSBridgeTest.startGame;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.up.ypcr.AdListener;
import com.up.ypcr.ChotInterface;
import com.up.ypcr.PayListener;

import demo.JSBridge;
import demo.MainActivity;

import oaidutil.OaidManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * Read when the test instance is built, before any swap, so putBack restores whatever was
     * there.
     */
    private final ChotInterface stub = McSdkManager.getInstance().chot;
    private final ChotInterface chot = mock(ChotInterface.class);

    @After
    public void putBack() {
        McSdkManager.getInstance().chot = stub;
        OaidManager.getInstance().isNewApi = true;
        OaidManager.getInstance().gamechannel = OaidManager.Channel.HUAWEI;
    }

    /**
     * Installs the mock before startGame so that activityInit lands on it. It then requests a
     * video (kd) or an interstitial (locrp) through JSBridge and drains the main looper before
     * checking the call. It returns the listener that JSBridge handed to the channel.
     */
    private AdListener startAd(boolean video) {
        McSdkManager.getInstance().chot = chot;
        MainActivity game = startGame();
        verify(chot).activityInit(game);
        ArgumentCaptor<AdListener> listener = ArgumentCaptor.forClass(AdListener.class);
        if (video) {
            JSBridge.onShowVideoAD();
            idle();
            verify(chot).kd(listener.capture());
        } else {
            JSBridge.onShowInsertAD();
            idle();
            verify(chot).locrp(listener.capture());
        }
        return listener.getValue();
    }

    @Test
    public void purchaseAnswersUnpaidFromStubAndPaidOnlyWhenTheChannelSaysSo() {
        // This first purchase still reaches the original channel object, which is expected to
        // answer paysucc 0 for pid 3.
        JSBridge.payForBuy(3, 6, "金币");
        idle();
        McSdkManager.getInstance().chot = chot;
        JSBridge.payForBuy(4, 6, "金币");
        idle();
        ArgumentCaptor<PayListener> listener = ArgumentCaptor.forClass(PayListener.class);
        verify(chot).mcpay(eq(4), eq(6f), eq("金币"), listener.capture());
        // onSuccess is expected to reply paysucc 1 and onCancel paysucc 0. Each reply carries the
        // id the callback received, so the cancel reports pid 5 even though pid 4 was requested.
        listener.getValue().onSuccess(4);
        listener.getValue().onCancel(5);
        idle();
        assertEquals(Arrays.asList("demo.JSBridge.payForBuy {\"paysucc\":0,\"pid\":3}",
                "demo.JSBridge.payForBuy {\"paysucc\":1,\"pid\":4}",
                "demo.JSBridge.payForBuy {\"paysucc\":0,\"pid\":5}"), logs("ExportJavaFunction"));
    }

    @Test
    public void restoredOrderAnswersTheGame() {
        McSdkManager.getInstance().chot = chot;
        JSBridge.doOrder();
        ArgumentCaptor<PayListener> listener = ArgumentCaptor.forClass(PayListener.class);
        // No idle is needed before the verify, because doQuery reaches the channel directly. Only
        // the reply waits for the looper.
        verify(chot).doQuery(listener.capture());
        listener.getValue().onSuccess(8);
        idle();
        assertEquals(Arrays.asList("demo.JSBridge.doOrder {\"orderSuccess\":1,\"orderPayID\":8}"), logs("ExportJavaFunction"));
    }

    @Test
    public void videoFromStubFailsWithToast() {
        // No swap happens here, so the original channel object answers; code 201 and a toast are
        // expected.
        startGame();
        JSBridge.onShowVideoAD();
        idle();
        assertEquals(Arrays.asList("demo.JSBridge.onShowVideoAD {\"code\":\"201\"}"), logs("ExportJavaFunction"));
        assertEquals("暂时无广告请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoShownRewardedAndClosedAnswerTheGame() {
        AdListener ad = startAd(true);
        // Expected replies in order: the show gives 203, each reward gives 200, onClose(true)
        // gives 202 and onClose(false) gives nothing. Each reward also reports a numbered vclick:
        // the first vclick1, the second vclick2.
        ad.onGgShow();
        ad.onCompleteAward();
        ad.onCompleteAward();
        ad.onClose(true);
        ad.onClose(false);
        assertEquals(Arrays.asList("demo.JSBridge.onShowVideoAD {\"code\":\"203\"}",
                "demo.JSBridge.onShowVideoAD {\"code\":\"200\"}",
                "demo.JSBridge.onShowVideoAD {\"code\":\"200\"}",
                "demo.JSBridge.onShowVideoAD {\"code\":\"202\"}"), logs("ExportJavaFunction"));
        assertEquals(Arrays.asList("sendAdAction vclick1", "sendAdAction vclick2"), logs("OaidManager"));
    }

    @Test
    public void videoRewardOnOldApiReports9() {
        // On the old API, a reward is expected to report 9 instead of a numbered vclick.
        OaidManager.getInstance().isNewApi = false;
        startAd(true).onCompleteAward();
        assertEquals(Arrays.asList("sendAdAction 9"), logs("OaidManager"));
    }

    @Test
    public void interstitialClicksAndVivoShowsReport() {
        // Under VIVO, each click reports a numbered click. Only the second show reports screen2;
        // the first show reports nothing.
        OaidManager.getInstance().gamechannel = OaidManager.Channel.VIVO;
        AdListener ad = startAd(false);
        ad.onClick();
        ad.onClick();
        ad.onGgShow();
        ad.onGgShow();
        assertEquals(Arrays.asList("sendAdAction click1", "sendAdAction click2", "sendAdAction screen2"), logs("OaidManager"));
    }

    @Test
    public void slotBannerNativeAndMoreReachTheChannel() {
        McSdkManager.getInstance().chot = chot;
        // Index 2 is dropped. The checks below show that each call reaches the channel, with a
        // null listener wherever the call takes one.
        JSBridge.showInsertIdIndex(2);
        JSBridge.onShowBannerAD();
        JSBridge.hideBanner();
        JSBridge.nativeCping(10, 20, 1);
        JSBridge.hideNativeCping();
        JSBridge.moreGame();
        idle();
        verify(chot).locrp(isNull());
        verify(chot).fmxg(isNull());
        verify(chot).hideHengfObg();
        verify(chot).nativeCpingObg(10, 20, 1, null);
        verify(chot).hideNativeCpingObg();
        verify(chot).more();
    }
}
