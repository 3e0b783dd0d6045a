// Stand-in for the Dynatrace OneAgent's instrumentation hooks (monitoring service, not served): each hook does nothing.
package com.dynatrace.android.callback;

import android.view.View;

/**
 * Each hook is empty here, while the OneAgent's hooks record these events for monitoring.
 */
public final class Callback {
    private Callback() {
    }

    public static void onCreate(Object component) {
    }

    public static void onDestroy(Object component) {
    }

    public static void onPause(Object component) {
    }

    public static void onPostCreate(Object component) {
    }

    public static void onPostResume(Object component) {
    }

    public static void onRestart(Object component) {
    }

    public static void onResume(Object component) {
    }

    public static void onStart(Object component) {
    }

    public static void onStop(Object component) {
    }

    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }
}
