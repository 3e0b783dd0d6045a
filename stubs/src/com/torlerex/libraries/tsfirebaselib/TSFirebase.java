// Stand-in for the maker's Firebase Analytics wrapper (not served): events go to the log.
package com.torlerex.libraries.tsfirebaselib;

import android.content.Context;
import android.util.Log;

public final class TSFirebase {
    private static final String TAG = "TSFirebase";

    private TSFirebase() {
    }

    public static void firebaseInit(Context context) {
        Log.d(TAG, "analytics started for " + context.getPackageName());
    }

    public static void logEventForAnalytics(String event, String value) {
        Log.d(TAG, event + " " + value);
    }
}
