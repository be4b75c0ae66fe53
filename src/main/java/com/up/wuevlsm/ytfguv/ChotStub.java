/*
 * Implements every ChotInterface method without any channel SDK behind it. Most methods do
 * nothing. A purchase always reports failure through its listener, and the interstitial and
 * rewarded-video calls report a no-ad message to a non-null listener. isSpingReady always answers
 * false. Callers therefore get a definite answer only for payment and those two ad kinds, while
 * banner, native, full-screen video, exit and query listeners are never called.
 */
package com.up.wuevlsm.ytfguv;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.up.ypcr.AdListener;
import com.up.ypcr.ChotInterface;
import com.up.ypcr.ExitListener;
import com.up.ypcr.PayListener;
import com.up.ypcr.ReturnCallback;

// 渠道计费与广告的替身（渠道 SDK 不在此）：支付答未付，广告答无广告。
public class ChotStub implements ChotInterface {
	@Override
	public void appInit(Application context) {

	}
	@Override
	public void activityInit(Activity context) {

	}

	@Override
	public void mcpay(int typeId, float price, String skuId, PayListener listener) {
		// Called synchronously with the caller's typeId, before mcpay returns; there is no null
		// check here, so a null listener throws a NullPointerException.
		listener.onFalse(typeId);
	}

	@Override
	public void more() {

	}

	@Override
	public void exit(ExitListener listener) {

	}

	@Override
	public void doQuery(PayListener listener) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onNewIntentInvoked(Intent intent) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void getMessage(String message, ReturnCallback callback) {

	}

	@Override
	public void locrp(AdListener adListener) {
		if (adListener != null) {
			// Only this method and kd answer their listener; the other ad methods leave it
			// uncalled.
			adListener.onFailed("暂无广告");
		}
	}

	@Override
	public void fmxg(AdListener adListener) {

	}

	@Override
	public void kd(AdListener adListener) {
		if (adListener != null) {
			adListener.onFailed("暂无广告");
		}
	}

	@Override
	public void nativeCpingObg(int x, int y, int nativeType, AdListener adListener) {

	}

	@Override
	public void hideNativeCpingObg() {

	}

	@Override
	public void hideHengfObg() {

	}

	@Override
	public void fsSpingObj(AdListener adListener) {

	}

	@Override
	public void preloadSping() {

	}

	@Override
	public boolean isSpingReady() {
		// Answers not ready unconditionally, matching preloadSping, which loads nothing.
		return false;
	}
}
