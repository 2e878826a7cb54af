package com.startapp.android.publish.splash;

/**
 * Stand-in for the StartApp ad SDK's splash settings, which is not served here: it keeps what
 * it is given, for the log.
 */
public class SplashConfig {

	public enum Theme { GLOOMY }

	public enum MinSplashTime { SHORT }

	public enum MaxAdDisplayTime { SHORT }

	private String given = "";

	private SplashConfig with(String setting) {
		given += " " + setting;
		return this;
	}

	public SplashConfig setTheme(Theme theme) {
		return with("theme=" + theme);
	}

	public SplashConfig setAppName(String appName) {
		return with("appName=" + appName);
	}

	public SplashConfig setMinSplashTime(MinSplashTime time) {
		return with("minSplashTime=" + time);
	}

	public SplashConfig setMaxAdDisplayTime(MaxAdDisplayTime time) {
		return with("maxAdDisplayTime=" + time);
	}

	public SplashConfig setLogo(int logo) {
		return with("logo=" + logo);
	}

	@Override
	public String toString() {
		return "SplashConfig" + given;
	}
}
