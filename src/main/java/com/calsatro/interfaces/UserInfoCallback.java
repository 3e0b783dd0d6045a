/*
 * Receives a finished user info call as JSON plus an error string.
 */
package com.calsatro.interfaces;

import org.json.JSONObject;

public interface UserInfoCallback {

    void onUserInfoCallCompleted(JSONObject userInfo, String error);
}
