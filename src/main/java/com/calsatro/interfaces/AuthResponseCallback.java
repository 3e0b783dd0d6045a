package com.calsatro.interfaces;

/**
 * Callback for a token request, given the success flag and token.
 */
public interface AuthResponseCallback {

    void onTokenReceived(Boolean isSuccess, String token);
}
