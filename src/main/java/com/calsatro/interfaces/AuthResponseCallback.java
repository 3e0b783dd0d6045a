package com.calsatro.interfaces;

/**
 * Callback for a token request, given the success flag and the error message, if any.
 */
public interface AuthResponseCallback {

    void onTokenReceived(Boolean isSuccess, String errorMessage);
}
