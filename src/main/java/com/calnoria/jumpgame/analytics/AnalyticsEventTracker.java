/*
 * Declares one operation that reports an analytics event as category, action and label strings
 * plus a numeric value.
 */
package com.calnoria.jumpgame.analytics;

public interface AnalyticsEventTracker {
	void trackEvent(final String eventCategory,final String eventAction, final String eventLabel, final long value);
}
