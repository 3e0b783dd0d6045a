package com.calsatro.arversionmanager

import com.dynatrace.android.callback.OkCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Sentinel passed to callbacks in place of a version string. A remote value equal to it cannot be
 * told apart from a failure.
 */
const val API_FAILED = "Failed"

class ARVersionAPI {

    fun getMinimumAPI(remoteConfigUrl: String, callback: (String) -> Unit) {
        doAsync {
            try{
                val request = Request.Builder()
                .url(remoteConfigUrl)
                .get()
                .build()
                val client = OkHttpClient()
                val response = OkCallback.execute(client.newCall(request))
                // The body is read and parsed here, off the UI thread, so that an unreadable answer
                // reaches the catch below. The callback always runs on the UI thread, for a success
                // and for a non-2xx status alike.
                val versionNumber = if (response.isSuccessful) {
                    val jsonString = response.body()!!.string()
                    val json = JSONObject(jsonString)
                    json.getString("Value")
                } else {
                    response.close()
                    API_FAILED
                }
                uiThread {
                    callback(versionNumber)
                }
            } catch (e: Exception){
                uiThread {
                    callback(API_FAILED)
                }
            }
        }
    }
}
