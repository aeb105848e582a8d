// Stand-in for the StartApp ad SDK: keeps the ad's state, shows nothing, uses no network.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.startapp.android.publish.splash.SplashConfig;

/**
 * Keeps ad state in fields only: showAd sets shown only after loadAd, and each showAd uses up the
 * loaded ad.
 */
public class StartAppAd {
	public enum AdMode { AUTOMATIC, FULLPAGE, OFFERWALL, OVERLAY }

	public static String devId, appId;
	public static Activity slider;
	public static SplashConfig splash;
	public boolean shown, paused;
	private boolean ready;

	public StartAppAd(Context context) { }

	public static void init(Activity activity, String devId, String appId) {
		StartAppAd.devId = devId;
		StartAppAd.appId = appId;
	}

	public void loadAd() { ready = true; }

	public void showAd() {
		shown |= ready;
		ready = false;
	}

	public void close() { shown = false; }

	public boolean isReady() { return ready; }

	public void onBackPressed() { close(); }

	public void onPause() { paused = true; }

	public void onResume() { paused = false; }

	public static void showSlider(Activity activity) { slider = activity; }

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		splash = config;
	}
}
