/*
 * Declares one call that sends an analytics event with category, action, label and value.
 */
package com.calnoria.jumpgame.patterns;

public interface GoogleAnalyticsController {
	public void trackEvent(String category, String action, String label,
			int value);
}
