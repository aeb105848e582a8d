package com.obtaria.startAppInAppPlus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.splash.SplashConfig;

@BA.Author("Jane Roe")
@BA.ShortName("startAppInAppPlus")
@BA.Version(1.0f)
@BA.ActivityObject
public class startAppInAppPlus extends ViewWrapper<Banner> 
	{
        @BA.Hide
        private BA myba;
        @BA.Hide
        private StartAppAd startAppAd;
		public StartAppAd.AdMode
                ADMODE_AUTOMATIC = StartAppAd.AdMode.AUTOMATIC,
                ADMODE_FULLPAGE = StartAppAd.AdMode.FULLPAGE,
                ADMODE_OFFERWALL = StartAppAd.AdMode.OFFERWALL,
                ADMODE_OVERLAY = StartAppAd.AdMode.OVERLAY;
        public SplashConfig.Theme 
                ASHEN_SKY = SplashConfig.Theme.ASHEN_SKY,
                BLAZE = SplashConfig.Theme.BLAZE,
                DEEP_BLUE = SplashConfig.Theme.DEEP_BLUE,
                GLOOMY = SplashConfig.Theme.GLOOMY,
                OCEAN = SplashConfig.Theme.OCEAN,
                SKY = SplashConfig.Theme.SKY;
        @BA.Hide
        public static String eventName;
        /**
         * Every other method needs this call first, as it creates startAppAd and stores myba.
         */
        public void Initialize(final BA myba, String Dev_ID, String App_ID) {
            // The SDK is initialised before any Banner or StartAppAd is created.
            StartAppAd.init(myba.activity, Dev_ID, App_ID);
            // The Banner must be set before super.Initialize, which wraps the current object.
            this.setObject(new Banner(myba.activity));
            super.Initialize(myba, "");
            this.myba = myba;
            startAppAd = new StartAppAd(this.myba.activity);
            // Preloads an ad so the first interstitial call has one to show.
            startAppAd.loadAd();
	}
                
/**
 * Closes the currently shown ad.
 */
public void Close(){
    startAppAd.close();
}

/**     Shows the loaded ad and then loads the next one.
 */
public void interstitial(){
    startAppAd.showAd();
    // Loads the next ad right after showing, so the following call has one ready.
    startAppAd.loadAd();
}
        
/**
 * Loads an ad.
 * @param mode  the ad mode; it is not passed on, the ad is always loaded with the default mode.
 */
public void loadAd(StartAppAd.AdMode mode){
    startAppAd.loadAd();
}     

public boolean isReady(){
    return startAppAd.isReady();
}
        
/**
 * Forwards the Back button press event to the ad.
 */
public void onBackPressed(){
    startAppAd.onBackPressed();
}

public void onExitApp(){
    startAppAd.onBackPressed();
}
        
/**
 * Forwards the Activity's Pause event to the ad.
 */
public void onPause(){
    startAppAd.onPause();
}
        
/**
 * Forwards the Activity's Resume event to the ad.
 */
public void onResume(){
    startAppAd.onResume();
}

/**
 * Shows the StartApp slider.
 */
public void showSlider(){
    // Uses the activity stored by Initialize, so Initialize must come first.
    StartAppAd.showSlider(myba.activity);
}

/**
 * @param appName the caption (text) to show in the splash screen.
 */
public void splash(BA ba, String appName){
    StartAppAd.showSplash(myba.activity, null, new SplashConfig().setAppName(appName));
}

}
