// Stand-in for Google Analytics v2's Tracker, which no registry here serves: accepts the events
// and timings the app sends and reports nothing.
package com.google.analytics.tracking.android;

public class Tracker {

    public void sendEvent(String category, String action, String label, Long value) {
    }

    public void sendTiming(String category, long intervalInMilliseconds, String name, String label) {
    }
}
