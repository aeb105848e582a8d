// Stand-in for the StartApp ad SDK's splash settings.
package com.startapp.android.publish.splash;

public class SplashConfig {
	public enum Theme { ASHEN_SKY, BLAZE, DEEP_BLUE, GLOOMY, OCEAN, SKY }

	private String appName;

	public SplashConfig setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public String getAppName() { return appName; }
}
