/*
 * Checks the startAppInAppPlus wrapper against the StartAppAd stub, whose shown, paused and ready
 * flags and static fields record every call made on it. setUp initializes the wrapper with dev1
 * and app1. It then reads the wrapper's private startAppAd field by reflection, so the tests can
 * inspect that ad and drive it directly.
 */
package com.obtaria.startAppInAppPlus;

import static org.junit.Assert.*;

import android.app.Activity;
import anywheresoftware.b4a.BA;
import com.startapp.android.publish.StartAppAd;
import java.lang.reflect.Field;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class startAppInAppPlusTest {
	Activity activity = Robolectric.setupActivity(Activity.class);
	startAppInAppPlus ads = new startAppInAppPlus();
	StartAppAd ad;

	@Before
	public void setUp() throws Exception {
		ads.Initialize(new BA(activity, null, null, "com.example", "com.example.main"), "dev1", "app1");
		Field f = startAppInAppPlus.class.getDeclaredField("startAppAd");
		f.setAccessible(true);
		ad = (StartAppAd) f.get(ads);
	}

	@Test
	public void initializeWrapsTheBannerAndPreloads() {
		assertTrue(ads.getObject() instanceof com.startapp.android.publish.banner.Banner && ads.isReady());
		assertEquals("dev1 app1", StartAppAd.devId + " " + StartAppAd.appId);
	}

	@Test
	public void interstitialShowsAndLoadsTheNext() {
		ads.interstitial();
		assertTrue(ad.shown && ads.isReady());
		ads.Close();
		assertFalse(ad.shown);
		// Showing through the ad itself uses up its readiness, which proves that isReady reads the
		// ad. loadAd in full-page mode then makes it ready again.
		ad.showAd();
		assertFalse(ads.isReady());
		ads.loadAd(ads.ADMODE_FULLPAGE);
		assertTrue(ads.isReady());
	}

	@Test
	public void backPauseAndResumeReachTheAd() {
		ads.interstitial();
		ads.onBackPressed();
		ads.onPause();
		assertTrue(!ad.shown && ad.paused);
		ads.onResume();
		assertFalse(ad.paused);
	}

	@Test
	public void sliderAndSplash() {
		ads.showSlider();
		ads.splash(null, "Music");
		// The slider must appear on the activity that was handed to Initialize through the BA.
		assertSame(activity, StartAppAd.slider);
		assertEquals("Music", StartAppAd.splash.getAppName());
	}
}
