/*
 * Stores the flash and cropping toggles in a private preferences file through one static
 * SharedPreferences reference. preparePreference must run before saveFlashStateToPreference,
 * isFlashEnabled or isCroppingEnabled, since those use the field directly. Only
 * saveCroppingStateToPreference prepares the field itself when it is unset.
 */
package com.torlerex.customcamera.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SavePreferences util class used to
 * Save preferences
 */
public class SharedPreferencesUtils {

    private static final String CAMERA_PREFERENCE = "CameraPreference";
    private static final String FLASH_STATE_PREFERENCE = "FlashState";
    private static final String CROPPING_STATE_PREFERENCE = "CroppingState";
    private static SharedPreferences sharedPreferences;

    public static void preparePreference(Activity activity){
        sharedPreferences = activity.getSharedPreferences(
                CAMERA_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static void saveFlashStateToPreference(boolean state){
        // apply() updates the in-memory values at once and writes them to disk in the background.
        sharedPreferences.edit().putBoolean(FLASH_STATE_PREFERENCE, state).apply();
    }

    public static boolean isFlashEnabled(){
        // Flash reads as off until a state has been saved.
        return sharedPreferences.getBoolean(FLASH_STATE_PREFERENCE, false);
    }

    public static void saveCroppingStateToPreference(boolean state, Activity activity){
        if(sharedPreferences == null){
            preparePreference(activity);
        }
        sharedPreferences.edit().putBoolean(CROPPING_STATE_PREFERENCE, state).apply();
    }

    public static boolean isCroppingEnabled(){
        // Cropping reads as on until a state has been saved, which makes ProcessImageAsyncTask
        // encode at quality 100.
        return sharedPreferences.getBoolean(CROPPING_STATE_PREFERENCE, true);
    }
}
