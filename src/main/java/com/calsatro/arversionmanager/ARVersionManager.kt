/*
 * Decides whether the installed version is below a remote minimum, and limits how often the
 * network is asked by keeping a timestamp in SharedPreferences. shouldAppNeedUpdate compares the
 * time since the stored check with the window, asks ARVersionAPI for the minimum, and answers
 * through the callback.
 */
package com.calsatro.arversionmanager

import android.content.SharedPreferences
import java.util.Date

const val millisecondsInAMinute: Int = 60000
private const val VERSION_DATE_CHECKED_SHARED_PREFERENCE_NAME : String = "AppVersionDate"

class ARVersionManager(private val sharedPreferences: SharedPreferences, private val arVersionApi: ARVersionAPI = ARVersionAPI()) {
    fun shouldAppNeedUpdate(
        version: Int,
        minimumMinutes: Int,
        remoteConfigUrl: String,
        callback: (Boolean) -> Unit
    ) {
        val lastCheckDateTime = getLastCheckDateTime()
        val currentTime = Date().time
        // With no stored timestamp the default 0 makes the first call query. For 30 minutes the
        // window is 1,800,000 ms; converting to Long before multiplying keeps large minute counts
        // from overflowing Int.
        if (currentTime - lastCheckDateTime > minimumMinutes.toLong() * millisecondsInAMinute) {
            arVersionApi.getMinimumAPI(remoteConfigUrl) {
                // A value that is not a whole number counts as a failure.
                if (it != API_FAILED && it.toIntOrNull() != null) {
                    // No timestamp is saved on this branch, so while an update is needed every
                    // later call queries again.
                    if (Integer.parseInt(it) > version) {
                        callback(true)
                    } else {
                        sharedPreferences.edit().putLong(VERSION_DATE_CHECKED_SHARED_PREFERENCE_NAME, Date().time).apply()
                        callback(false)
                    }
                } else {
                    // A failed or non-numeric answer also restarts the window, so it is not
                    // retried until minimumMinutes pass.
                    sharedPreferences.edit().putLong(VERSION_DATE_CHECKED_SHARED_PREFERENCE_NAME, Date().time).apply()
                    callback(false)
                }
            }
        } else {
            callback(false)
        }
    }

    fun getLastCheckDateTime() : Long {
        return sharedPreferences.getLong(VERSION_DATE_CHECKED_SHARED_PREFERENCE_NAME, 0L)
    }
}
